/*
 * Shows an IncomeBean as three labelled text views: total money, payed count and refund count.
 * setBean, called directly or through setVariable with id 14, stores the bean, raises dirty bit
 * 0x2 and requests a rebind, while invalidateAll sets bit 0x4. executeBindings takes and clears
 * the bits under the object lock. When either bit is set, it reads the three strings, turns null
 * into an empty string, prefixes each with its fixed label and two newlines, and writes the
 * results.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.ixriren.goodshareparent.common.bean.IncomeBean;
import com.ixriren.goodshareparent.mine.finance.FinanceVM;

public class IncomeBinding extends IncomeBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView totalMoneyText;
    private final android.widget.TextView payedCountText;
    private final android.widget.TextView refundCountText;


        public IncomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
            // Four slots are mapped: 0 is the root RelativeLayout, 1 total money, 2 payed count
            // and 3 refund count, and the private constructor casts them in that order.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
        }
        private IncomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                Object[] bindings) {
            super(bindingComponent, root, 0
                );
            this.rootLayout = (android.widget.RelativeLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.totalMoneyText = (android.widget.TextView) bindings[1];
            this.totalMoneyText.setTag(null);
            this.payedCountText = (android.widget.TextView) bindings[2];
            this.payedCountText.setTag(null);
            this.refundCountText = (android.widget.TextView) bindings[3];
            this.refundCountText.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Bit 0x4 alone passes the 0x6 check in executeBindings, so a full invalidate
                    // rebuilds all three strings from the current bean, or from empty strings if
                    // none is set.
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
                // Id 13 is reported as set and id 14 stores the bean; any other id returns false.
                if (13 == variableId) {
                    setFinance((FinanceVM) variable);
                }
                else if (14 == variableId) {
                    setBean((IncomeBean) variable);
                }
                else {
                    variableSet = false;
                }
            return variableSet;
        }

        public void setFinance( FinanceVM finance) {
        }

        @Override
        public void setBean( IncomeBean bean) {
            // The bean is assigned before bit 0x2 is raised, so the next pass reads this bean.
            this.bean = bean;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                // Snapshot and clear under the lock, so a setBean during the pass raises a new bit
                // and triggers another pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // localize variables for thread safety
            // refundCount
            java.lang.String refundCount = null;
            // bean.refundCount
            java.lang.String beanRefundCount = null;
            // bean.totalMoney
            java.lang.String beanTotalMoney = null;
            // bean.payedCount
            java.lang.String beanPayedCount = null;
            // bean
            com.ixriren.goodshareparent.common.bean.IncomeBean bean = this.bean;
            // payedCount == null
            boolean payedCountJavaLangObjectNull = false;
            // payedCount
            java.lang.String payedCount = null;
            // refundCount == null
            boolean refundCountJavaLangObjectNull = false;
            // totalMoney == null
            boolean totalMoneyJavaLangObjectNull = false;


            if ((dirtyFlags & 0x6L) != 0) {

                // A null bean skips all three getters and leaves every field null, so each view
                // ends up showing just its label.
                if (bean != null) {
                    beanRefundCount = bean.getRefundCount();
                    beanTotalMoney = bean.getTotalMoney();
                    beanPayedCount = bean.getPayedCount();
                }
                    // read payedCount == null
                    payedCountJavaLangObjectNull = (beanPayedCount) == (null);
                    // read refundCount == null
                    refundCountJavaLangObjectNull = (beanRefundCount) == (null);
                    // read totalMoney == null
                    totalMoneyJavaLangObjectNull = (beanTotalMoney) == (null);

                if((dirtyFlags & 0x6L) != 0) {
                    if(payedCountJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(refundCountJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(totalMoneyJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // Null falls back to an empty string because Java string concatenation would
                    // otherwise append the word null after the label.
                    if(payedCountJavaLangObjectNull) {
                        payedCount = "";
                    }
                    else {
                        payedCount = beanPayedCount;
                    }
                    if(refundCountJavaLangObjectNull) {
                        refundCount = "";
                    }
                    else {
                        refundCount = beanRefundCount;
                    }
                    // Total money reuses beanTotalMoney: a null value becomes empty and a non-null
                    // value is kept as read.
                    if(totalMoneyJavaLangObjectNull) {
                        beanTotalMoney = "";
                    }

                        payedCount = ("付款笔数：\n\n") + (payedCount);
                    refundCount = ("退款笔数：\n\n") + (refundCount);

                        // Example: totalMoney "12.50" yields the label, two newlines, then 12.50;
                        // a null totalMoney yields the label and two newlines with nothing after.
                        beanTotalMoney = ("总收益（元）：\n\n") + (beanTotalMoney);
                }
            // This uses the same 0x6 mask as the block above, so the views are written only on a
            // pass where the three strings were just built; otherwise all three locals are still
            // null.
            if ((dirtyFlags & 0x6L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalMoneyText, beanTotalMoney);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payedCountText, payedCount);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundCountText, refundCount);
            }
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 1 (0x2L): bean
            flag 2 (0x4L): null
            flag 3 (0x8L): bean.totalMoney != null
            flag 4 (0x10L): bean.totalMoney == null
            flag 5 (0x20L): bean.refundCount != null
            flag 6 (0x40L): bean.refundCount == null
            flag 7 (0x80L): bean.payedCount != null
            flag 8 (0x100L): bean.payedCount == null
        flag mapping end*/
    }
