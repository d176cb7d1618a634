/*
 * Fills the store edit form from a StoreBean: name, sub-name, phone, owner name, owner identity
 * number, address and closed reason each go to one view. setStore stores the bean, sets bit 0x2
 * and requests a rebind, while invalidateAll sets 0x4. executeBindings takes and clears the bits
 * under the lock and, when either is set, reads all seven getters and writes them with
 * TextViewBindingAdapter. Values flow only from the bean into the views; nothing here reads the
 * fields back into the bean.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.StoreBean;
import com.ixriren.goodshareparent.mine.store.StoreManageVM;

public class StoreEditBindingImpl extends StoreEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes; the form's views without expressions take slots 8 to 14 of the fifteen.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 8);
        sViewsWithIds.put(R.id.layStore, 9);
        sViewsWithIds.put(R.id.spType, 10);
        sViewsWithIds.put(R.id.tvQualification, 11);
        sViewsWithIds.put(R.id.cbAgreement, 12);
        sViewsWithIds.put(R.id.btnConfirm, 13);
        sViewsWithIds.put(R.id.layTip, 14);
    }
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    public StoreEditBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private StoreEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-parameter order decides which view gets which value: slot 2 becomes etName, 7
        // etOwnerIdNumber, 6 etOwnerName, 4 etPhone, 3 etSubName, 5 tvAddress and 1
        // tvClosedReason.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.CheckBox) bindings[12]
            , (com.ixriren.goodshareparent.common.view.CleanableEditText) bindings[2]
            , (com.ixriren.goodshareparent.common.view.CleanableEditText) bindings[7]
            , (com.ixriren.goodshareparent.common.view.CleanableEditText) bindings[6]
            , (com.ixriren.goodshareparent.common.view.CleanableEditText) bindings[4]
            , (com.ixriren.goodshareparent.common.view.CleanableEditText) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (com.ixriren.goodshareparent.common.view.MySpinner) bindings[10]
            , (com.ixriren.goodshareparent.common.view.TitleView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the layout tags on the bound views once mapping is done.
        this.etName.setTag(null);
        this.etOwnerIdNumber.setTag(null);
        this.etOwnerName.setTag(null);
        this.etPhone.setTag(null);
        this.etSubName.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAddress.setTag(null);
        this.tvClosedReason.setTag(null);
        setRootTag(root);
        // Sets the initial invalidate bit so the first pass writes all seven views even before a
        // store is set, giving them null text.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setStoreManageVm((StoreManageVM) variable);
        }
        else if (14 == variableId) {
            setStore((StoreBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStoreManageVm(@Nullable StoreManageVM StoreManageVm) {
        // not used, ignore
    }
    @Override
    public void setStore(@Nullable StoreBean store) {
        this.mStore = store;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Observers of property 14 are told before the pass that rewrites the views is scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which alone satisfies the 0x6 mask.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setStore arriving during this pass schedules
        // another.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ixriren.goodshareparent.common.bean.StoreBean store = mStore;
        java.lang.String storeSubName = null;
        java.lang.String storePhone = null;
        java.lang.String storeClosedReason = null;
        java.lang.String storeAddress = null;
        java.lang.String storeOwnerName = null;
        java.lang.String storeName = null;
        java.lang.String storeOwnerIdentityNumber = null;

        // A null store leaves every value null, so all seven views are cleared.
        if ((dirtyFlags & 0x6L) != 0) {

                if (store != null) {
                    storeSubName = store.getSubName();
                    storePhone = store.getPhone();
                    storeClosedReason = store.getClosedReason();
                    storeAddress = store.getAddress();
                    storeOwnerName = store.getOwnerName();
                    storeName = store.getName();
                    storeOwnerIdentityNumber = store.getOwnerIdentityNumber();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text content is unchanged,
            // so rebinding the same store does not disturb text being typed in these fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, storeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOwnerIdNumber, storeOwnerIdentityNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOwnerName, storeOwnerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, storePhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSubName, storeSubName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, storeAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClosedReason, storeClosedReason);
        }
    }
}
