/*
 * Shows a store tag inside a RelativeLayout as a name label and a selected-tags text whose hint is
 * built from the tag name. setStoreTag stores the bean and marks bit 0x1, and invalidateAll
 * replaces the flags with 0x2. executeBindings takes and clears the flags under the lock, then
 * rewrites the hint and both texts when either bit is set.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class StoreTagBinding4 extends StoreTagBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All three slots are tagged views, so no id table is needed: 0 the root, 1 the name text
     * passed to the base as tagNameText, and 2 the selected-tags text.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView tvSelectedTags;

    private long mDirtyFlags = -1L;

    public StoreTagBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StoreTagBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSelectedTags = (android.widget.TextView) bindings[2];
        this.tvSelectedTags.setTag(null);
        this.tagNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setStoreTag((com.ixriren.goodshareparent.common.bean.StoreTagBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStoreTag(com.ixriren.goodshareparent.common.bean.StoreTagBean StoreTag) {
        // The bean goes into the base-class field tag, which executeBindings reads back as
        // storeTag.
        this.tag = StoreTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storeTagName = null;
        java.lang.String stringFormatPleaseSelect = null;
        java.lang.String storeTagSelectedTagsText = null;
        // Read once so the whole pass works from one bean, even if setStoreTag runs during it.
        com.ixriren.goodshareparent.common.bean.StoreTagBean storeTag = this.tag;

        if ((dirtyFlags & 0x3L) != 0) {

                if (storeTag != null) {
                    // read storeTag.name
                    storeTagName = storeTag.getName();
                    // read storeTag.selectedTagsText
                    storeTagSelectedTagsText = storeTag.getSelectedTagsText();
                }

                // read "请选择" + storeTag.name
                stringFormatPleaseSelect = "请选择" + storeTagName;
        }
        // With a null storeTag the name is null, so the hint becomes the fixed prefix followed by
        // the word null, because Java concatenation renders a null operand that way; the selected
        // text and the name label receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvSelectedTags.setHint(stringFormatPleaseSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectedTags, storeTagSelectedTagsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagNameText, storeTagName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
