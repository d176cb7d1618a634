/*
 * Holds the views of a list layout: a root LinearLayout and a RecyclerView found by its rvList id,
 * which is handed to ListBaseBinding. setVariable accepts a DiaryViewModel under variable id 13,
 * and executeBindings clears the pending flags without writing any view.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.diary.DiaryViewModel;

public class DiaryListBinding extends ListBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the rvList view id to slot 1, so mapBindings finds the RecyclerView by its id and
        // not by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvList, 1);
    }
    @NonNull
    private final LinearLayout container;

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x2, so
     * hasPendingBindings stays true until the first executeBindings.
     */
    private long dirtyFlags = -1;
    public DiaryListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root container at 0 and the RecyclerView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DiaryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the generated BR id of the diary variable
        if (13 == variableId) {
            setDiary((DiaryViewModel) variable);
        } else {
            // For any id other than 13 the binding is left as it is and false is returned.
            variableSet = false;
        }
        return variableSet;
    }

    public void setDiary(@Nullable DiaryViewModel Diary) {}

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock is what makes hasPendingBindings return false after the
            // pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
