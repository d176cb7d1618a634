/*
 * Loads an image, named by a string variable, into the layout's only view, an ImageView. setText
 * stores the string, marks bit 0x1 and schedules a rebind; executeBindings snapshots and clears
 * the flags. When either the new-text bit or the full-invalidate bit 0x2 is set, it passes the
 * string to BindingAdapters.loadImage.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.ext.BindingAdapters;

public class ImageBinding extends AbstractImageBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ImageBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the root itself is the ImageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, sViewsWithIds));
    }
    private ImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[0]
            );
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 14 carries the image string; other ids return false.
        if (14 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(String Text) {
        // The string is stored before the flag is set, so the scheduled pass reads it.
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
        // Snapshot and clear under the lock so a setText during this pass marks the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        if ((dirtyFlags & 0x3L) != 0) {
            // The string, possibly null, goes to loadImage with both flags false.
            BindingAdapters.loadImage(this.image, text, false, false);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
