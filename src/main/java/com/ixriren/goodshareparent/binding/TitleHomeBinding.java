/*
 * Binds a home layout made of a root LinearLayout and a TitleView found by id. It takes a
 * StoreFilterViewModel under variable id 13 but writes no view values, so each binding pass only
 * resets the dirty flags. The constructor's invalidateAll still schedules one pass, and
 * hasPendingBindings stays true until that pass runs.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.R;

public class TitleHomeBinding extends TitleBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The TitleView has no binding tag, so it is located by resource id at index 1.
        sViewsWithIds.put(R.id.titleView, 1);
    }

    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public TitleHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the root layout and index 1 is the TitleView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TitleHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixriren.goodshareparent.common.view.TitleView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from it.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 13 is accepted; other ids return false, so the caller knows the variable is not
        // part of this layout.
        if (13 == variableId) {
            setHomeVM((com.ixriren.goodshareparent.home.StoreFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeVM(@Nullable com.ixriren.goodshareparent.home.StoreFilterViewModel HomeVM) {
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
