/*
 * Binds a single String to a layout whose root is itself the TextView. setText, called directly or
 * through setVariable with id 14, stores the string, raises dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the object lock and,
 * when either bit is set, writes the string with TextViewBindingAdapter.setText.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

public class TextItemBinding extends AbstractTextBinding {

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = null;
	}

	public TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// There is one slot: the root view is slot 0, and it is cast to the TextView handed to the
		// parent.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}
	private TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[0]
			);
		this.textView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x2 alone passes the 0x3 check in executeBindings, so a full invalidate
				// rewrites the current text.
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
		if (14 == variableId) {
			setText((String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setText( String text) {
		// The inherited text field is set before bit 0x1 is raised, so the pass scheduled below
		// reads the new string.
		this.text = text;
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
		// localize variables for thread safety
		// text
		java.lang.String text = null;
	
	
		text = this.text;
		// this.text is read on every pass, but it reaches the view only when bit 0x1 or 0x2 was
		// set.
		if ((dirtyFlags & 0x3L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): text
		flag 1 (0x2L): null
	flag mapping end*/
}
