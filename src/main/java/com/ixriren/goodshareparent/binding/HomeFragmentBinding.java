/*
 * Binding for the home screen, under a CoordinatorLayout root with a header, an included banner
 * layout, location and search texts, a banner, a coupon image, tabs and a ViewPager2. No
 * expressions are bound: setHandler accepts a BannerViewModel without storing it, and
 * executeBindings only clears the flags. The constructor finds the views once through mapBindings
 * and passes six of them to BannerHomeBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.home.BannerViewModel;

public class HomeFragmentBinding extends BannerHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvLoc, 3);
        sViewsWithIds.put(R.id.tvSearch, 4);
        sViewsWithIds.put(R.id.bannerBizItem, 5);
        sViewsWithIds.put(R.id.ivCoupon, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }
    @NonNull
    private final CoordinatorLayout coordinatorRoot;
    @NonNull
    private final LinearLayout llHeader;

    // dirty flags: 0x2 = invalidate all
    private long dirtyFlags = -1L;



    public HomeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in total. The casts below depend on the slot numbers fixed in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is banner, coupon, tabs, location, search and pager, which is slots 5, 6,
        // 7, 3, 4 and 8.
        super(bindingComponent, root, 0
                , (Banner) bindings[5]
                , (ImageView) bindings[6]
                , (TabLayout) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ViewPager2) bindings[8]
                );



        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.llHeader = (LinearLayout) bindings[1];
        this.llHeader.setTag(null);
        // The included banner layout is bound only when slot 2 holds a view, and the binding
        // object it returns is not kept.
        if (bindings[2] != null) {
            BannerBinding.bind((View) bindings[2]);
        }


        setRootTag(root);
        // Schedules one pass, after which hasPendingBindings returns false because that pass
        // clears the flags.
        invalidateAll();
    }

    /**
     * Invalidates any flags that are currently set. This allows all bindings to
     * be re-evaluated next time the binding proceeds.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * Returns {@code true} if any bindings have been invalidated since the last
     * call to {@link ViewDataBinding#executePendingBindings()}.
     **/
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object data) {
        boolean variableSet = true;
        // Only id 13 is handled. Any other id returns false.
        if (13 == variableId) {
            setHandler((BannerViewModel) data);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    // the handler is not used by any binding expression
    public void setHandler(@Nullable BannerViewModel handler) {
     }
    @Override
    protected void executeBindings() {
        // No view depends on data, so the pass only resets the flags under the lock.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
