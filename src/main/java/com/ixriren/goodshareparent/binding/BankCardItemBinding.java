/*
 * Binds one bank card row from a BankCardBean. setBankCard stores the bean, marks it dirty and
 * asks for a rebind. executeBindings later copies the card number, bank name and icon resource
 * into the views. Dirty state lives in one long that is read and written under this object's lock:
 * the setters and invalidateAll set bits, and executeBindings reads and clears them in one step.
 * The views come from the four-slot array that mapBindings fills, and they are split between this
 * class and BankCardBaseBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.BankCardBean;

public class BankCardItemBinding extends BankCardBaseBinding {

    /**
     * There are no included layouts and no views found only by id, so mapBindings finds all four
     * views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView tvCardNo;

    // dirty flags: 0x1 = bankCard, 0x2 = invalidate all
    private long dirtyFlags = -1L;

    public BankCardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the CardView root, 1 the bank icon, 2 the bank name and 3 the card
        // number. The casts below rely on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BankCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                );

        // Clearing each tag drops the marker that mapBindings used to find the view.
        bankIcon.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.tvCardNo = (TextView) bindings[3];
        this.tvCardNo.setTag(null);
        bankName.setTag(null);


        setRootTag(root);
        // Forces the first executeBindings to fill every view, even if setBankCard is never
        // called.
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
        // Only id 14 is accepted, and null data passes through as a null card. Any other id
        // returns false, so the caller can tell the variable was not set here.
        if (14 == variableId) {
            setBankCard((BankCardBean) data);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setBankCard(@Nullable BankCardBean bankCard) {

        this.bankCard = bankCard;
        // The bit is set under the lock, so a concurrent executeBindings cannot lose it between
        // its read and its clear.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen together under the lock. A setter that runs after this point
        // sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String bankCardBankCardNo = null;
        java.lang.String bankCardBankName = null;
        int bankCardBankIcon = 0;
        com.ixriren.goodshareparent.common.bean.BankCardBean bankCard = this.bankCard;

        // The mask 0x3 covers both the card bit and the invalidate-all bit, so either one triggers
        // the reads. A null card leaves the number and name null and the icon 0.
        if (((dirtyFlags & 0x3L) != 0)) {



                if (bankCard != null) {
                    // read bankCard.bankCardNo
                    bankCardBankCardNo = bankCard.getBankCardNo();
                    // read bankCard.bankName
                    bankCardBankName = bankCard.getBankName();
                    // read bankCard.bankIcon
                    bankCardBankIcon = bankCard.getBankIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null card, the icon gets resource id 0 and both texts are set to null.
            this.bankIcon.setImageResource(bankCardBankIcon);
            this.tvCardNo.setText(bankCardBankCardNo);
            this.bankName.setText(bankCardBankName);
        }
    }
}
