/*
 * Shows a bank card bean's five string properties in three editable text fields and two text views
 * of a linear-layout screen, extending BankCardBinding. A card passed to setBankCard, or to
 * setVariable with id 14, raises a dirty bit and requests a rebind. The library later calls
 * executeBindings, which takes and clears mDirtyFlags under the object lock and writes the texts.
 * The constructor maps eleven view slots from the inflated root, clears their tags and ends with
 * invalidateAll, so the first pass writes every bound view.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.BankCardBean;
import com.ixriren.goodshareparent.common.view.CleanableEditText;
import com.ixriren.goodshareparent.mine.finance.FinanceVM;

public class BankCardBinding2 extends BankCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            null;
    // views
    @NonNull
    private final LinearLayout mRootLayout;

    public BankCardBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy into an array of eleven slots: slot 0 is the
        // root layout, slots 1 to 5 are the bound views, and slots 6 to 10 are optional child
        // layouts. The array then goes to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BankCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CleanableEditText) bindings[3]
            , (CleanableEditText) bindings[2]
            , (CleanableEditText) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.cardNumberEdit.setTag(null);
        this.nameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // LinearLayoutBinding.bind throws NullPointerException on null, so each optional slot from
        // 6 to 10 is bound only when its view exists. A view that is not a LinearLayout would fail
        // the cast inside bind.
        if (bindings[6] != null) {
            LinearLayoutBinding.bind((View) bindings[6]);
        }
        if (bindings[7] != null) {
            LinearLayoutBinding.bind((View) bindings[7]);
        }
        if (bindings[8] != null) {
            LinearLayoutBinding.bind((View) bindings[8]);
        }
        if (bindings[9] != null) {
            LinearLayoutBinding.bind((View) bindings[9]);
        }
        if (bindings[10] != null) {
            LinearLayoutBinding.bind((View) bindings[10]);
        }
        this.bankNameView.setTag(null);
        this.hintView.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x4 alone marks everything stale, and it falls
                // inside the 0x6 mask that executeBindings tests, so the next pass rewrites all
                // five views even when no card has been set.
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

    /**
     * Routes a value by numeric id: 13 goes to setFinanceHandler and 14 to setBankCard. Any other
     * id returns false, telling the caller this binding has no such variable. An object of the
     * wrong type for a known id fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setFinanceHandler((FinanceVM) variable);
        }
        else if (14 == variableId) {
            setBankCard((BankCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFinanceHandler(@Nullable FinanceVM FinanceHandler) {
    }
    @Override
    public void setBankCard(@Nullable BankCardBean BankCard) {
        this.bankCard = BankCard;
        synchronized(this) {
            // ORs in bit 0x2 (bankCard) so that a pending invalidate bit 0x4 is kept, not
            // overwritten.
            mDirtyFlags |= 0x2L;
        }
        // Property listeners hear of the change first, then a rebind is scheduled that will call
        // executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under one lock. A setter running after this point leaves
        // its bit in mDirtyFlags for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bankCardBankCardNo = null;
        java.lang.String bankCardBankArea = null;
        java.lang.String bankCardIdCardNo = null;
        com.ixriren.goodshareparent.common.bean.BankCardBean bankCard = this.bankCard;
        java.lang.String bankCardName = null;
        java.lang.String bankCardBankName = null;

        // 0x6 covers bankCard (0x2) and invalidate (0x4). The initial all-ones value also matches,
        // so the first pass always runs. Example: after only setBankCard, dirtyFlags is 0x2, 0x2 &
        // 0x6 = 2, and the card is read. A null card skips the getters, so every view receives
        // null text.
        if ((dirtyFlags & 0x6L) != 0) {



                if (bankCard != null) {
                    // read bankCard.bankCardNo
                    bankCardBankCardNo = bankCard.getBankCardNo();
                    // read bankCard.bankArea
                    bankCardBankArea = bankCard.getBankArea();
                    // read bankCard.idCardNo
                    bankCardIdCardNo = bankCard.getIdCardNo();
                    // read bankCard.name
                    bankCardName = bankCard.getName();
                    // read bankCard.bankName
                    bankCardBankName = bankCard.getBankName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberEdit, bankCardBankCardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, bankCardIdCardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, bankCardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankNameView, bankCardBankArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, bankCardBankName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): financeHandler
        flag 1 (0x2L): bankCard
        flag 2 (0x4L): null
    flag mapping end*/
}
