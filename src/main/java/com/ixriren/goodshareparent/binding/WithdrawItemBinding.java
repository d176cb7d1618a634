/*
 * Binds one withdrawal row to a WithdrawBean, formatting its amount, order id and creation date
 * with fixed prefixes and showing its state text. setWithdrawBean stores the bean, sets bit 0x1
 * and requests a rebind. executeBindings takes and clears the flags under the lock and rewrites
 * all four text views when bit 0x1 or the whole-layout bit 0x2 is set. The constructor maps five
 * views, clears their lookup tags and runs invalidateAll, so a first pass happens before any bean
 * is set.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WithdrawItemBinding extends WithdrawBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is found by resource id; all five slots come from binding tags.
        sViewsWithIds = null;
    }

    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView createDateText;
    private long mDirtyFlags = -1L;

    public WithdrawItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WithdrawItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The date view is not among the three views passed to the superclass, so this binding
        // keeps it itself, taken from slot 3.
        this.createDateText = (android.widget.TextView) bindings[3];
        this.createDateText.setTag(null);
        this.tvAmount.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the whole layout dirty; together with the bean bit 0x1 it forms the
                // 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Id 14 routes to setWithdrawBean and is the same id later passed to
        // notifyPropertyChanged; other ids return false.
        if (14 == variableId) {
            setWithdrawBean((com.ixriren.goodshareparent.common.bean.WithdrawBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWithdrawBean(@Nullable com.ixriren.goodshareparent.common.bean.WithdrawBean WithdrawBean) {
        this.mWithdrawBean = WithdrawBean;
        synchronized(this) {
            // The bit is set under the lock so it cannot be lost while executeBindings reads and
            // clears the flags.
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixriren.goodshareparent.common.bean.WithdrawBean withdrawBean = this.mWithdrawBean;
        java.lang.String withdrawBeanAmountFMv = null;
        java.lang.String withdrawBeanAmount = null;
        java.lang.String withdrawBeanCreateDate = null;
        java.lang.String withdrawBeanStateText = null;
        java.lang.String withdrawBeanCreateDateWithdrawBeanObject1WithdrawBeanCreateDate = null;
        java.lang.String withdrawBeanWithdrawOrderId = null;
        java.lang.String withdrawBeanWithdrawOrderIdWithdrawBeanObject2WithdrawBeanWithdrawOrderId = null;

        // Either bit passes the mask; right after construction the flags are 0x2, so the row binds
        // once with a null bean.
        if ((dirtyFlags & 0x3L) != 0) {



                if (withdrawBean != null) {
                    // read withdrawBean.amount
                    withdrawBeanAmount = withdrawBean.getAmount();
                    // read withdrawBean.withdrawOrderId
                    withdrawBeanWithdrawOrderId = withdrawBean.getWithdrawOrderId();
                    // read withdrawBean.createDate
                    withdrawBeanCreateDate = withdrawBean.getCreateDate();
                    // read withdrawBean.stateText
                    withdrawBeanStateText = withdrawBean.getStateText();
                }


                // String concatenation turns a null part into the text null. Example: an amount of
                // 50.00 gives +¥50.00, while a null bean gives +¥null, and each label prefix is
                // likewise followed by null.
                if ((dirtyFlags & 0x3L) != 0) {
                    // read @{"+¥"+withdrawBean.amount}
                    withdrawBeanAmountFMv = ("+¥") + (withdrawBeanAmount);
                    // read @{"提现单号："+withdrawBean.withdrawOrderId}
                    withdrawBeanWithdrawOrderIdWithdrawBeanObject2WithdrawBeanWithdrawOrderId = ("提现单号：") + (withdrawBeanWithdrawOrderId);
                    // read @{"申请时间："+withdrawBean.createDate}
                    withdrawBeanCreateDateWithdrawBeanObject1WithdrawBeanCreateDate = ("申请时间：") + (withdrawBeanCreateDate);

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createDateText, withdrawBeanCreateDateWithdrawBeanObject1WithdrawBeanCreateDate);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, withdrawBeanAmountFMv);
                    // The order-id line is written to tvStatus and the state text to tvTime; the
                    // three prefixed strings go through TextViewBindingAdapter, while the state
                    // text is set on the view directly.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, withdrawBeanWithdrawOrderIdWithdrawBeanObject2WithdrawBeanWithdrawOrderId);
                    this.tvTime.setText(withdrawBeanStateText);
                }
            }
    }

}
