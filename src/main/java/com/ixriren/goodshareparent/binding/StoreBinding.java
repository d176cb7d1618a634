/*
 * Base for a store page binding. It keeps the store name, phone and opening-time text views and a
 * nullable StoreBean for subclasses. Its constructor also receives a confirm button, tabs, a title
 * view, another text view and a pager, but stores only the three text views.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixriren.goodshareparent.common.bean.StoreBean;
import com.ixriren.goodshareparent.common.view.TitleView;

/**
 * 店铺container - databinding 基类
 */

public abstract class StoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvStorePhone;
    @NonNull
    public final TextView tvOpenTime;
    @NonNull
    public final TextView tvStoreName;
    @Nullable
    protected StoreBean store;


    protected StoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnConfirm
        , TabLayout tabLayout
        , TitleView titleView
        , TextView textView
        , TextView tvOpenTime
        , TextView tvStorePhone
        , TextView tvStoreName
        , ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);




        this.tvOpenTime = tvOpenTime;


        this.tvStorePhone = tvStorePhone;


        this.tvStoreName = tvStoreName;


    }
    /**
     * Subclasses implement this to receive the store, and the argument may be null.
     */
    public abstract void setStore(@Nullable StoreBean store);
}
