/*
 * Abstract base for an order row binding. It keeps an image and seven text views for number,
 * status, price, count, date, name and address, plus the OrderBean that a subclass binds. The
 * constructor passes the root and local field count to ViewDataBinding and stores those eight
 * views by name.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.OrderBean;

public abstract class OrderItemBinding extends ViewDataBinding {
    public final ImageView image;

    public final TextView tvAddress;

    public final TextView tvCount;

    public final TextView tvDate;

    public final TextView tvName;

    public final TextView tvOrderNo;

    public final TextView tvPrice;

    public final TextView tvStatus;

    protected OrderBean mOrder;

    protected OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirm, Button btnDel, ImageView image, ViewBinder l1, ViewBinder l2, TextView tvOrderNo, TextView tvStatus, TextView tvPhone, TextView tvPrice, TextView textView2, TextView tvCount, TextView tvDate, TextView tvName, TextView tvAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.tvOrderNo = tvOrderNo;
        this.tvStatus = tvStatus;
        this.tvPrice = tvPrice;
        this.tvCount = tvCount;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvAddress = tvAddress;
    }
}
