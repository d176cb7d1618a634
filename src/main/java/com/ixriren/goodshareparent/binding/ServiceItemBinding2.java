/*
 * Abstract base for a service item binding: it exposes the icon and title views as public final
 * fields and declares the ServiceBean field that a subclass binds into them.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ServiceItemBinding2 extends ViewDataBinding {

    public final android.widget.ImageView ivIcon;
    public final android.widget.TextView tvTitle;
    protected com.ixriren.goodshareparent.common.bean.ServiceBean service;

    protected ServiceItemBinding2(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }
}
