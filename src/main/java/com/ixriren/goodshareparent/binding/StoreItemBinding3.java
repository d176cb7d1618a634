/*
 * Fills one store row from a StoreBean. setStore stores the bean in the inherited store field,
 * marks bit 1 and requests a rebind. executeBindings then reads the main image, name, distance
 * text and address and writes them to the cover image and three private text views. invalidateAll
 * uses bit 2, and mask 3 in executeBindings covers both bits, so either a new store or a full
 * invalidation refreshes the whole row.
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

import com.ixriren.goodshareparent.common.bean.StoreBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;

public class StoreItemBinding3 extends StoreItemBinding2
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout layoutInfo;
    private long mDirtyFlags;
    private final TextView tvAddress;
    private final TextView tvDistance;
    private final TextView tvName;

    public StoreItemBinding3(DataBindingComponent bindingComponent, View view)
    {
        // Five slots, all found by tag since there is no id table: 0 is the info layout, 1 the
        // cover, and 2 to 4 the text views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private StoreItemBinding3(DataBindingComponent bindingComponent, View view, Object aobj[])
    {
        super(bindingComponent, view, 0, (ImageView)aobj[1]);
        mDirtyFlags = -1L;
        ivCover.setTag(null);
        layoutInfo = (LinearLayout)aobj[0];
        layoutInfo.setTag(null);
        tvName = (TextView)aobj[2];
        tvName.setTag(null);
        tvDistance = (TextView)aobj[3];
        tvDistance.setTag(null);
        tvAddress = (TextView)aobj[4];
        tvAddress.setTag(null);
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
        StoreBean storebean = store;
        String s4 = null;
        String s;
        String s1;
        String s2;
        // The bean is read only when bit 1 or 2 is set and the bean is non-null. Otherwise all
        // four values stay null. For example, setStore(null) sets the flags to 1, so the next pass
        // writes null to every view.
        if ((l & 3L) != 0L && storebean != null)
        {
            s1 = storebean.getDistanceStr();
            s4 = storebean.getMainImg();
            s = storebean.getAddress();
            s2 = storebean.getName();
        } else
        {
            s1 = null;
            s = null;
            s2 = null;
        }
        if ((l & 3L) != 0L)
        {
            BindingAdapters.loadImage(ivCover, s4, false, false);
            TextViewBindingAdapter.setText(tvName, s2);
            TextViewBindingAdapter.setText(tvDistance, s1);
            TextViewBindingAdapter.setText(tvAddress, s);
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
            setStore((StoreBean)obj);
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }

    public void setStore(StoreBean storebean)
    {
        store = storebean;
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
        // Every view is reached by tag, so no id table is needed.
        sViewsWithIds = null;
    }
}
