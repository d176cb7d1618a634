/*
 * Maps a list layout's views for data binding: a title view and a RecyclerView go to the base
 * class, and the root layout is kept here. With no binding expressions, a binding pass only resets
 * the dirty flags.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.view.TitleView;
import com.ixriren.goodshareparent.mine.setting.ShippingAddressVM;

public class SettingBinding5 extends ListBaseBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views: titleView in slot 1 and rvList in slot 2.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.rvList, 2);
    }
    // views
    private final LinearLayout rootLayout;

    public SettingBinding5(DataBindingComponent bindingComponent, View root) {
        // Three slots, with the root layout in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    private SettingBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView from slot 2 and the TitleView from slot 1, in the order the base
        // constructor takes them.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TitleView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a pending full pass; hasPendingBindings stays true until a pass
                // clears it.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 13 is the only recognised variable; other ids return false.
        if (13 == variableId) {
            setSettingItem((ShippingAddressVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettingItem(ShippingAddressVM SettingItem) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing here reads the flags; clearing them is all a pass does.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
