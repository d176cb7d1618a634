/*
 * Loads an image URL into a single ImageView that is itself the layout root. setImageUrl keeps the
 * URL in the base class field text, sets dirty bit 0x1 and requests a rebind. Whenever that bit or
 * the invalidate-all bit is set, executeBindings passes the stored URL to
 * BindingAdapters.loadImage.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.ext.BindingAdapters;

public class ImageItemBinding2 extends ImageBaseBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // dirty flags: 0x1 = imageUrl, 0x2 = invalidate all
    private long dirtyFlags = -1L;



    public ImageItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root view is the image itself, and it is handed to ImageBaseBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ImageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[0]
                );

        image.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates any flags that are currently set. This allows all bindings to
     * be re-evaluated next time the binding proceeds.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * Returns {@code true} if any bindings have been invalidated since the last
     * call to {@link ViewDataBinding#executePendingBindings()}.
     **/
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object data) {
        boolean variableSet = true;
        // Id 14 takes a String; any other id returns false. A non-String value fails the cast with
        // a ClassCastException.
        if (14 == variableId) {
            setImageUrl((String) data);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setImageUrl(@Nullable String imageUrl) {

        // The URL is stored in the inherited field named text, which executeBindings reads back.
        this.text = imageUrl;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen together under the lock, so a URL set during the pass
            // marks a fresh bit.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String imageUrl = this.text;

        // A null URL is still passed to loadImage. The two false arguments are the same on every
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadImage(this.image, imageUrl, false, false);
        }
    }
}
