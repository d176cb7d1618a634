/*
 * Abstract base for the login screen binding: a subclass passes the login views cast from its
 * bindings array, and the constructor forwards only the component, root and local field count to
 * ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.view.CleanableEditText;

public abstract class LoginBaseBinding extends ViewDataBinding {

	/**
	 * Argument order matches the casts in LoginBinding3's private constructor.
	 */
	protected LoginBaseBinding(Object bindingComponent, View root, int localFieldCount, Button btnLogin, EditText etPassword, CleanableEditText etPhone, RelativeLayout layPhoneLogin, ToggleButton tbPassShow, TextView tvAgreement, TextView tvLogin, TextView tvPhoneTip) {
		super(bindingComponent, root, localFieldCount);
	}
}
