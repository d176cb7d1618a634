/*
 * Shows a ServiceBean in a service list item: picture, title, subtitle, a price prefixed with the
 * ￥ sign, and a status icon visible only when state equals 1. It extends ServiceBinding, whose
 * constructor receives the picture view, root layout and title view from slots 1, 0 and 3; this
 * class holds slots 2, 4 and 5 itself. setService, or setVariable with id 14, stores the bean,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the flags,
 * derives the price text and the state flag, and writes all five views.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.ServiceBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;

public class ServiceItemBinding4 extends ServiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            null;
    // views
    @NonNull
    private final TextView mPriceView;
    @NonNull
    private final ImageView mIconView;
    @NonNull
    private final TextView mSubNameView;

    public ServiceItemBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the picture, 2 the status icon, 3 the title, 4 the price and
        // 5 the subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ServiceItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.itemRoot.setTag(null);
        this.mIconView = (ImageView) bindings[2];
        this.mIconView.setTag(null);
        this.mPriceView = (TextView) bindings[4];
        this.mPriceView.setTag(null);
        this.mSubNameView = (TextView) bindings[5];
        this.mSubNameView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the invalidate bit 0x2, inside the 0x3 mask, so every view is rewritten
                // next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 14 is accepted, and it goes to setService. Every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setService((ServiceBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setService(@Nullable ServiceBean Service) {
        this.service = Service;
        synchronized(this) {
            // ORs in bit 0x1 so a pending invalidate bit is kept.
            mDirtyFlags |= 0x1L;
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
        // The locked snapshot and clear keep a concurrent setService flagged for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String serviceRealPrice = null;
        java.lang.String priceText = null;
        java.lang.String serviceSubName = null;
        boolean serviceState = false;
        com.ixriren.goodshareparent.common.bean.ServiceBean service = this.service;
        java.lang.String servicePic = null;
        java.lang.String serviceName = null;
        java.lang.Integer serviceStateJavaLangInteger1 = null;

        // 0x3 covers service (0x1) and invalidate (0x2). The price text and state flag are derived
        // even when the service is null.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null service skips all five getters, leaving every string and the boxed state
                // null.
                if (service != null) {
                    // read service.realPrice
                    serviceRealPrice = service.getRealPrice();
                    // read service.subName
                    serviceSubName = service.getSubName();
                    // read service.pic
                    servicePic = service.getPic();
                    // read service.name
                    serviceName = service.getName();
                    // read service.state
                    serviceStateJavaLangInteger1 = service.getState();
                }


                // read (service.realPrice));
                priceText = (("￥") + ((serviceRealPrice)));
                // read (ViewDataBinding.safeUnbox(service.state) == 1)
                serviceState = (ViewDataBinding.safeUnbox(serviceStateJavaLangInteger1) == 1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadImage(this.imageView, servicePic, false, false);
            // safeUnbox maps a null state to 0, so only state 1 gives true and shows the icon.
            // States 0, 2 or null hide it.
            BindingAdapters.setVisible(this.mIconView, serviceState);
            // The price is "￥" followed by realPrice: "12.00" gives "￥12.00". Java concatenation
            // turns a null realPrice, including a null service, into the characters null after the
            // sign.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPriceView, priceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubNameView, serviceSubName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, serviceName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): service
        flag 1 (0x2L): null
    flag mapping end*/
}
