/*
 * Concrete binding for a layout with a title view and a list found under the labRlist id; it fills
 * the abstract base with those views and binds no data. The dirty-flag cycle has three steps:
 * every bit is set at construction, the invalidate bit after invalidateAll, and zero after
 * executeBindings. hasPendingBindings reads that value under the object's lock.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.mine.move.MoveCategoryViewModel;

public class ActivityMoveLableBinding2 extends ActivityMoveLableBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleView, 1);
    sViewsWithIds.put(R.id.labRlist, 2);
  }
  // views
  private final android.widget.LinearLayout rootLayout;

  // 0x2L: all bindings invalidated
  private long mDirtyFlags = -1L;

  public ActivityMoveLableBinding2(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root at 0, titleView at 1, and the labRlist list at 2, which the base
    // receives as its RecyclerView argument.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityMoveLableBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]

        , (com.ixriren.goodshareparent.common.view.TitleView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed fields passed to the superclass, field changes never trigger a rebind.
    return false;
  }

  public void setVm(MoveCategoryViewModel Vm) {
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
      // The view model is matched on id 14 here; other ids fall through to false.
      case 14 :
        setVm((MoveCategoryViewModel) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
