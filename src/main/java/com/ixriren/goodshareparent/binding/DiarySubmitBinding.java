/*
 * Binds a diary submit screen made of a title view and a submit button under a linear layout root.
 * Construction maps three slots, hands the button and title to AbstractTitleBinding and
 * invalidates. The binding pass itself only clears the dirty flags, so no view content depends on
 * a variable.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.view.TitleView;
import com.ixriren.goodshareparent.diary.PostViewModel;

public class DiarySubmitBinding extends com.ixriren.goodshareparent.binding.AbstractTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.titleView, 1);
        // Slot 0 is the root layout, so these two ids make three slots in all.
        idIndexMap.put(R.id.submit, 2);
    }


    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public DiarySubmitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, idIndexMap));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 13 is routed to setDiaryHandler, and anything else is reported as not set.
        if (13 == variableId) {
            setDiaryHandler((PostViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDiaryHandler(@Nullable PostViewModel diaryHandler) {
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock is what makes hasPendingBindings report false after a pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    private DiarySubmitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
                // The submit button (slot 2) and title view (slot 1) go in the order
                // AbstractTitleBinding declares.
                super(bindingComponent, root,  0, (Button) bindings[2]
            , (TitleView) bindings[1]

            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass only once all fields are set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
