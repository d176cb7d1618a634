/*
 * Binds a move-task item, whose layout has several root views, to two TextViews showing the task's
 * number text and its name. setMoveTask stores the task, sets dirty bit 0x1 and requests a rebind.
 * executeBindings clears the flags under the lock and writes both texts whenever the task bit or
 * the full-rebind bit 0x2 is set. MoveTaskDialogBinding hands its task to a MoveTaskBinding
 * through setMoveTask, which this class implements.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.MoveTaskBean;

public class MoveTaskItemBinding extends MoveTaskBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;

  public MoveTaskItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // The View[] form of mapBindings walks every root. Index 0 is the primary text and index 1 the
    // secondary text.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }
  private MoveTaskItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // The first root serves as the base class's root view, while setRootTag below tags all of
    // them.
    super(bindingComponent, roots[0], 0
        , (android.widget.TextView) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.tvPrimary.setTag(null);
    this.tvSecondary.setTag(null);
    // Tagging every root lets each of them be traced back to this binding.
    setRootTag(roots);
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
      setMoveTask((com.ixriren.goodshareparent.common.bean.MoveTaskBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setMoveTask(@Nullable com.ixriren.goodshareparent.common.bean.MoveTaskBean MoveTask) {
    this.moveTask = MoveTask;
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
      mDirtyFlags = 0;
    }
    MoveTaskBean moveTask = this.moveTask;
    java.lang.String moveTaskNoText = null;
    long moveTaskFlags = dirtyFlags & 0x3L;
    java.lang.String moveTaskTaskName;

    // When the task is null, or no relevant bit is set, both strings stay null. So
    // setMoveTask(null) sets 0x1, and the next pass writes null into both TextViews.
    if (moveTaskFlags != 0 && moveTask != null) {
      moveTaskNoText = moveTask.getNoText();
      moveTaskTaskName = moveTask.getTaskName();
    } else {
      moveTaskTaskName = null;
    }
    if (moveTaskFlags != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimary, moveTaskNoText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondary, moveTaskTaskName);
    }
  }
}
