/*
 * Binds one DeviceBean to a card layout that shows an image, name, price, sub-name and sales
 * count. The six layout views are collected once by mapBindings and cached. setDevice (or
 * setVariable with id 14) stores the bean, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings later copies and clears the flags under the lock.
 * When either bit is set, it reads the bean, builds the price and sales strings and pushes all
 * five values to the views.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixriren.goodshareparent.common.bean.DeviceBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;

public class DeviceItemBinding extends DeviceBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CardView cardRoot;


    private final TextView nameView;
    private final TextView priceView;
    private final TextView subNameView;
    private final TextView salesView;
    /**
     * The constructor's invalidateAll replaces this initial value with 0x2, so the first
     * executeBindings fills every view.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DeviceItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the six bound views into an array, and the private constructor below
        // relies on the slot order of that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DeviceItemBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        // The tags were only needed to locate the views, so each one is reset to null once the
        // view is cached.
        this.deviceImage.setTag(null);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);
        this.subNameView = (TextView) bindings[4];
        this.subNameView.setTag(null);
        this.salesView = (TextView) bindings[5];
        this.salesView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 14 is the only variable id this layout accepts. Any other id returns false so the caller
        // knows the variable does not belong here.
        if (14 == variableId) {
            setDevice((DeviceBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDevice(DeviceBean Device) {
        this.device = Device;
        // The flag update is synchronized because executeBindings reads and clears the flags under
        // the same monitor.
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsCache;
        synchronized (this) {
            dirtyFlagsCache = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The field is read after the flags are cleared, so a setDevice call that races with this
        // pass sets the flag again and causes another pass.
        DeviceBean deviceValue = device;

        Object deviceSalesVolumeValue = null;
        boolean SalesVolumeNull = false;
        String deviceSubNameValue = null;
        boolean priceNull = false;
        String devicePriceValue = null;
        String devicePicValue = null;
        String deviceNameValue = null;
        if ((dirtyFlagsCache & 3) != 0) {
            if (deviceValue != null) {
                deviceSubNameValue = deviceValue.getSubName();
                devicePriceValue = deviceValue.getPrice();
                devicePicValue = deviceValue.getPic();
                deviceNameValue = deviceValue.getName();
                deviceSalesVolumeValue = deviceValue.getSalesVolume();
            }
            priceNull = devicePriceValue == null;
            SalesVolumeNull = deviceSalesVolumeValue == null;
            if ((dirtyFlagsCache & 3) != 0) {
                if (priceNull) {
                    dirtyFlagsCache |= 8L;
                } else {
                    dirtyFlagsCache |= 4L;
                }
            }
            if ((dirtyFlagsCache & 3) != 0) {
                if (SalesVolumeNull) {
                    dirtyFlagsCache |= 32L;
                } else {
                    dirtyFlagsCache |= 16L;
                }
            }
        }
        String PriceDisplay = null;
        String SalesText = null;
        if ((dirtyFlagsCache & 3L) != 0) {
            // A null price or sales value becomes an empty string. For example, a price of "12.5"
            // shows "¥12.5", while a null sales volume shows "销量:" alone.
            Object SalesDisplay = SalesVolumeNull ? "" : deviceSalesVolumeValue;
            PriceDisplay = "¥" + (priceNull ? "" : devicePriceValue);
            SalesText = "销量:" + SalesDisplay;
        }
        if ((dirtyFlagsCache & 3) != 0) {
            // With a null bean, every value is null: the image gets a null URL and the name and
            // sub-name are cleared.
            BindingAdapters.loadImage(this.deviceImage, devicePicValue, false, false);
            TextViewBindingAdapter.setText(this.nameView, deviceNameValue);
            TextViewBindingAdapter.setText(this.priceView, PriceDisplay);
            TextViewBindingAdapter.setText(this.subNameView, deviceSubNameValue);
            TextViewBindingAdapter.setText(this.salesView, SalesText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so it replaces a pending 0x1. That loses nothing,
            // because executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
            this.mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever requires a rebind.
        return false;
    }
}
