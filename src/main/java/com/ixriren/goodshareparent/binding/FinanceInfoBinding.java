/*
 * Shows a FinanceBean on the finance screen: an account label, the card number with a fixed
 * prefix, the remaining and frozen amounts, and the visibility of the card-number and empty-card
 * views. setFinance stores the bean, sets dirty bit 0x2 and requests a rebind; invalidateAll sets
 * 0x4. executeBindings reads and clears both bits under the lock and, if either was set, derives
 * every value and writes all the views. An included tab pager layout in slot 6 is bound through
 * TabPagerBinding when it is present, and setHandler takes a FinanceVM without storing it.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.FinanceBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;
import com.ixriren.goodshareparent.mine.finance.FinanceVM;

public class FinanceInfoBinding extends FinanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTotalTitle, 7);
        sViewsWithIds.put(R.id.tvWithdrawTitle, 8);
    }
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final TextView tvCardEmptyHint;
    @NonNull
    private final TextView tvCardNo;

    // dirty flags: 0x2 = finance, 0x4 = invalidate all
    private long dirtyFlags = -1L;

    public FinanceInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root, 1 name, 2 card number, 3 empty-card hint, 4 remaining amount, 5
        // frozen amount, 6 included layout, and 7 and 8 the titles.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FinanceInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives name, remaining amount, total title, frozen amount and withdraw
        // title, which is slots 1, 4, 7, 5 and 8.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                );

        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        // The included layout is bound only when mapBindings found a view for slot 6, and the
        // resulting binding object is not kept.
        if (bindings[6] != null) {
            TabPagerBinding.bind((View) bindings[6]);
        }
        this.tvCardNo = (TextView) bindings[2];
        this.tvCardNo.setTag(null);
        this.tvCardEmptyHint = (TextView) bindings[3];
        this.tvCardEmptyHint.setTag(null);
        this.tvName.setTag(null);
        this.tvLeftMoney.setTag(null);
        this.tvFreezeMoney.setTag(null);


        setRootTag(root);
        invalidateAll();
    }



    /**
     * Invalidates any flags that are currently set. This allows all bindings to
     * be re-evaluated next time the binding proceeds.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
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
        // Id 13 selects the handler and id 14 the finance bean. Any other id returns false.
        if (13 == variableId) {
            setHandler((FinanceVM) data);
        }
        else if (14 == variableId) {
            setFinance((FinanceBean) data);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    // the handler is not used by any binding expression
    public void setHandler(@Nullable FinanceVM handler) {
     }
    @Override
    public void setFinance(@Nullable FinanceBean finance) {

        this.financeBean = finance;
        synchronized(this) {
            // Setting the bit under the lock keeps a running executeBindings from clearing it
            // without seeing it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean financeFreezeMoneyJavaLangObjectNull = false;
        boolean financeLeftMoneyJavaLangObjectNull = false;
        boolean financeCardNoNotNull = false;
        boolean financeCardNoNull = false;
        java.lang.String financeFreezeMoney = null;
        com.ixriren.goodshareparent.common.bean.FinanceBean finance = this.financeBean;
        java.lang.String financeCardNoJavaLangStringFinanceCardNo = null;
        java.lang.String financeLeftMoney = null;
        java.lang.String financeNameJavaLangString = null;
        java.lang.String financeLeftMoneyText = null;
        java.lang.String financeFreezeMoneyText = null;

        // The mask 0x6 covers the finance bit and the invalidate-all bit. With a null bean every
        // field stays null, so the null branches are taken below.
        if (((dirtyFlags & 0x6L) != 0)) {
                java.lang.String financeCardNo = null;
                java.lang.String financeName = null;

                if (finance != null) {
                    // read finance.cardNo
                    financeCardNo = finance.getCardNo();
                    // read finance.freezeMoney
                    financeFreezeMoney = finance.getFreezeMoney();
                    // read finance.name
                    financeName = finance.getName();
                    // read finance.leftMoney
                    financeLeftMoney = finance.getLeftMoney();
                }


                // read finance.cardNo != null
                financeCardNoNotNull = (financeCardNo) != (null);
                // read ("\u94f6\u884c\u5361\uff1a") + (finance.cardNo)
                financeCardNoJavaLangStringFinanceCardNo = ("\u94f6\u884c\u5361\uff1a") + (financeCardNo);
                // read finance.cardNo == null
                financeCardNoNull = (financeCardNo) == (null);
                // read finance.freezeMoney == null
                financeFreezeMoneyJavaLangObjectNull = (financeFreezeMoney) == (null);
                // read ("\u8d26\u6237\uff1a") + (finance.name)
                financeNameJavaLangString = ("\u8d26\u6237\uff1a") + (financeName);
                // read finance.leftMoney == null
                financeLeftMoneyJavaLangObjectNull = (financeLeftMoney) == (null);
        if((dirtyFlags & 0x6L) != 0) {
            if(financeFreezeMoneyJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(financeLeftMoneyJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        }
        // missing amounts are shown as "0"
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: a bean with leftMoney "12.5" and freezeMoney null writes "12.5" to the
            // remaining view and "0" to the frozen view.
            financeLeftMoneyText = financeLeftMoneyJavaLangObjectNull ? "0" : financeLeftMoney;
            financeFreezeMoneyText = financeFreezeMoneyJavaLangObjectNull ? "0" : financeFreezeMoney;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Java string concatenation turns a null card number into the text "null" after the
            // prefix. For that case the visibility call below passes false for this view and true
            // for the empty-card hint.
            TextViewBindingAdapter.setText(this.tvCardNo, financeCardNoJavaLangStringFinanceCardNo);
            BindingAdapters.setVisible(this.tvCardNo, financeCardNoNotNull);
            BindingAdapters.setVisible(this.tvCardEmptyHint, financeCardNoNull);
            TextViewBindingAdapter.setText(this.tvName, financeNameJavaLangString);
            // The account name uses the same card-number test, so a bean without a card number
            // also passes false for the name view.
            BindingAdapters.setVisible(this.tvName, financeCardNoNotNull);
            TextViewBindingAdapter.setText(this.tvLeftMoney, financeLeftMoneyText);
            TextViewBindingAdapter.setText(this.tvFreezeMoney, financeFreezeMoneyText);
        }
    }
}
