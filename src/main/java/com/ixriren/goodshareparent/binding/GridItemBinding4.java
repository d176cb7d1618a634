/*
 * Shows a GridItemBean in a relative-layout grid cell: the icon resource goes into the inherited
 * ImageView, the name and count go into two text views, and the count view is shown only for a
 * positive count. setGridItem, or setVariable with id 14, stores the bean, raises dirty bit 0x1
 * and requests a rebind. executeBindings then takes and clears the flags and writes the values
 * through BindingAdapters. invalidateAll sets bit 0x2; the constructor calls it so the first pass
 * writes all four views.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.GridItemBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;

public class GridItemBinding4 extends GridItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            null;
    // views
    @NonNull
    private final TextView mNameView;
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    private final TextView mNumView;

    public GridItemBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four slots: 0 is the root layout, 1 the icon, 2 the name and 3 the
        // count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GridItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.iconView.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mNameView = (TextView) bindings[2];
        this.mNameView.setTag(null);
        this.mNumView = (TextView) bindings[3];
        this.mNumView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. It lies inside the 0x3 mask, so a full rewrite
                // follows.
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

    /**
     * Only id 14 is accepted, and it goes to setGridItem. Every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setGridItem((GridItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGridItem(@Nullable GridItemBean GridItem) {
        this.gridItem = GridItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a bit raised by a concurrent
        // setGridItem for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer gridItemNum = null;
        int gridItemIcon = 0;
        int gridItemNumInt0 = 0;
        java.lang.Integer gridItemIconJavaLangInteger1 = null;
        boolean gridItemNumInt0GtInt0 = false;
        java.lang.Object gridItemName = null;
        com.ixriren.goodshareparent.common.bean.GridItemBean gridItem = this.gridItem;

        // 0x3 covers gridItem (0x1) and invalidate (0x2). The initial all-ones value also matches
        // on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item skips all three getters, leaving num, icon and name null. safeUnbox
                // then turns a null Integer into 0 instead of throwing. Example: num 3 unboxes to
                // 3, 3 > 0 is true, and the count view is shown. A num of 0, a negative num or a
                // null num gives false and hides it.
                if (gridItem != null) {
                    // read gridItem.num
                    gridItemNum = gridItem.getNum();
                    // read gridItem.icon
                    gridItemIconJavaLangInteger1 = gridItem.getIcon();
                    // read gridItem.name
                    gridItemName = gridItem.getName();
                }


                // read ViewDataBinding.safeUnbox(gridItem.num)
                gridItemNumInt0 = ViewDataBinding.safeUnbox(gridItemNum);
                // read ViewDataBinding.safeUnbox(gridItem.icon)
                gridItemIcon = ViewDataBinding.safeUnbox(gridItemIconJavaLangInteger1);
                // read ((ViewDataBinding.safeUnbox(gridItem.num)) > (0))
                gridItemNumInt0GtInt0 = (gridItemNumInt0) > (0);
        }
        // The icon is unboxed first, so a null icon passes resource id 0 to setImageResource.
        if ((dirtyFlags & 0x3L) != 0) {

            this.iconView.setImageResource(gridItemIcon);
            BindingAdapters.setTextOrRes(this.mNameView, gridItemName);
            // setTextAsString receives the boxed value, so it can still see null.
            BindingAdapters.setTextAsString(this.mNumView, gridItemNum);
            // The visibility flag depends only on the unboxed count, so the text and the
            // visibility can disagree only when num is null: the text still sees null while the
            // view is hidden.
            BindingAdapters.setVisible(this.mNumView, gridItemNumInt0GtInt0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gridItem
        flag 1 (0x2L): null
    flag mapping end*/
}
