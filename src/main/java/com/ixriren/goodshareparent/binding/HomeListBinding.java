/*
 * Binding for a layout whose root is a single RecyclerView, with a StoreListViewModel2 variable
 * under id 13. Setting the handler marks nothing dirty, and executeBindings only clears
 * mDirtyFlags, so a pass leaves the list view untouched.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.home.StoreListViewModel2;

public class HomeListBinding extends RecyclerViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HomeListBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: slot 0 is the root RecyclerView, which RecyclerViewBinding receives as
        // recyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private HomeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((RecyclerView) bindings[0]));
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 13 is consumed; every other id returns false.
        if (13 != variableId) {
            return false;
        }
        setHandler(((StoreListViewModel2) variable));
        return true;
    }

    public void setHandler(StoreListViewModel2 Handler) {}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override 
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override 
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the only flag this class ever sets, so hasPendingBindings reports true from
            // here until the next pass clears it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
