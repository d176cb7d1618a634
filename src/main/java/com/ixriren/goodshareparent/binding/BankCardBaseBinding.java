/*
 * Abstract data-binding base that keeps a bank icon ImageView and a bank name TextView, both
 * supplied by a subclass constructor, plus a nullable bankCard value that subclasses store and
 * read while binding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.BankCardBean;

public abstract class BankCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bankIcon;
    @NonNull
    public final TextView bankName;

    @Nullable
    protected BankCardBean bankCard;

    /**
     * Hands the binding component, root and local field count to ViewDataBinding first, then keeps
     * the two views.
     */
    protected BankCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , 
        ImageView bankIcon, TextView bankName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankIcon = bankIcon;
        this.bankName = bankName;
    }
}
