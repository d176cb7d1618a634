/*
 * Abstract base for move list item bindings. It keeps the bound MoveBean for subclasses and passes
 * the binding component, root and local field count to ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.MoveBean;

public abstract class MoveItemBaseBinding extends ViewDataBinding {

    protected MoveBean moveBean;

    protected MoveItemBaseBinding(Object  _bindingComponent, View  _root, int _localFieldCount
        , TextView btnCancle, TextView tvEdit, TextView tvFree, TextView tvPay, TextView tvState) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
