/*
 * Renders a ServiceBean into a list item: an icon, name, sub-name, a price line and a cover image
 * whose visibility depends on one state value. setService stores the bean, sets bit 0x1, notifies
 * property 14 and requests a rebind, while invalidateAll sets 0x2. executeBindings swaps the flags
 * out under the lock and, when either bit is set, derives the price text and cover flag, then
 * writes all five views. The constructor casts six mapped slots, hands four to
 * ServiceItemBaseBinding and keeps the cover and sub-name.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.ServiceBean;

public class ServiceItemBinding extends ServiceItemBaseBinding  {


    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * No id table is needed: slots 0 to 5 are all views the layout binds, and the constructor
     * clears each one's tag.
     */
    private static final SparseIntArray VIEW_IDS = null;

    private final TextView tvSubName;
    private final ImageView ivCover;
    private long dirtyFlags = -1;
    public ServiceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
    public void setService(ServiceBean service) {
        this.service = service;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String serviceRealPrice = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean serviceStateInt1 = false;
        java.lang.String serviceSubName = null;
        com.ixriren.goodshareparent.common.bean.ServiceBean service = this.service;
        java.lang.String servicePriceStr = null;
        java.lang.String servicePic = null;
        java.lang.String serviceName = null;
        java.lang.Integer serviceStateInt = null;

        // Mask 0x3 matches both setService (0x1) and invalidateAll (0x2); a null service leaves
        // every string null and the state null.
        if ((dirtyFlags & 0x3L) != 0) {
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
            serviceStateInt = service.getState();
        }


        // String concatenation turns a null price into the text "￥null", while a realPrice of
        // "25.00" becomes "￥25.00".
        servicePriceStr = "￥"+serviceRealPrice;
        // read safeUnbox(service.state) == 1
        serviceStateInt1 = ViewDataBinding.safeUnbox(serviceStateInt) == 1;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixriren.goodshareparent.common.ext.BindingAdapters.loadImage(this.ivIcon, servicePic, false, false);
            com.ixriren.goodshareparent.common.ext.BindingAdapters.setVisible(this.ivCover, serviceStateInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubName, serviceSubName);
            // tvDesc receives the derived price text rather than the raw realPrice value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, servicePriceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, serviceName);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    private ServiceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.ivIcon.setTag(null);
        this.rlContent.setTag(null);
        this.ivCover = (ImageView) bindings[2];
        this.ivCover.setTag(null);
        this.tvSubName = (TextView) bindings[5];
        this.tvSubName.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
