/*
 * Binds a list screen whose root is a SwipeRefreshLayout holding a RecyclerView; both are handed
 * to RefreshLayoutBinding. setCallback takes a BaseViewModel through variable id 13 without
 * marking anything dirty, and the binding pass only clears the flags.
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

public class RefreshListBinding extends com.ixriren.goodshareparent.binding.RefreshLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        // The refresh layout root is slot 0, so the list takes slot 1 and two slots are mapped.
        idIndexMap.put(R.id.rvList, 1);
    }


    private long mDirtyFlags = -1L;

    public RefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, idIndexMap));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setCallback((BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallback(@Nullable BaseViewModel callback) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock makes hasPendingBindings return false until invalidateAll
            // sets 0x2 again.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    private RefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
                // Slot 0, the root view, is passed as the refresh layout, and its tag is cleared
                // below through the inherited refreshLayout field.
                super(bindingComponent, root,  0, (SwipeRefreshLayout) bindings[0]
            , (RecyclerView) bindings[1]

            );
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets 0x2 and requests the first pass after everything is assigned.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
