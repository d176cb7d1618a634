/*
 * Binds a screen made of a title view and an included refresh-list layout, with no expressions of
 * its own; its job is to keep the included RefreshLayoutBinding in step with it. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the child binding
 * after handling this binding's own dirty flags. As a result, a rebind of the parent also rebinds
 * the include.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.base.BaseViewModel;
import com.ixriren.goodshareparent.common.view.TitleView;

public class TitleRecyclerBinding extends TitleViewBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the include sits in slot 1 under the root in slot 0 and uses
        // layout_recycler_view_refresh. The title view is found by id in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_recycler_view_refresh"}, new int[] {1}, new int[] {R.layout.layout_recycler_view_refresh});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 2);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final RefreshLayoutBinding refreshBinding;

    public TitleRecyclerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TitleView) bindings[2]
            );
        this.refreshBinding = (RefreshLayoutBinding) bindings[1];
        // Links the included binding to this one as its container.
        setContainedBinding(this.refreshBinding);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so the next pass also rewrites the include.
        refreshBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are clear.
        if (refreshBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setBaseViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBaseViewModel(@Nullable BaseViewModel BaseViewModel) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner, so both bindings follow the same lifecycle.
        this.refreshBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions read the flags, so they are only cleared; then the child's bindings are
        // run directly.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(refreshBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
