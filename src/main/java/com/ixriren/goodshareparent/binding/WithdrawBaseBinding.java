/*
 * Provides a bindable WithdrawBean slot, withdraw, for a concrete layout binding to assign and
 * read; the constructor only forwards its arguments to ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.WithdrawBean;

public abstract class WithdrawBaseBinding extends ViewDataBinding {
    @Bindable
    protected WithdrawBean withdraw;

    protected WithdrawBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
