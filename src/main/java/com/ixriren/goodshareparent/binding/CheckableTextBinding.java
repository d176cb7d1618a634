/*
 * Binds a string label into a TextView inside a LinearLayout row, and hands that row's CheckBox to
 * TextCheckBaseBinding. setLabel stores the text, sets a dirty bit and requests a rebind.
 * executeBindings later copies the text into the label view when that bit or the invalidate-all
 * bit is set. Every write and read-and-clear of the dirty bits happens under the binding's own
 * lock, so a setter's OR and a binding pass's read-and-clear do not interleave.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.R;

public class CheckableTextBinding extends TextCheckBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The CheckBox is found by id rather than by a binding tag, and this entry places it at
        // index 2 of the array mapBindings fills; index 0 is the root and index 1 the label.
        sViewsWithIds.put(R.id.checkbox, 2);
    }
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView tvLabel;

    /**
     * Bit 0x1 marks a new label and 0x2 a full invalidate; the initial -1 is overwritten with 0x2
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CheckableTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CheckableTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLabel = (android.widget.TextView) bindings[1];
        this.tvLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(java.lang.String TabText) {
        this.text = TabText;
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
        java.lang.String tabText = this.text;

        // Mask 0x3 covers both bits, so the first pass after construction (flags 0x2) writes the
        // label even if setLabel was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, tabText);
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
