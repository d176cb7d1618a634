/*
 * Binding for the login layout. mapBindings collects nine views: the root LinearLayout in slot 0
 * and the eight id-mapped views in slots 1 to 8, listed in the static block. The private
 * constructor casts them in the order LoginBaseBinding expects. setVariable routes id 13 to
 * setLogin, and executeBindings writes no data, only clearing mDirtyFlags.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.view.CleanableEditText;
import com.ixriren.goodshareparent.login.LoginVM;

public class LoginBinding3 extends LoginBaseBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Set to 2 by invalidateAll in the constructor; the flags only tell hasPendingBindings whether
	 * a pass is still due.
	 */
	private long mDirtyFlags = -1L;
	private final LinearLayout rootLayout;

	public LoginBinding3(DataBindingComponent bindingComponent, View root) {
		// 9 is the bindings array size: the root plus the eight ids registered in the static
		// block.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Any id other than 13 returns false.
		if (13 == variableId) {
			setLogin((LoginVM)variable);
			return true;
		}
		return false;
	}

	public void setLogin(LoginVM loginVM) { }

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Clearing under the lock pairs with hasPendingBindings, which then reports false
			// until the next invalidateAll.
			this.mDirtyFlags = 0L;
		}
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

	private LoginBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots 1 to 8 here match the ids in the static block, for example slot 2 is etPhone and
		// slot 6 is btnLogin.
		super(bindingComponent, root, 0, (Button)bindings[6], (EditText)bindings[4], (CleanableEditText)bindings[2], (RelativeLayout)bindings[1], (ToggleButton)bindings[5], (TextView)bindings[8], (TextView)bindings[7], (TextView)bindings[3]);
		this.rootLayout = ((LinearLayout)bindings[0]);
		this.rootLayout.setTag(null);
		setRootTag(root);
		// setRootTag links root to this binding, and invalidateAll schedules the first pass.
		invalidateAll();
	}

	static {
		// Each entry tells mapBindings which array slot receives the view with that id.
		sViewsWithIds.put(R.id.layPhoneLogin, 1);
		sViewsWithIds.put(R.id.etPhone, 2);
		sViewsWithIds.put(R.id.tvPhoneTip, 3);
		sViewsWithIds.put(R.id.etPassword, 4);
		sViewsWithIds.put(R.id.tbPassShow, 5);
		sViewsWithIds.put(R.id.btnLogin, 6);
		sViewsWithIds.put(R.id.tvLogin, 7);
		sViewsWithIds.put(R.id.tvAgreement, 8);
	}
}
