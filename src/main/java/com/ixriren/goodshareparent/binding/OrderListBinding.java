/*
 * Binds a MenuSection's title into the header of an order list section. setOrderCategory stores
 * the section in the base class and sets bit 1, and invalidateAll sets bit 2. When either bit is
 * set, executeBindings clears the flags under the lock and then writes the title through
 * BindingAdapters.setTextAsString.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;
import com.ixriren.goodshareparent.mine.bean.MenuSection;

public class OrderListBinding extends BaseOrderTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Slots 2 and 3 are tvAllOrder and rvGrid; slots 0 and 1, the root layout and the title, are
     * the layout's bound views.
     */
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAllOrder, 2);
        sViewsWithIds.put(R.id.rvGrid, 3);
    }

    public OrderListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OrderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow BaseOrderTitleBinding's order: root layout, grid, all-orders text,
        // then title.
        super(bindingComponent, root, 0, ((RelativeLayout) bindings[0]), ((RecyclerView) bindings[3]), ((TextView) bindings[2]), ((TextView) bindings[1]));
        this.mDirtyFlags = -1L;
        this.root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 14 is the only variable id accepted; any other id returns false.
        if (14 != variableId) {
            return false;
        }
        setOrderCategory(((MenuSection) variable));
        return true;
    }

    public void setOrderCategory( MenuSection OrderCategory) {
        this.mOrderCategory = OrderCategory;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MenuSection orderCategory = this.mOrderCategory;
        // Mask 3 is bits 1 and 2. A null section still takes this path, so the title is reset to
        // null rather than keeping its old text.
        if((dirtyFlags & 3L) != 0L) {
            if(orderCategory != null) {
                title = orderCategory.getTitle();
            }
            else {
                title = null;
            }
        }
        else {
            title = null;
        }

        if((dirtyFlags & 3L) != 0L) {
            BindingAdapters.setTextAsString(this.title, title);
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
            // Bit 2 alone is enough for the next pass to rewrite the title from the current
            // section.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
