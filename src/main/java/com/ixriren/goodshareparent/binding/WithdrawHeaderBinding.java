/*
 * Binds a WithdrawBean's header string to a layout whose root is a single TextView. setWithdraw
 * stores the bean in the inherited withdraw field, flags it dirty and requests a rebind.
 * executeBindings then reads getHeader and writes it through TextViewBindingAdapter.setText. Dirty
 * state uses the same lock-guarded two-bit scheme as the other bindings here.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixriren.goodshareparent.common.bean.WithdrawBean;

public class WithdrawHeaderBinding extends WithdrawBaseBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	/**
	 * Bit 1 marks a new withdraw bean and bit 2 marks invalidateAll; the -1 start is replaced by 2
	 * in the constructor.
	 */
	private long mDirtyFlags = -1L;
	private final TextView headerText;

	public WithdrawHeaderBinding(DataBindingComponent bindingComponent, View root) {
		// 1 is the bindings array size: only the root TextView in slot 0.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (14 == variableId) {
			// The cast throws ClassCastException if id 14 carries anything other than a
			// WithdrawBean.
			setWithdraw((WithdrawBean)variable);
			return true;
		}
		return false;
	}

	public void setWithdraw(WithdrawBean withdraw) {
		this.withdraw = withdraw;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}
		// Registered property callbacks hear about id 14 before the rebind is scheduled.
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		String header = null;
		// Read once into a local so the null check and getHeader act on the same bean.
		WithdrawBean withdraw = this.withdraw;
		if ((dirtyFlags & 0x3) != 0L) {
			// A null bean leaves header null, and that null is what reaches the view.
			if (withdraw != null)
				header = withdraw.getHeader();
		}
		if ((dirtyFlags & 0x3) != 0L)
			TextViewBindingAdapter.setText(this.headerText, header);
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
			// Overwriting with 2 still rebinds everything, because bit 2 alone passes the 0x3
			// test.
			this.mDirtyFlags = 2L;
		}
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	private WithdrawHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		this.headerText = ((TextView)bindings[0]);
		this.headerText.setTag(null);
		setRootTag(root);
		// invalidateAll sets bit 2, so the first pass runs even if setWithdraw is never called,
		// binding a null header.
		invalidateAll();
	}
}
