/*
 * Binds one String to a layout whose root is itself the TextView. setText stores the string in the
 * inherited text field, sets bit 1 of mDirtyFlags and requests a rebind. executeBindings copies
 * the string into the view when bit 1 or bit 2 is set. No ids need mapping, so sViewsWithIds is
 * null.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextBinding extends StringBaseBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	private long mDirtyFlags = -1L;

	private final TextView textView;

	public TextBinding(DataBindingComponent bindingComponent, View root) {
		// 1 is the bindings array size: only the root TextView, in slot 0.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Any id other than 14 returns false.
		if (14 == variableId) {
			setText((String)variable);
			return true;
		}
		return false;
	}

	public void setText(String text) {
		this.text = text;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0L;
		// Snapshot and clear under the lock so a setText arriving during this pass sets a fresh
		// bit and triggers its own rebind.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		String text = this.text;
		// With neither bit set, the view is left alone; the 0x3 mask admits a changed variable (1)
		// and invalidateAll (2).
		if ((dirtyFlags & 0x3) != 0L)
			this.textView.setText(text);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L)
				return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	private TextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		// The root is itself the bound TextView, so slot 0 serves as both.
		this.textView = ((TextView)bindings[0]);
		this.textView.setTag(null);
		setRootTag(root);
		// Bit 2 makes the first pass run even before setText, binding a null text.
		invalidateAll();
	}
}
