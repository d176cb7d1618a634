/*
 * Abstract base for a home-screen binding. Its constructor receives a banner, a coupon image, a
 * tab layout, two text views and a pager, which HomeFragmentBinding supplies. Only the component,
 * root and local field count are passed on to ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public abstract class BannerHomeBinding extends ViewDataBinding {


    protected BannerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner bannerBizItem
        , ImageView ivCoupon
        , TabLayout tabLayout
        , TextView tvLoc
        , TextView tvSearch
        , ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);




    }


}
