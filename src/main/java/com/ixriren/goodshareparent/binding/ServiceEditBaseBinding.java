/*
 * Abstract base for the service edit form binding. It keeps the ServiceBean being edited and
 * exposes the name, sub name, price and discount price CleanableEditText inputs, plus the detail
 * and purchase notes text views. Subclasses must supply setBean.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.ServiceBean;
import com.ixriren.goodshareparent.common.view.CleanableEditText;
import com.ixriren.goodshareparent.common.view.TitleView;

public abstract class ServiceEditBaseBinding extends ViewDataBinding {
    protected ServiceBean bean;

    public final CleanableEditText discountPriceEdit;
    public final CleanableEditText nameEdit;
    public final TextView detailText;
    public final TextView purchaseNotesText;
    public final CleanableEditText priceEdit;
    public final CleanableEditText subNameEdit;

    /**
     * The constructor takes fifteen views but stores only these six, which are the ones a subclass
     * writes from the bean.
     */
    protected ServiceEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnPickImage,
                                     CheckBox cbDiscountPrice, CleanableEditText discountPriceEdit, CleanableEditText nameEdit,
                                     CleanableEditText priceEdit, CleanableEditText subNameEdit, ImageView ivLogo,
                                     LinearLayout layDiscountPrice, Spinner spPriceType, TitleView titleView,
                                     TextView detailText, TextView tvDiscountPrice, TextView tvDiscountPriceType,
                                     TextView purchaseNotesText, TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discountPriceEdit = discountPriceEdit;
        this.nameEdit = nameEdit;
        this.priceEdit = priceEdit;
        this.subNameEdit = subNameEdit;
        this.detailText = detailText;
        this.purchaseNotesText = purchaseNotesText;
    }

    /**
     * Subclasses store the bean and schedule a rebind; ServiceEditBinding does so by raising dirty
     * bit 0x2.
     */
    public abstract void setBean(ServiceBean bean);
}
