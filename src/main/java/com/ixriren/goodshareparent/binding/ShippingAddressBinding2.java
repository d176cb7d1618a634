/*
 * Binds the shipping-address form to a ShippingAddressBean. setAddress stores the bean in the
 * inherited address field, marks bit 2 and requests a rebind. executeBindings then copies the
 * bean's phone, default flag, area, address, postcode and name into the switch, four cleanable
 * edit texts and a text view. The four line views are included layouts, and each is wrapped with
 * LinearLayoutBinding.bind when its slot was found. invalidateAll sets bit 4, and both bits fall
 * inside mask 6, which executeBindings tests.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.ShippingAddressBean;
import com.ixriren.goodshareparent.common.view.CleanableEditText;
import com.ixriren.goodshareparent.common.view.TitleView;
import com.ixriren.goodshareparent.mine.setting.ShippingAddressVM;

public class ShippingAddressBinding2 extends ShippingAddressBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout parentLayout;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public ShippingAddressBinding2(DataBindingComponent bindingComponent, View view)
    {
        // 23 slots: 0 and 1 are the two outer layouts, 2 to 7 are bound views found by tag, and 8
        // to 22 come from sViewsWithIds, whose highest slot, 22, must stay below this count.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    private ShippingAddressBinding2(DataBindingComponent bindingComponent, View view, Object aobj[])
    {
        // An included layout whose slot is empty yields null rather than a binding, so the
        // superclass may receive null for any of the four lines. Slot order decides which
        // parameter receives which view.
        super(bindingComponent, view, 0, (Switch)aobj[7], (CleanableEditText)aobj[5], (CleanableEditText)aobj[2], (CleanableEditText)aobj[3], (CleanableEditText)aobj[6], aobj[10] != null ? LinearLayoutBinding.bind((View)aobj[10]) : null, aobj[8] != null ? LinearLayoutBinding.bind((View)aobj[8]) : null, aobj[9] != null ? LinearLayoutBinding.bind((View)aobj[9]) : null, aobj[11] != null ? LinearLayoutBinding.bind((View)aobj[11]) : null, (LinearLayout)aobj[19], (LinearLayout)aobj[13], (LinearLayout)aobj[15], (LinearLayout)aobj[21], (LinearLayout)aobj[17], (TitleView)aobj[12], (TextView)aobj[20], (TextView)aobj[4], (TextView)aobj[18], (TextView)aobj[14], (TextView)aobj[16], (TextView)aobj[22]);
        mDirtyFlags = -1L;
        // These views are filled from the bean, so the tags that mapBindings used to find them are
        // cleared.
        switchDefault.setTag(null);
        etName.setTag(null);
        etPhone.setTag(null);
        etDetail.setTag(null);
        etPostcode.setTag(null);
        rootLayout = (LinearLayout)aobj[0];
        rootLayout.setTag(null);
        parentLayout = (RelativeLayout)aobj[1];
        parentLayout.setTag(null);
        tvSave.setTag(null);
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
        ShippingAddressBean shippingaddressbean = address;
        boolean flag = false;
        Integer integer = null;
        String s2 = null;
        String s;
        String s1;
        String s3;
        String s4;
        // Mask 6 covers bit 2 from setAddress and bit 4 from invalidateAll. For example, after
        // construction the flags are 4, and 4 & 6 = 4, so the form is filled, with every field
        // null when no address was set.
        if ((l & 6L) != 0L)
        {
            // With a null bean, every string and the Integer stay null.
            if (shippingaddressbean != null)
            {
                s = shippingaddressbean.getPhone();
                integer = shippingaddressbean.isDefault();
                s1 = shippingaddressbean.getArea();
                s2 = shippingaddressbean.getAddress();
                s3 = shippingaddressbean.getPostCode();
                s4 = shippingaddressbean.getName();
            } else
            {
                s4 = null;
                s3 = null;
                s1 = null;
                s2 = null;
                s = null;
            }
            // safeUnbox turns a null Integer into 0, so the switch is checked only for the value
            // 1. A value of 1 checks it, while null, 0 or 2 leave it unchecked.
            if (ViewDataBinding.safeUnbox(integer) == 1)
                flag = true;
        } else
        {
            s = null;
            s1 = null;
            s3 = null;
            s4 = null;
        }
        if ((l & 6L) != 0L)
        {
            // The switch state and all five texts are replaced on every pass that has bit 2 or 4
            // set.
            CompoundButtonBindingAdapter.setChecked(switchDefault, flag);
            TextViewBindingAdapter.setText(etName, s2);
            TextViewBindingAdapter.setText(etPhone, s4);
            TextViewBindingAdapter.setText(etDetail, s);
            TextViewBindingAdapter.setText(etPostcode, s3);
            TextViewBindingAdapter.setText(tvSave, s1);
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
            mDirtyFlags = 4L;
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
        // Id 13 goes to setSettingInfo and id 14 to setAddress, and both return true; any other id
        // returns false.
        if (13 == i)
            setSettingInfo((ShippingAddressVM)obj);
        else
        if (14 == i)
        {
            setAddress((ShippingAddressBean)obj);
        } else
        {
            return false;
        }
        return true;
    }

    @Override
    public void setAddress(ShippingAddressBean shippingaddressbean)
    {
        address = shippingaddressbean;
        synchronized (this)
        {
            // The OR keeps bit 4 set if the pass requested by invalidateAll has not run yet.
            mDirtyFlags = 2L | mDirtyFlags;
        }
        // Property id 14 matches the variable id that setVariable routes to this setter.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setSettingInfo(ShippingAddressVM shippingaddressvm)
    {
    }

    static 
    {
        sIncludes = null;
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        // Slots 8 to 11 are the included line layouts, which the constructor wraps with
        // LinearLayoutBinding.
        sparseintarray.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.line3, 11);
        sViewsWithIds.put(R.id.titleView, 12);
        sViewsWithIds.put(R.id.llName, 13);
        sViewsWithIds.put(R.id.tvNameTitle, 14);
        sViewsWithIds.put(R.id.llPhone, 15);
        sViewsWithIds.put(R.id.tvPhoneTitle, 16);
        sViewsWithIds.put(R.id.llaRea, 17);
        sViewsWithIds.put(R.id.tvLocTitle, 18);
        sViewsWithIds.put(R.id.llAddr, 19);
        sViewsWithIds.put(R.id.tvAddressTitle, 20);
        sViewsWithIds.put(R.id.llYzbm, 21);
        sViewsWithIds.put(R.id.tvPostTitle, 22);
    }
}
