/*
 * Abstract base for a login layout's binding. It holds a PhoneCodeVM state for subclasses and
 * passes the data binding component, root view and local field count on to ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.login.PhoneCodeVM;

public abstract class LoginBinding extends ViewDataBinding {

  protected PhoneCodeVM mLoginState;

  protected LoginBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    , com.ixriren.goodshareparent.common.view.TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
