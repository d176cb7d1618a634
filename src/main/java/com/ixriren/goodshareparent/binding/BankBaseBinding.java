/*
 * Holds the shared part of a bank-themed binding: it exposes the ivIcon ImageView to callers and
 * keeps a protected BankBean for subclasses to bind, storing the view after ViewDataBinding sets
 * up the root.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.mine.finance.bean.BankBean;

public abstract class BankBaseBinding extends ViewDataBinding {


    // views
    public final ImageView ivIcon;

    // variables
    protected BankBean bank;


    protected BankBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.ivIcon = ivIcon;
    }

}
