/*
 * Binds a layout made of a root LinearLayout, a TitleView found by id and an included tab-pager
 * row. It takes a MoveAddVM under variable id 13 but writes no view values, so a binding pass only
 * resets the dirty flags that the constructor's invalidateAll set.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.R;

public class TitleMoveAddBinding extends TitleAddBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The TitleView is located by resource id at index 2 of the three mapped slots.
        sViewsWithIds.put(R.id.titleView, 2);
    }

    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public TitleMoveAddBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleMoveAddBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixriren.goodshareparent.common.view.TitleView) bindings[2]
        );
        // Slot 1 holds the included row's root, which is bound as a TabPagerBinding when present;
        // a null slot is skipped.
        if (bindings[1] != null) {
            TabPagerBinding.bind((android.view.View) bindings[1]);
        }
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout bit; hasPendingBindings reports true until
                // executeBindings resets it.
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
        // Any id other than 13 returns false, telling the caller this layout has no such variable.
        if (13 == variableId) {
            setMoveAddVM((com.ixriren.goodshareparent.mine.move.MoveAddVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMoveAddVM(@Nullable com.ixriren.goodshareparent.mine.move.MoveAddVM MoveAddVM) {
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
