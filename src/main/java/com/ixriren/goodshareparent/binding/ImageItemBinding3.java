/*
 * Binds a single image URL string to a rounded image view inside a row layout. setImageUrl stores
 * the string in the base's imageUrl field, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings clears the flags under the lock. When either bit is set,
 * it hands the URL, which may be null, to BindingAdapters.loadImage.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;
import com.ixriren.goodshareparent.common.view.SelectableRoundedImageView;

public class ImageItemBinding3 extends ImageBaseBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout itemRoot;
    

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The imgItem view has no binding expression and is found by its id at slot 2. Slots 0 and
        // 1 are the bound root and the rounded image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgItem, 2);
    }
    public ImageItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Three slots are collected: the root, the rounded image and the imgItem view found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageItemBinding3(DataBindingComponent bindingComponent, View root,
            Object[] bindings){
        super(bindingComponent, root, 0
            ,(ImageView) bindings[2], (SelectableRoundedImageView) bindings[1]
        );
        // Only the views located through tags are reset; imgItem was found by id and keeps its
        // tag.
        this.roundImage.setTag(null);
        this.itemRoot = (LinearLayout) bindings[0];
        this.itemRoot.setTag(null);
            
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (14 == variableId) {
                // Id 14 must carry a String; any other type fails the cast.
                setImageUrl((String) variable);
            }else {
                variableSet = false;
            }
        return variableSet;
    }
    
    public void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
            synchronized(this) {
                    // The OR preserves a pending 0x2 so the next pass still sees both changes.
                    this.mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
            long dirtyFlagsCache ;
            synchronized(this) {
                    dirtyFlagsCache = this.mDirtyFlags;
                    this.mDirtyFlags = 0;
            }
            String ImageUrlValue = imageUrl;

            // This runs on the first pass (0x2) and after every setImageUrl (0x1), including when
            // the URL is null.
            if ((dirtyFlagsCache & 3) != 0) {
                    // 对图片显示造成影响
                BindingAdapters.loadImage(this.roundImage, ImageUrlValue, false, false);
            }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces any pending bit with 0x2, which the 3 mask still catches.
            this.mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): imageUrl
              flag mapping end*/
}
