/*
 * Holds the text views of a coupon row and a bindable CouponInfoBean slot for a concrete layout
 * binding to fill. The subclass maps the row's views and hands them to the protected constructor.
 * The constructor keeps the eight text views as public final fields, so callers can reach them
 * without looking them up.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.CouponInfoBean;

public abstract class CouponItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView limitText;
    @NonNull
    public final TextView scopeText;
    @NonNull
    public final TextView expireText;
    /**
     * Protected so the subclass setter can store the coupon and its executeBindings can read it
     * back.
     */
    @Bindable
    protected CouponInfoBean coupon;

    protected CouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , CheckBox checkBox
        , ImageView iconView
        , View containerView
        , TextView titleText
        , TextView codeText
        , TextView priceText
        , TextView timeText
        , TextView statusText
        , TextView limitText
        , TextView scopeText
        , TextView expireText
    ) {
        // The super call must run first; each text field is final, so it is set once here and
        // stays fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.codeText = codeText;
        this.priceText = priceText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.limitText = limitText;
        this.scopeText = scopeText;
        this.expireText = expireText;
    }

}
