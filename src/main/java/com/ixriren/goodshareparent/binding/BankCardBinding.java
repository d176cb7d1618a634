/*
 * Abstract data-binding holder for a bank card form. After the base ViewDataBinding is set up, the
 * constructor keeps the card number, name and phone inputs and the bank name and hint views as
 * public fields. setBankCard is left to a concrete subclass, which has the protected bankCard
 * field to hold the value.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.BankCardBean;
import com.ixriren.goodshareparent.common.view.CleanableEditText;

public abstract class BankCardBinding extends ViewDataBinding {
    public final TextView bankNameView;
    public final CleanableEditText phoneEdit;
    public final CleanableEditText cardNumberEdit;
    public final CleanableEditText nameEdit;
    public final TextView hintView;
    protected BankCardBean bankCard;

    /**
     * Arguments come in a fixed order that differs from the field order: card number, name, phone,
     * bank name, then hint.
     */
    protected BankCardBinding(Object bindingComponent, View root, int localFieldCount
            , CleanableEditText cardNumberEdit, CleanableEditText nameEdit
            , CleanableEditText phoneEdit, TextView bankNameView
            , TextView hintView) {
        super(bindingComponent, root, localFieldCount);
        this.cardNumberEdit = cardNumberEdit;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.bankNameView = bankNameView;
        this.hintView = hintView;
    }

    public abstract void setBankCard(BankCardBean BankCard);
}
