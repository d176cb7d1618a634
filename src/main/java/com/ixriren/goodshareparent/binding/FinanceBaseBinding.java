/*
 * Abstract base for a finance screen binding. It keeps the cleanable input view in a public final
 * field and leaves setFinance to subclasses, which can hold the FinanceBean in the protected bean
 * field.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.FinanceBean;
import com.ixriren.goodshareparent.common.view.CleanableEditText;
import com.ixriren.goodshareparent.common.view.TitleView;

public abstract class FinanceBaseBinding extends ViewDataBinding
{

    public final CleanableEditText cleanInput;
    protected FinanceBean bean;

    protected FinanceBaseBinding(Object obj, View view, int i, CleanableEditText cleaneditText, TitleView titleview, TextView textview, TextView textview1, TextView textview2)
    {
        super(obj, view, i);
        // Of the views passed in, only this one is kept. The title view and the three text views
        // are not stored.
        cleanInput = cleaneditText;
    }

    public abstract void setFinance(FinanceBean financebean);
}
