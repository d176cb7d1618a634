/*
 * Abstract base for bindings that take a TitleView. Its constructor passes the binding component,
 * root and local field count to ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.view.TitleView;

public abstract class TitleViewBaseBinding extends ViewDataBinding {

    protected TitleViewBaseBinding(Object  _bindingComponent, View  _root, int _localFieldCount
        , TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
