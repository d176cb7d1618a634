/*
 * Binds a layout holding a title view and a submit button without pushing any data into them. The
 * constructor locates the views once, and the rest of the class only tracks whether a binding pass
 * is pending. mDirtyFlags starts with every bit set, invalidateAll replaces it with the invalidate
 * bit and schedules a rebind, and executeBindings clears it, so hasPendingBindings is false after
 * the first pass.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.diary.DiaryViewModel;

public class ActivityAskBinding extends AskBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleView, 1);
    sViewsWithIds.put(R.id.submit, 2);
  }
  // views
  private final android.widget.LinearLayout rootLayout;

  // 0x2L: all bindings invalidated
  private long mDirtyFlags = -1L;

  public ActivityAskBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a three-slot array: the root layout at index 0, then titleView at 1 and
    // submit at 2, as sViewsWithIds assigns them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityAskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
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
    // The superclass is told there are no observed fields, so no field change asks for a rebind.
    return false;
  }

  public void setVm(DiaryViewModel Vm) {
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
      case 13 :
        setVm((DiaryViewModel) variable);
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
