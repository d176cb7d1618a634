/*
 * Abstract base that only holds the MoveBean for a move binding and forwards its constructor
 * arguments to ViewDataBinding; it declares no setter or view field.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.MoveBean;

public abstract class MoveBaseBinding3 extends ViewDataBinding {
    protected MoveBean move;

    protected MoveBaseBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
