/*
 * Binds a dialog that embeds a move-task item layout and two buttons. setTask and setChecked store
 * their values, mark their dirty bits and request a rebind. executeBindings shows or hides both
 * buttons from the checked flag, forwards the task to the included MoveTaskBinding, and then runs
 * that child's bindings at once. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * reach the included binding, so parent and child stay in step.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.MoveTaskBean;

public class MoveTaskDialogBinding extends MoveTaskActionBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  static {
    // The include sits inside the view at index 1 (the layout container). Its binding is stored at
    // index 4 of the five-slot array that mapBindings builds.
    sIncludes.setIncludes(1
        , new String[] {"layout_move_task_item"}
        , new int[] {4}
        , new int[] {R.layout.layout_move_task_item});
  }
  @NonNull
  private final androidx.cardview.widget.CardView cardContainer;
  @NonNull
  private final android.widget.RelativeLayout layoutContainer;
  @NonNull
  private final com.ixriren.goodshareparent.binding.MoveTaskBinding includedTaskItem;
  /**
   * Bit 0x1 marks a task change, 0x2 a checked change, and 0x4 a rebind of everything.
   */
  private long mDirtyFlags = -1L;

  public MoveTaskDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private MoveTaskDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[2]
        );
    this.btnCancel.setTag(null);
    this.btnConfirm.setTag(null);
    this.cardContainer = (androidx.cardview.widget.CardView) bindings[0];
    this.cardContainer.setTag(null);
    this.layoutContainer = (android.widget.RelativeLayout) bindings[1];
    this.layoutContainer.setTag(null);
    this.includedTaskItem = (com.ixriren.goodshareparent.binding.MoveTaskBinding) bindings[4];
    // Registers the included binding as a child of this one, so its rebind requests are routed
    // through this binding.
    setContainedBinding(includedTaskItem);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The dialog counts as pending while either its own flags or the included item's flags are
    // set.
    if (includedTaskItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    // The child is invalidated too, so a full rebind also refills the included item's views.
    includedTaskItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 14 carries the task and id 4 the checked flag. Any other id returns false.
    if (14 == variableId) {
      setTask((com.ixriren.goodshareparent.common.bean.MoveTaskBean) variable);
    }
    else if (4 == variableId) {
      setChecked((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setChecked(@Nullable java.lang.Boolean Checked) {
    // The checked value is kept in the selected field, which executeBindings reads.
    this.selected = Checked;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  public void setTask(@Nullable com.ixriren.goodshareparent.common.bean.MoveTaskBean Task) {
    this.moveTask = Task;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedTaskItem.setLifecycleOwner(lifecycleOwner);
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
    java.lang.Boolean boxBoolean = this.selected;
    boolean unboxBoolean = false;
    // A task change (0x1) or full rebind (0x4) updates the included item, and a checked change
    // (0x2) or full rebind updates the buttons. For example, after setChecked alone dirtyFlags is
    // 0x2, so selectedFlags is 0x2, taskFlags is 0, and the child keeps its current task.
    long taskFlags = dirtyFlags & 0x5L;
    long selectedFlags = dirtyFlags & 0x6L;
    if (selectedFlags != 0) {
      // A null checked value unboxes to false, which hides both buttons.
      unboxBoolean = androidx.databinding.ViewDataBinding.safeUnbox(boxBoolean);
    }
    if (selectedFlags != 0) {
      com.ixriren.goodshareparent.common.ext.BindingAdapters.setVisible(this.btnCancel, unboxBoolean);
      com.ixriren.goodshareparent.common.ext.BindingAdapters.setVisible(this.btnConfirm, unboxBoolean);
    }
    if (taskFlags != 0) {
      this.includedTaskItem.setMoveTask(moveTask);
    }
    // Runs the child's pending bindings now, in the same pass, even when taskFlags is 0. Any other
    // pending child changes are therefore applied together with the dialog.
    ViewDataBinding.executeBindingsOn(includedTaskItem);
  }
}
