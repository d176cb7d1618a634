/*
 * Binds one store tag row by putting a nullable StoreTagBean's name and selected-tags text into
 * two TextViews inside a LinearLayout. setStoreTag stores the bean, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2. executeBindings clears the bits under the lock
 * and writes both texts when either bit is set. Only variable id 14 is accepted.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.StoreTagBean;

public class StoreTagBinding2 extends StoreTagBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.LinearLayout layoutContainer;
  @NonNull
  private final android.widget.TextView tvName;
  @NonNull
  private final android.widget.TextView tvSelectedTags;
  private long mDirtyFlags = -1L;

  public StoreTagBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are three binding-tagged views: 0 the container, 1 the name and 2 the selected-tags
    // text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private StoreTagBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base binding receives no views here; this class keeps its three views as private fields.
    super(bindingComponent, root, 0
        );
    this.layoutContainer = (android.widget.LinearLayout) bindings[0];
    this.layoutContainer.setTag(null);
    this.tvName = (android.widget.TextView) bindings[1];
    this.tvName.setTag(null);
    this.tvSelectedTags = (android.widget.TextView) bindings[2];
    this.tvSelectedTags.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit first, so the texts are written even if no tag is ever set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (14 == variableId) {
      setStoreTag((com.ixriren.goodshareparent.common.bean.StoreTagBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setStoreTag(@Nullable com.ixriren.goodshareparent.common.bean.StoreTagBean StoreTag) {
    this.storeTag = StoreTag;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags under the lock keeps any change made during binding for the
      // next pass.
      mDirtyFlags = 0;
    }
    StoreTagBean storeTag = this.storeTag;
    java.lang.String storeTagName = null;
    long storeTagFlags = dirtyFlags & 0x3L;
    java.lang.String storeTagSelectedTagsText;

    // A null bean leaves both strings null, so binding null clears the two TextViews. The bean's
    // getters are called only when the bean changed or a full rebind is due.
    if (storeTagFlags != 0 && storeTag != null) {
      storeTagSelectedTagsText = storeTag.getSelectedTagsText();
      storeTagName = storeTag.getName();
    } else {
      storeTagSelectedTagsText = null;
    }
    if (storeTagFlags != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, storeTagName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectedTags, storeTagSelectedTagsText);
    }
  }
}
