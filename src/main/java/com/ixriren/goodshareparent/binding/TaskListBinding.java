/*
 * Binding for the task list screen, whose views bind to no variable; a title view, a progress text
 * and a RecyclerView are found by id and passed to the base constructor. setVariable routes id 13
 * to setTask and rejects any other id. invalidateAll sets bit 0x2 and requests a rebind, and
 * executeBindings only clears the flags, so this class writes no view.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.move.MoveTaskListViewModel;

public class TaskListBinding extends TaskListBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The three id-mapped slots, 1 to 3, plus the tagged root at slot 0 make the 4 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.tvTaskProgress, 2);
        sViewsWithIds.put(R.id.rvList, 3);
    }

    // views
    private final android.widget.LinearLayout rootLayout;


    public TaskListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TaskListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // Arguments go in the base constructor's order (list, title, progress), which is the
        // reverse of slot order.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.ixriren.goodshareparent.common.view.TitleView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only flag this class defines, so hasPendingBindings is true from here
            // until the next executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setTask((MoveTaskListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTask(MoveTaskListViewModel task) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, and after the first pass started by the
            // constructor's invalidateAll, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
