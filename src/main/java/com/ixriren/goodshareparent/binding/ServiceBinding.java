/*
 * Abstract binding base for a service item. After setting up ViewDataBinding, the constructor
 * keeps the image view, root layout and title view as public fields. setService is left to a
 * subclass, which has the protected service field to hold the bean.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.ServiceBean;

public abstract class ServiceBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final RelativeLayout itemRoot;
    public final TextView titleView;
    protected ServiceBean service;

    protected ServiceBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView, RelativeLayout itemRoot
            , TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.itemRoot = itemRoot;
        this.titleView = titleView;
    }

    public abstract void setService(ServiceBean Service);
}
