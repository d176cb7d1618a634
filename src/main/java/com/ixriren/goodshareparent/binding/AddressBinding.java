/*
 * Binds a shipping address bean to a row: area and street go into one text view, name and phone
 * into another, and a third view is shown or hidden by the default-address flag. setAddress
 * records a dirty bit and schedules a rebind; the framework later calls executeBindings, which
 * snapshots and clears the bits, reads the bean and writes the views.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixriren.goodshareparent.common.bean.ShippingAddressBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;

public class AddressBinding extends AbstractAddressBinding  {

    /**
     * No included layouts and no id-only views, so every mapped slot is a view tagged for binding.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout rootLayout;
    private final TextView nameText;

    public AddressBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots: 0 is the root layout, 1 the contact text, 2 the name text
        // and 3 the address text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    private AddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        this.contactText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and bit 0x1 means the address changed;
                // executeBindings tests both with the mask 0x3, so either one rewrites all three
                // views.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 is the address variable; any other id returns false so the caller knows this
        // binding has no such variable.
        if (14 == variableId) {
            setAddress((ShippingAddressBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddress(ShippingAddressBean Address) {
        // The bean is stored before bit 0x1 is set, property 14 is notified and a rebind is
        // requested, so the scheduled pass reads the new bean.
        this.address = Address;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter called during this pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShippingAddressBean address = this.address;
        boolean isDefaultAddress = false;
        Integer addressIsDefault = null;
        String areaAndAddress = null;
        String nameAndPhone = null;

        if ((dirtyFlags & 0x3L) != 0) {
                String addressPhone = null;
                String addressArea = null;
                String addressAddress = null;
                String addressName = null;
                // A null address leaves every value null, and safeUnbox turns a null default flag
                // into 0, so the name view gets false.
                if (address != null) {
                    // read address.phone
                    addressPhone = address.getPhone();
                    // read address.isDefault()
                    addressIsDefault = address.isDefault();
                    // read address.area
                    addressArea = address.getArea();
                    // read address.address
                    addressAddress = address.getAddress();
                    // read address.name
                    addressName = address.getName();
                }

                // read address.isDefault() == 1
                isDefaultAddress = ViewDataBinding.safeUnbox(addressIsDefault) == 1;
                // Plain concatenation with no separator: area "Downtown " and address "5 Main St"
                // give "Downtown 5 Main St"; a null part appears as the text null.
                areaAndAddress = addressArea + addressAddress;
                // Two spaces separate the parts, so name "A" and phone "123" give "A  123".
                nameAndPhone = addressName + "  " + addressPhone;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.nameText, isDefaultAddress);
            TextViewBindingAdapter.setText(this.addressText, areaAndAddress);
            TextViewBindingAdapter.setText(this.contactText, nameAndPhone);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
