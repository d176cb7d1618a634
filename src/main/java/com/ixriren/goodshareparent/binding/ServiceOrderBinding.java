/*
 * Holds the title, count, price and status text views of a service order layout, plus nullable
 * order, service, subtitle and title values that subclasses set through the four abstract setters.
 * The constructor also receives three ViewBinder includes and three more text views, but keeps
 * only those four text views. Only the component, root and local field count go on to
 * ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.OrderBean;
import com.ixriren.goodshareparent.common.bean.ServiceBean;

/**
 * 服务订单 databinding 基类
 */

public abstract class ServiceOrderBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTitle;
    @Nullable
    protected OrderBean orderBean;
    @Nullable
    protected ServiceBean serviceBean;
    @Nullable
    protected String subtitleText;
    @Nullable
    protected String titleText;


    protected ServiceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewBinder imageItem2
        , ViewBinder moveItem2
        , ViewBinder storeTag
        , TextView tvOne
        , TextView tvSeven
        , TextView tvTitle
        , TextView tvCount
        , TextView tvFive
        , TextView tvPrice
        , TextView tvStatus
        ) {
        super(_bindingComponent, _root, _localFieldCount);




        this.tvTitle = tvTitle;




        this.tvCount = tvCount;

        this.tvPrice = tvPrice;

        this.tvStatus = tvStatus;



    }
    public abstract void setTitle(@Nullable String title);
    public abstract void setSubtitle(@Nullable String subtitle);
    public abstract void setService(@Nullable ServiceBean service);
    public abstract void setOrder(@Nullable OrderBean order);
}
