/*
 * Abstract binding base that subclasses build with a submit button and a title view; only the
 * component, root and observed field count reach ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.view.TitleView;

public abstract class AskBinding extends ViewDataBinding {
  protected AskBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submit,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
