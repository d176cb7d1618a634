/*
 * Builds the views of a feedback screen from a seven-slot bindings array: the root LinearLayout at
 * 0 and six views located through the R.id entries in sViewsWithIds, which go to
 * FeedbackBaseBinding. setVariable accepts a FeedbackVM under variable id 13. invalidateAll and
 * hasPendingBindings manage a dirty-flag word that executeBindings clears without writing to any
 * view.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.view.CleanableEditText;
import com.ixriren.goodshareparent.mine.feedback.FeedbackVM;

public class FeedbackBinding extends FeedbackBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id take slots 1 to 6, and slot 0 is left for the root container, which
        // mapBindings finds by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvType, 1);
        sViewsWithIds.put(R.id.spType, 2);
        sViewsWithIds.put(R.id.tvPhone, 3);
        sViewsWithIds.put(R.id.etPhone, 4);
        sViewsWithIds.put(R.id.etContent, 5);
        sViewsWithIds.put(R.id.rvList, 6);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout container;

    public FeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes its arguments in a different order from the slots, so each
        // cast picks its slot by index: content 5, phone field 4, list 6, spinner 2, phone label
        // 3, type label 1.
        super(bindingComponent, root, 0
            , (EditText) bindings[5]
            , (CleanableEditText) bindings[4]
            , (RecyclerView) bindings[6]
            , (Spinner) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        container = (LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear, because the other six views were located
        // by id.
        container.setTag(null);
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
        // 13 is the generated BR id of the vm variable
        if (13 == variableId) {
            setVm((FeedbackVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable FeedbackVM Vm) {}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
