/*
 * Abstract base for the finance screen binding. It keeps the name, balance and frozen-amount text
 * views, plus the FinanceBean field that subclasses fill through setFinance. The two title views
 * it receives are not stored, so only the three kept views are reachable through this class.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.FinanceBean;

public abstract class FinanceBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvFreezeMoney;
    @NonNull
    public final TextView tvLeftMoney;
    @NonNull
    public final TextView tvName;
    protected FinanceBean financeBean;


    protected FinanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvName
        , TextView tvLeftMoney
        , TextView tvTotalTitle
        , TextView tvFreezeMoney
        , TextView tvWithdrawTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.tvName = tvName;




        this.tvLeftMoney = tvLeftMoney;

        this.tvFreezeMoney = tvFreezeMoney;



    }
    public abstract void setFinance(@Nullable FinanceBean finance);
}
