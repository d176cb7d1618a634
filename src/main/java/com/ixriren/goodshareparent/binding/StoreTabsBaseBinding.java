/*
 * Abstract base for a store page with tabs. It holds the StoreBean and ServiceBean being shown,
 * exposes the tab title and subtitle text views, and requires subclasses to supply setStore and
 * setService.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixriren.goodshareparent.common.bean.ServiceBean;
import com.ixriren.goodshareparent.common.bean.StoreBean;
import com.ixriren.goodshareparent.common.view.TitleView;

public abstract class StoreTabsBaseBinding extends ViewDataBinding {

    protected StoreBean store;

    protected ServiceBean service;

    public final TextView tabTitleText;
    public final TextView tabSubtitleText;

    /**
     * Of the six views passed in, only the two tab text views are kept as fields.
     */
    protected StoreTabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout,
                                   TitleView titleView, TextView titleText, TextView tabTitleText, TextView tabSubtitleText,
                                   ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabTitleText = tabTitleText;
        this.tabSubtitleText = tabSubtitleText;
    }

    public abstract void setStore(StoreBean store);
    public abstract void setService(ServiceBean service);
}
