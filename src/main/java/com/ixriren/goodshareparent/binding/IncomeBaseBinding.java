/*
 * Abstract base for an income summary binding: it holds the IncomeBean to show and requires
 * subclasses to supply setBean.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.IncomeBean;

public abstract class IncomeBaseBinding extends ViewDataBinding {
    protected IncomeBean bean;

    protected IncomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBean(IncomeBean bean);
}
