/*
 * Binds one grid cell by pushing a nullable GridItemBean's icon, name and count into an ImageView
 * and two TextViews. Setting the bean or calling invalidateAll marks bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the instance lock,
 * and updates all three views when either bit is set. Variable id 14 is the only one this binding
 * accepts.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.GridItemBean;

public class GridItemBinding2 extends GridItemBinding {

  /**
   * There are no included layouts and no views found only by id, so mapBindings finds all four
   * views through their binding tags alone.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.RelativeLayout layoutContainer;
  @NonNull
  private final android.widget.TextView tvName;
  /**
   * Bit 0x1 means the grid item changed and 0x2 means everything must be rebound. The -1 start
   * value is replaced when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.TextView tvCount;

  public GridItemBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 4 sizes the bindings array: index 0 is the container, 1 the icon, 2 the name
    // and 3 the count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private GridItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        );
    // Clearing each tag drops the binding tag the layout carried for mapping, once the view has
    // been captured.
    this.ivIcon.setTag(null);
    this.layoutContainer = (android.widget.RelativeLayout) bindings[0];
    this.layoutContainer.setTag(null);
    this.tvName = (android.widget.TextView) bindings[2];
    this.tvName.setTag(null);
    this.tvCount = (android.widget.TextView) bindings[3];
    this.tvCount.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so the first executeBindings fills every view even if no item is
    // ever set.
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
        // Assigning instead of OR-ing loses nothing, because 0x2 alone already passes the 0x3 mask
        // that executeBindings tests.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, so the caller can tell that this layout has no such variable.
    if (14 == variableId) {
      setGridItem((com.ixriren.goodshareparent.common.bean.GridItemBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setGridItem(@Nullable com.ixriren.goodshareparent.common.bean.GridItemBean GridItem) {
    this.gridItem = GridItem;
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
      // Reading and clearing in one locked step means a setter running during binding leaves fresh
      // bits for the next pass instead of having them wiped.
      mDirtyFlags = 0;
    }
    GridItemBean gridItem = this.gridItem;
    java.lang.Integer gridItemNum = null;
    java.lang.Object gridItemName = null;
    int gridItemIconRes = 0;
    boolean gridItemNumMoreThan0 = false;
    long gridItemFlags = dirtyFlags & 0x3L;

    if (gridItemFlags != 0) {
      java.lang.Integer gridItemIcon = null;
      if (gridItem != null) {
        gridItemNum = gridItem.getNum();
        gridItemIcon = gridItem.getIcon();
        gridItemName = gridItem.getName();
      }
      // safeUnbox turns a null count into 0, so a missing bean or count gives false here. For
      // example, a count of 3 gives true and 0 gives false. A null icon likewise becomes resource
      // 0.
      gridItemNumMoreThan0 = androidx.databinding.ViewDataBinding.safeUnbox(gridItemNum) > 0;
      gridItemIconRes = androidx.databinding.ViewDataBinding.safeUnbox(gridItemIcon);
    }
    if (gridItemFlags != 0) {
      this.ivIcon.setImageResource(gridItemIconRes);
      com.ixriren.goodshareparent.common.ext.BindingAdapters.setTextOrRes(this.tvName, gridItemName);
      com.ixriren.goodshareparent.common.ext.BindingAdapters.setTextAsString(this.tvCount, gridItemNum);
      // the count is only shown when it is positive
      com.ixriren.goodshareparent.common.ext.BindingAdapters.setVisible(this.tvCount, gridItemNumMoreThan0);
    }
  }
}
