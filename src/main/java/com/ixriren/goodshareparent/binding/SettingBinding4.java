/*
 * Binds the settings screen to a SettingVM. The user-name text follows a MutableLiveData<String>
 * from the VM, and the bottom layout forwards clicks to the VM's clearCache. setVm stores the VM
 * and marks bit 2, a LiveData change reported through onFieldChange marks bit 1, and invalidateAll
 * sets bit 4. executeBindings re-registers the LiveData and refreshes the text on any of these
 * bits, but attaches the click listener only on bit 4. The constructor passes 1 as the
 * observed-field count, which is the single slot 0 used for that registration.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.view.TitleView;
import com.ixriren.goodshareparent.generated.callback.ClickHandler;
import com.ixriren.goodshareparent.mine.setting.SettingVM;

public class SettingBinding4 extends SettingBinding3
    implements ClickHandler.ClickCallback
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener;
    private long mDirtyFlags;
    private final LinearLayout layoutBottom;
    private final LinearLayout layoutTop;
    private final TextView tvUserName;

    public SettingBinding4(DataBindingComponent bindingComponent, View view)
    {
        // Five slots: the root, the bottom layout and the user-name view at 0 to 2 are found by
        // tag, and the title and user-info views at 3 and 4 through sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private SettingBinding4(DataBindingComponent bindingComponent, View view, Object aobj[])
    {
        super(bindingComponent, view, 1, (TitleView)aobj[3], (TextView)aobj[4]);
        mDirtyFlags = -1L;
        layoutTop = (LinearLayout)aobj[0];
        layoutTop.setTag(null);
        layoutBottom = (LinearLayout)aobj[1];
        layoutBottom.setTag(null);
        tvUserName = (TextView)aobj[2];
        tvUserName.setTag(null);
        setRootTag(view);
        // Created once and reused, with this binding as the callback and 1 as the source id.
        // onClick does not look at that id.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    private boolean onDataChanged(MutableLiveData<String> mutablelivedata, int i)
    {
        // Only field id 0 marks bit 1 and returns true, which tells the base class to schedule a
        // rebind; any other id is ignored.
        if (i == 0)
        {
            synchronized (this)
            {
                mDirtyFlags = 1L | mDirtyFlags;
                return true;
            }
        }
        return false;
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
        SettingVM settingvm = vm;
        String s = null;
        // Mask 7 covers all three bits, so any of them rereads the LiveData.
        if ((7L & l) != 0L)
        {
            LiveData livedata;
            if (settingvm != null)
                livedata = settingvm.getLiveData();
            else
                livedata = null;
            // Registering slot 0 on every pass follows VM changes: whatever LiveData the current
            // VM returns replaces what was registered in that slot before.
            updateLiveDataRegistration(0, livedata);
            if (livedata != null)
                s = (String)livedata.getValue();
        }
        // Only invalidateAll sets bit 4, so the listener is attached on the first pass and not
        // again for setVm or data changes. For example, once the first pass has run, setVm leaves
        // the flags at 2: 2 & 4 = 0 skips this step, while 2 & 7 = 2 still updates the text.
        if ((l & 4L) != 0L)
        {
            layoutBottom.setOnClickListener(clickListener);
        }
        if ((l & 7L) != 0L)
        {
            TextViewBindingAdapter.setText(tvUserName, s);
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
        switch (i)
        {
        default:
            return false;

        case 0: // '\0'
            // Local field 0 is the LiveData registered in executeBindings, and j is the field id
            // passed on to onDataChanged.
            return onDataChanged((MutableLiveData)obj, j);
        }
    }

    @Override
    public final void onClick(int i, View view)
    {
        // Reads vm at click time, so a VM set after construction is used, and a click while no VM
        // is set does nothing.
        SettingVM settingvm = vm;
        boolean flag = false;
        if (settingvm != null)
            flag = true;
        if (flag)
            settingvm.clearCache();
    }

    @Override
    public boolean setVariable(int i, Object obj)
    {
        // Id 13 is the only variable accepted here.
        if (13 == i)
        {
            setVm((SettingVM)obj);
            return true;
        } else
        {
            return false;
        }
    }

    public void setVm(SettingVM settingvm)
    {
        vm = settingvm;
        synchronized (this)
        {
            // The OR keeps any bits still pending from invalidateAll or a data change.
            mDirtyFlags = 2L | mDirtyFlags;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    static 
    {
        sIncludes = null;
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.tvUserInfo, 4);
    }
}
