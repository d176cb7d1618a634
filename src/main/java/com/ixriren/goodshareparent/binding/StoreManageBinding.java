/*
 * Binds the store management form to a StoreBean: name, sub-name, phone, address and times go to
 * text views, the bed and nurse counts go through a project adapter, and the door-to-door value
 * picks one of two radio buttons. setStore records the bean, sets bit 0x2 and requests a rebind,
 * while invalidateAll sets 0x4. executeBindings takes and clears the flags under the lock and
 * writes every view when either bit is set. The constructor maps 23 views, binds seven included
 * rows as LinearLayoutBinding and runs invalidateAll, so the first pass happens without a store.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;

public class StoreManageBinding extends StoreEditBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These three views carry no binding tag, so mapBindings finds them by resource id and
        // places them at indices 20 to 22.
        sViewsWithIds.put(R.id.titleView, 20);
        sViewsWithIds.put(R.id.spType, 21);
        sViewsWithIds.put(R.id.rvInfoList, 22);
    }

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout footerLayout;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public StoreManageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of 23 slots, indices 0 to 22, which the private constructor
        // casts into typed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private StoreManageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout, not the parameter order: for example, nameEdit comes from
        // index 2 while bedNumberEdit comes from index 10.
        super(bindingComponent, root, 0
            , (com.ixriren.goodshareparent.common.view.CleanableEditText) bindings[10]
            , (com.ixriren.goodshareparent.common.view.CleanableEditText) bindings[2]
            , (com.ixriren.goodshareparent.common.view.CleanableEditText) bindings[11]
            , (com.ixriren.goodshareparent.common.view.CleanableEditText) bindings[4]
            , (com.ixriren.goodshareparent.common.view.CleanableEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.ixriren.goodshareparent.common.view.MySpinner) bindings[21]
            , (com.ixriren.goodshareparent.common.view.TitleView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
        );
        // Each setTag(null) clears the binding tag that mapBindings read to place that view,
        // leaving the tag free for app code.
        this.bedNumberEdit.setTag(null);
        this.nameEdit.setTag(null);
        this.nurseNumberEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.subNameEdit.setTag(null);
        this.doorLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        // Slots 13 to 19 hold the roots of included rows; each one present is bound as a
        // LinearLayoutBinding, and a null slot is skipped rather than passed to bind.
        if (bindings[13] != null) {
            LinearLayoutBinding.bind((android.view.View) bindings[13]);
        }
        if (bindings[14] != null) {
            LinearLayoutBinding.bind((android.view.View) bindings[14]);
        }
        if (bindings[15] != null) {
            LinearLayoutBinding.bind((android.view.View) bindings[15]);
        }
        if (bindings[16] != null) {
            LinearLayoutBinding.bind((android.view.View) bindings[16]);
        }
        if (bindings[17] != null) {
            LinearLayoutBinding.bind((android.view.View) bindings[17]);
        }
        if (bindings[18] != null) {
            LinearLayoutBinding.bind((android.view.View) bindings[18]);
        }
        if (bindings[19] != null) {
            LinearLayoutBinding.bind((android.view.View) bindings[19]);
        }
        this.yesRadio.setTag(null);
        this.noRadio.setTag(null);
        this.addressText.setTag(null);
        this.startTimeText.setTag(null);
        this.openTimeText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, once every view field is set, so the scheduled pass finds all of its targets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout bit; the store bit 0x2 joins it in the 0x6 mask that
                // gates executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 13 routes to the view model setter and id 14 to setStore; any other id returns false.
        if (13 == variableId) {
            setStoreManageVM((com.ixriren.goodshareparent.mine.store.StoreManageVM) variable);
        }
        else if (14 == variableId) {
            setStore((com.ixriren.goodshareparent.common.bean.StoreBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStoreManageVM(@Nullable com.ixriren.goodshareparent.mine.store.StoreManageVM StoreManageVM) {
    }

    @Override
    public void setStore(@Nullable com.ixriren.goodshareparent.common.bean.StoreBean Store) {
        this.store = Store;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost while executeBindings reads
            // and clears the flags.
            mDirtyFlags |= 0x2L;
        }
        // The id matches the one setVariable maps to setStore.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, because the constructor passes a local field count of
        // 0, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass leaves a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixriren.goodshareparent.common.bean.StoreBean store = this.store;
        java.lang.String storePhone = null;
        java.lang.String storeOpenTime = null;
        java.lang.String storeAddress = null;
        java.lang.String storeName = null;
        java.lang.Integer storeBedNumber = null;
        java.lang.String storeStartTime = null;
        java.lang.String storeSubName = null;
        java.lang.Integer storeNurseNumber = null;
        java.lang.Integer storeDoorToDoor = null;
        boolean storeDoorToDooryesRadioAndroidDatabindingDynamicConverterConvertBool0 = false;
        boolean storeDoorToDooryesRadioAndroidDatabindingDynamicConverterConvertBool1 = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null store every value stays null, and a null doorToDoor later unboxes to
                // 0.
                if (store != null) {
                    // read store.phone
                    storePhone = store.getPhone();
                    // read store.openTime
                    storeOpenTime = store.getOpenTime();
                    // read store.address
                    storeAddress = store.getAddress();
                    // read store.name
                    storeName = store.getName();
                    // read store.bedNumber
                    storeBedNumber = store.getBedNumber();
                    // read store.startTime
                    storeStartTime = store.getStartTime();
                    // read store.subName
                    storeSubName = store.getSubName();
                    // read store.nurseNumber
                    storeNurseNumber = store.getNurseNumber();
                    // read store.doorToDoor
                    storeDoorToDoor = store.getDoorToDoor();
                }


                if ((dirtyFlags & 0x6L) != 0) {
                    // safeUnbox turns a null Integer into 0. Example: doorToDoor 1 checks
                    // yesRadio, while 0, 2 or null checks noRadio, so exactly one radio is checked
                    // after each pass.
                    storeDoorToDooryesRadioAndroidDatabindingDynamicConverterConvertBool0 = ((ViewDataBinding.safeUnbox(storeDoorToDoor)) == (1));
                    storeDoorToDooryesRadioAndroidDatabindingDynamicConverterConvertBool1 = ((ViewDataBinding.safeUnbox(storeDoorToDoor)) != (1));
                }
            }
        if ((dirtyFlags & 0x6L) != 0) {
            // The Integer counts go through BindingAdapters.setTextAsString because
            // TextViewBindingAdapter.setText takes a CharSequence, not a number.
            BindingAdapters.setTextAsString(this.bedNumberEdit, storeBedNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, storeName);
            BindingAdapters.setTextAsString(this.nurseNumberEdit, storeNurseNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, storePhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subNameEdit, storeSubName);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.yesRadio, storeDoorToDooryesRadioAndroidDatabindingDynamicConverterConvertBool0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.noRadio, storeDoorToDooryesRadioAndroidDatabindingDynamicConverterConvertBool1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, storeAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, storeStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openTimeText, storeOpenTime);
        }
    }

}
