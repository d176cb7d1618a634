/*
 * Binds a store's name and a service's details into a shop page: name, subtitle, sales number,
 * picture and two price texts. The page's tab strip, pager, title bar and chat text are passed to
 * StoreTabsBaseBinding. setStore and setService each set their own dirty bit. executeBindings
 * rereads only the values whose bit, or the invalidate-all bit, is set, so a new store leaves the
 * service views untouched and the reverse.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;

public class ShopHomeBinding extends StoreTabsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids fill slots 8 to 11, slots 1 to 7 are tagged views and 0 is the root, giving the
        // 12 slots asked of mapBindings.
        sViewsWithIds.put(R.id.titleView, 8);
        sViewsWithIds.put(R.id.tabLayout, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.tvChat, 11);
    }
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView tvStoreName;
    private final android.widget.TextView tvServiceName;
    private final android.widget.TextView tvSubName;
    private final android.widget.TextView tvSellNumber;
    private final android.widget.ImageView ivPic;

    private long mDirtyFlags = -1L;

    public ShopHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ShopHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order, so the tab
        // layout from slot 9 comes first.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (com.ixriren.goodshareparent.common.view.TitleView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvStoreName = (android.widget.TextView) bindings[1];
        this.tvStoreName.setTag(null);
        this.tvServiceName = (android.widget.TextView) bindings[2];
        this.tvServiceName.setTag(null);
        this.tvSubName = (android.widget.TextView) bindings[3];
        this.tvSubName.setTag(null);
        this.tvSellNumber = (android.widget.TextView) bindings[4];
        this.tvSellNumber.setTag(null);
        this.ivPic = (android.widget.ImageView) bindings[5];
        this.ivPic.setTag(null);
        this.tabTitleText.setTag(null);
        this.tabSubtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each of the three recognised ids routes to its setter and returns true; any other id returns
     * false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setService((com.ixriren.goodshareparent.common.bean.ServiceBean) variable);
        }
        else if (13 == variableId) {
            setHandler((com.ixriren.goodshareparent.home.HomeViewModel) variable);
        }
        else if (9 == variableId) {
            setStore((com.ixriren.goodshareparent.common.bean.StoreBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setService(com.ixriren.goodshareparent.common.bean.ServiceBean Service) {
        this.service = Service;
        synchronized(this) {
            // Bit layout: 0x1 for the store, 0x4 for the service, 0x8 for a full invalidate. The
            // masks in executeBindings join each data bit with 0x8, giving 0x9 for the store and
            // 0xc for the service.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setStore(com.ixriren.goodshareparent.common.bean.StoreBean Store) {
        this.store = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setHandler(com.ixriren.goodshareparent.home.HomeViewModel Handler) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String serviceDiscountPrice = null;
        java.lang.String serviceRealPrice = null;
        java.lang.String storeName = null;
        java.lang.String servicePic = null;
        // Both beans are read once into locals so the values used for the view writes stay fixed
        // during the pass; a setter running meanwhile only leaves its bit for the next pass.
        com.ixriren.goodshareparent.common.bean.StoreBean store = this.store;
        boolean storeNotNull = false;
        java.lang.String realPriceText = null;
        java.lang.String priceText = null;
        java.lang.String serviceName = null;
        java.lang.String serviceSubName = null;
        java.lang.String servicePrice = null;
        com.ixriren.goodshareparent.common.bean.ServiceBean service = this.service;
        boolean hasDiscountPrice = false;
        java.lang.String serviceSellNumber = null;

        // After setStore alone the flags are 0x1, so 0x1 & 0x9 is nonzero and this block runs,
        // while 0x1 & 0xc is zero and the service block is skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            if (store != null) {
                // read store.name
                storeName = store.getName();
            }
            // Computed outside the null check so that a null store still yields false and the name
            // view's visibility is updated.
            storeNotNull = store != null;
        }
        if ((dirtyFlags & 0xcL) != 0) {

                if (service != null) {
                    // read service.discountPrice
                    serviceDiscountPrice = service.getDiscountPrice();
                    // read service.pic
                    servicePic = service.getPic();
                    // read service.name
                    serviceName = service.getName();
                    // read service.realPrice
                    serviceRealPrice = service.getRealPrice();
                    // read service.subName
                    serviceSubName = service.getSubName();
                    // read service.price
                    servicePrice = service.getPrice();
                    // read service.sellNumber
                    serviceSellNumber = service.getSellNumber();
                }

                // the list price is only shown next to a discount price
                hasDiscountPrice = (serviceDiscountPrice) != (null);

                // Java string concatenation renders a null operand as the word null, so when
                // service is null or a price getter returns null the text becomes the prefix
                // followed by null.
                realPriceText = "¥" + serviceRealPrice;
                priceText = "¥" + servicePrice;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, storeName);
            // The flag depends only on whether a store is set, not on its name, so a store with a
            // null name still passes true here.
            BindingAdapters.setVisible(this.tvStoreName, storeNotNull);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceName, serviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubName, serviceSubName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSellNumber, serviceSellNumber);
            // servicePic is null when service is null, and it is passed to loadImage unchanged.
            BindingAdapters.loadImage(this.ivPic, servicePic, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabTitleText, realPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabSubtitleText, priceText);
            BindingAdapters.setVisible(this.tabSubtitleText, hasDiscountPrice);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is in both masks 0x9 and 0xc, so after invalidateAll every view is rewritten on
            // the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
