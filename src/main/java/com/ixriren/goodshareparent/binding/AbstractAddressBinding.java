/*
 * Base type for a data-binding class that shows one shipping address: it keeps the two text views
 * the concrete binding writes into and the address bean that binding reads during each binding
 * pass.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.ShippingAddressBean;

public abstract class AbstractAddressBinding extends ViewDataBinding {

    protected AbstractAddressBinding(Object bindingComponent, View root, int localFieldCount, TextView addressText, TextView contactText) {
        super(bindingComponent, root, localFieldCount);
        this.addressText = addressText;
        this.contactText = contactText;
    }

    public final TextView addressText;
    public final TextView contactText;
    protected ShippingAddressBean address;
}
