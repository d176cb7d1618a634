/*
 * Binds a layout whose only mapped view, at index 0, is the RecyclerView handed up as
 * recyclerView. It takes an OrderListViewModel under variable id 13 but writes no view values, so
 * a binding pass only resets the dirty flags that invalidateAll set.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecyclerListBinding extends RecyclerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is located by resource id; the RecyclerView is found through its binding tag
        // alone.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public RecyclerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private RecyclerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules one pass, so hasPendingBindings reports true until executeBindings clears the
        // flags.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setOrderVM((com.ixriren.goodshareparent.mine.order.OrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns true only for id 13; any other id tells the caller this layout has no such
            // variable.
            return variableSet;
    }

    public void setOrderVM(@Nullable com.ixriren.goodshareparent.mine.order.OrderListViewModel OrderVM) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
