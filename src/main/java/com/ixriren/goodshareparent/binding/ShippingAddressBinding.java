/*
 * Abstract base for a shipping address form binding. It keeps the four CleanableEditText fields,
 * the default switch and the save text as public final fields reachable from outside the binding.
 * It also declares the address bean and an abstract setAddress that a subclass implements to push
 * a ShippingAddressBean into the form.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.ShippingAddressBean;
import com.ixriren.goodshareparent.common.view.CleanableEditText;
import com.ixriren.goodshareparent.common.view.TitleView;

public abstract class ShippingAddressBinding extends ViewDataBinding {

    public final CleanableEditText etDetail;
    public final CleanableEditText etName;
    public final CleanableEditText etPhone;
    public final CleanableEditText etPostcode;
    public final android.widget.TextView tvSave;
    public final android.widget.Switch switchDefault;
    protected ShippingAddressBean address;

    protected ShippingAddressBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Switch switchDefault
        , CleanableEditText etName
        , CleanableEditText etPhone
        , CleanableEditText etDetail
        , CleanableEditText etPostcode
        , com.ixriren.goodshareparent.binding.LinearLayoutBinding includeName
        , com.ixriren.goodshareparent.binding.LinearLayoutBinding includePhone
        , com.ixriren.goodshareparent.binding.LinearLayoutBinding includeDetail
        , com.ixriren.goodshareparent.binding.LinearLayoutBinding includePostcode
        , android.widget.LinearLayout layoutRegion
        , android.widget.LinearLayout layoutStreet
        , android.widget.LinearLayout layoutAddress
        , android.widget.LinearLayout layoutTag
        , android.widget.LinearLayout layoutDefault
        , TitleView titleView
        , android.widget.TextView tvTitle
        , android.widget.TextView tvSave
        , android.widget.TextView tvCancel
        , android.widget.TextView tvCity
        , android.widget.TextView tvArea
        , android.widget.TextView tvStreet
        ) {
        super(bindingComponent, root, localFieldCount);
        this.switchDefault = switchDefault;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etDetail = etDetail;
        this.etPostcode = etPostcode;
        this.tvSave = tvSave;
    }
    /**
     * A subclass supplies the body, so callers holding this base type can set the bean without
     * knowing the concrete class.
     */
    public abstract void setAddress(ShippingAddressBean Address);
}
