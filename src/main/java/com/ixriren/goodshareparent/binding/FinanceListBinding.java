/*
 * Binds a finance list screen whose two header text views follow two variables: the amount view
 * shows filterValue as given and the record-count view shows selectedType followed by a space.
 * Each setter records its own dirty bit (0x1 for selectedType, 0x4 for filterValue) and requests a
 * rebind, while invalidateAll sets 0x8, which both update masks include. executeBindings takes and
 * clears the bits under the lock and updates only the view whose mask is hit. The title, date
 * range, sort radios and list reach the base class from the layout and are not tied to any
 * variable here.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixriren.goodshareparent.R;

public class FinanceListBinding extends AbstractRadioFilterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // No layout is included; the id'd views without expressions get slots 3 to 13, while slots
        // 0 to 2 hold the root and the two bound text views.
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.tvDateRange, 4);
        sViewsWithIds.put(R.id.llNum, 5);
        sViewsWithIds.put(R.id.tvMoney, 6);
        sViewsWithIds.put(R.id.tvCount, 7);
        sViewsWithIds.put(R.id.rlSort, 8);
        sViewsWithIds.put(R.id.allRb, 9);
        sViewsWithIds.put(R.id.reviewRb, 10);
        sViewsWithIds.put(R.id.adoptRb, 11);
        sViewsWithIds.put(R.id.payRb, 12);
        sViewsWithIds.put(R.id.rvList, 13);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvAmountTotal;
    @NonNull
    private final android.widget.TextView tvRecordCount;
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    public FinanceListBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FinanceListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the radios, group, list, title and texts in its own parameter
        // order, not slot order; for example slot 11 (adoptRb) comes first.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.ixriren.goodshareparent.common.view.TitleView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAmountTotal = (android.widget.TextView) bindings[1];
        this.tvAmountTotal.setTag(null);
        this.tvRecordCount = (android.widget.TextView) bindings[2];
        this.tvRecordCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setSelectedType((java.lang.Integer) variable);
        }
        else if (13 == variableId) {
            setFinanceVm((com.ixriren.goodshareparent.mine.finance.FinanceVM) variable);
        }
        else if (6 == variableId) {
            setFilterValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFinanceVm(@Nullable com.ixriren.goodshareparent.mine.finance.FinanceVM FinanceVm) {
        // not used, ignore
    }
    @Override
    public void setSelectedType(@Nullable java.lang.Integer selectedType) {
        // Stored in the base class field; setting it, even to the same value, still schedules a
        // pass, and only tvRecordCount depends on it.
        this.selectedType = selectedType;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setFilterValue(@Nullable java.lang.String filterValue) {
        this.filterValue = filterValue;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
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
                // Overwrites rather than ORs; since 0x8 is part of both masks (0x9 and 0xc), the
                // next pass refreshes both texts anyway.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during this pass is picked up by
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer selectedType = this.selectedType;
        java.lang.String selectedTypeJavaLangString = null;
        java.lang.String filterValue = this.filterValue;

        // 0x9 is selectedType or invalidateAll; for example selectedType 2 yields the text "2 " by
        // string concatenation.
        if ((dirtyFlags & 0x9L) != 0) {
                    selectedTypeJavaLangString = (selectedType) + (" ");
        }
        // 0xc is filterValue or invalidateAll; filterValue goes into the amount view unchanged,
        // null included.
        if ((dirtyFlags & 0xcL) != 0) {
            this.tvAmountTotal.setText(filterValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.tvRecordCount.setText(selectedTypeJavaLangString);
        }
    }
}
