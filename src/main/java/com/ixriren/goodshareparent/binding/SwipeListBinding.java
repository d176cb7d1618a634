/*
 * Binds a layout whose root is a SwipeRefreshLayout wrapping a RecyclerView found by its rvList
 * id, and both views go to SwipeRefreshBaseBinding. setVariable accepts a BaseViewModel under
 * variable id 13. executeBindings clears the dirty flags set by invalidateAll without writing any
 * view.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.base.BaseViewModel;

public class SwipeListBinding extends SwipeRefreshBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // rvList takes slot 1 by id, and slot 0 is the root, found through its binding tag.
        sViewsWithIds.put(R.id.rvList, 1);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    public SwipeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SwipeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwipeRefreshLayout) bindings[0]
            , (RecyclerView) bindings[1]);
        // Only the root carries a binding tag, because rvList was found by id and has none to
        // clear.
        swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the generated BR id of the listModel variable
        if (13 == variableId) {
            setListModel((BaseViewModel) variable);
        }
        else {
            // Any id other than 13 returns false and leaves the binding as it is.
            variableSet = false;
        }
            return variableSet;
    }

    public void setListModel(@Nullable BaseViewModel ListModel) {}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock ends the pending state that hasPendingBindings reports.
            this.dirtyFlags = 0;
        }
    }
}
