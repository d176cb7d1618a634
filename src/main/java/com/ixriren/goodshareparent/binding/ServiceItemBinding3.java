/*
 * Fills one service row from a ServiceBean. setService stores the bean in the inherited service
 * field and requests a rebind. executeBindings then reads the picture, names, prices and sell
 * count and writes them to the icon and five text views. The icon and tvTitle are inherited from
 * ServiceItemBinding2, while the name, sub-name, price and sell-count views are held in private
 * fields here. The price view shows the regular price after the ¥ sign, falling back to 0, and
 * gets a strike-through flag whenever a discount price exists. tvTitle shows the real price after
 * the ¥ sign.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixriren.goodshareparent.common.bean.ServiceBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;

public class ServiceItemBinding3 extends ServiceItemBinding2
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout layoutRoot;
    private long mDirtyFlags;
    private final TextView tvName;
    private final TextView tvPrice;
    private final TextView tvSellNumber;
    private final TextView tvSubName;

    public ServiceItemBinding3(DataBindingComponent bindingComponent, View view)
    {
        // Seven slots with no id table, so every view, including the root in slot 0, is located by
        // its binding tag.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ServiceItemBinding3(DataBindingComponent bindingComponent, View view, Object aobj[])
    {
        // Only the icon (slot 1) and tvTitle (slot 4) go to the superclass. The other text views
        // are kept in this class's own fields.
        super(bindingComponent, view, 0, (ImageView)aobj[1], (TextView)aobj[4]);
        mDirtyFlags = -1L;
        ivIcon.setTag(null);
        layoutRoot = (LinearLayout)aobj[0];
        layoutRoot.setTag(null);
        tvSubName = (TextView)aobj[2];
        tvSubName.setTag(null);
        tvName = (TextView)aobj[3];
        tvName.setTag(null);
        tvPrice = (TextView)aobj[5];
        tvPrice.setTag(null);
        tvSellNumber = (TextView)aobj[6];
        tvSellNumber.setTag(null);
        tvTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    protected void executeBindings()
    {
        long l;
        synchronized (this)
        {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ServiceBean servicebean = service;
        // Mask 3 covers bit 1 from setService and bit 2 from invalidateAll.
        long l1 = l & 3L;
        String s7;
        String s10;
        String s9;
        String s6;
        boolean flag;
        int i;
        String s;
        String s8;
        if (l1 != 0L)
        {
            String s12;
            String s11;
            if (servicebean != null)
            {
                s12 = servicebean.getRealPrice();
                s7 = servicebean.getSubName();
                s11 = servicebean.getDiscountPrice();
                s10 = servicebean.getPrice();
                s = servicebean.getPic();
                s8 = servicebean.getName();
                s9 = servicebean.getSellNumber();
            } else
            {
                s9 = null;
                s12 = null;
                s7 = null;
                s11 = null;
                s10 = null;
                s = null;
                s8 = null;
            }
            // For example, a real price of "25" gives "¥25" for tvTitle.
            s6 = "\u00a5" + s12;
            // The strike-through depends only on whether a discount price is present, not on its
            // value, so even an empty string turns it on.
            flag = s11 != null;
            // i is 1 when there is no regular price, which later swaps in "0" as the shown price.
            if (s10 == null)
                i = 1;
            else
                i = 0;
            if (l1 != 0L)
                l |= i != 0 ? 8L : 4L;
        } else
        {
            s9 = null;
            s6 = null;
            s7 = null;
            flag = false;
            i = 0;
            s = null;
            s8 = null;
            s10 = null;
        }
        long l2 = l & 3L;
        // For example, a price of "30" gives "¥30" and a null price gives "¥0". Without bit 1 or 2
        // the text stays null and is not written.
        String s4 = l2 != 0L ? "\u00a5" + (i != 0 ? "0" : s10) : null;
        if (l2 != 0L)
        {
            BindingAdapters.loadImage(ivIcon, s, false, true);
            TextViewBindingAdapter.setText(tvSubName, s7);
            TextViewBindingAdapter.setText(tvName, s8);
            TextViewBindingAdapter.setText(tvPrice, s4);
            BindingAdapters.setStrikeThrough(tvPrice, flag);
            TextViewBindingAdapter.setText(tvSellNumber, s9);
            TextViewBindingAdapter.setText(tvTitle, s6);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj)
    {
        boolean flag;
        if (14 == i)
        {
            setService((ServiceBean)obj);
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }

    public void setService(ServiceBean servicebean)
    {
        service = servicebean;
        synchronized (this)
        {
            // The OR keeps bit 2 set if the pass requested by invalidateAll has not run yet.
            mDirtyFlags = 1L | mDirtyFlags;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    static 
    {
        sIncludes = null;
        // No ids are needed, because every view is reached by tag.
        sViewsWithIds = null;
    }
}
