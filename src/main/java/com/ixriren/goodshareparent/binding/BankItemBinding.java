/*
 * Binds a BankBean to a list row: the bean's icon resource goes to the ivIcon ImageView from
 * BankBaseBinding and its name goes to a TextView. setBank stores the bean, sets flag 0x1 and
 * requests a rebind, while invalidateAll sets flag 0x2. executeBindings takes and clears those
 * flags under the lock and writes both views when either flag is set. hasPendingBindings reports
 * whether any flag is still waiting.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.mine.finance.bean.BankBean;

public class BankItemBinding extends BankBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x2, so the
     * first executeBindings writes the views even before any bank is set.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout bankLayout;
    @NonNull
    private final TextView nameText;

    public BankItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: the root LinearLayout at 0, the icon ImageView at 1 and
        // the name TextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BankItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
        );
        // Each tag is cleared only after mapBindings has used it to locate the view.
        ivIcon.setTag(null);
        bankLayout = (LinearLayout) bindings[0];
        bankLayout.setTag(null);
        nameText = (TextView) bindings[2];
        nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the generated BR id of the bank variable
        if (14 == variableId) {
            setBank((BankBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBank(@Nullable BankBean Bank) {
        this.bank = Bank;
        synchronized(this) {
            // The field is assigned before the flag is set, so an executeBindings that sees flag
            // 0x1 also reads the new bean.
            dirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // Copying and zeroing under the lock means a setBank that arrives during the bind sets
            // a fresh bit and schedules another pass, so the change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int dataBinkIcon = 0;
        String dataBankName = null;
        BankBean bank = this.bank;

        if ((dirtyFlags & 0x3L) != 0) {
                if (bank != null) {
                    // read bank.bankIcon
                    dataBinkIcon = bank.getBankIcon();
                    // read bank.name
                    dataBankName = bank.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivIcon.setImageResource(dataBinkIcon);
            // With a null bank, setImageResource receives 0 and setText receives null.
            this.nameText.setText(dataBankName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bank
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
