/*
 * Binds a finance bean's money value to a text view and, on a full rebind, calls
 * BindingAdapters.setPointLen on the input field with 2. setFinance marks bit 0x2 and schedules a
 * rebind, invalidateAll sets bit 0x4, and executeBindings snapshots and clears the flags, then
 * uses them to pick which views to update.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.FinanceBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;
import com.ixriren.goodshareparent.common.view.CleanableEditText;
import com.ixriren.goodshareparent.common.view.TitleView;
import com.ixriren.goodshareparent.mine.finance.FinanceVM;

public class FinanceBinding2 extends FinanceBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-only views in slots 3 to 6: titleView, tvTotalTitle, tvRmb and tvNumber.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.tvTotalTitle, 4);
        sViewsWithIds.put(R.id.tvRmb, 5);
        sViewsWithIds.put(R.id.tvNumber, 6);
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView valueText;

    public FinanceBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 root layout, 1 value text, 2 input field, and 3 to 6 the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    private FinanceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CleanableEditText) bindings[2]
            , (TitleView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.cleanInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidate bit; 0x2 marks a new finance bean.
                dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 13 and 14 route to the two setters; any other id reports false.
        if (13 == variableId) {
            setFinanceSelection((FinanceVM) variable);
        }
        else if (14 == variableId) {
            setFinance((FinanceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFinanceSelection(FinanceVM FinanceSelection) {
    }

    @Override
    public void setFinance(FinanceBean Finance) {
        // Stores the bean before marking bit 0x2 and notifying property 14, so the scheduled pass
        // reads the new bean.
        this.bean = Finance;
        synchronized(this) {
            dirtyFlags |= 0x2L;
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
        // Snapshot and clear under the lock so a setter call during this pass lands in the next
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FinanceBean finance = this.bean;
        String financeMoney = null;

        // Mask 0x6 covers both a new bean and a full invalidation; a null bean leaves the money
        // text null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (finance != null) {
                    // read finance.money
                    financeMoney = finance.getMoney();
                }
        }
        // Only a full invalidation reaches this: after setFinance alone the flags are 0x2, and 0x2
        // & 0x4 is 0, so the input setup is skipped while 0x2 & 0x6 still updates the text.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setPointLen(this.cleanInput, 2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, financeMoney);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
