/*
 * Binds a LinearLayout screen whose six child views are all found by id, and accepts a
 * CommentViewModel as its one variable. invalidateAll sets the dirty flags to 0x2 and requests a
 * rebind. executeBindings writes no view and only clears the flags, so each completed pass leaves
 * hasPendingBindings returning false.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.move.CommentViewModel;

public class MoveListBinding extends MoveListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids fill slots 1 to 6 in the order given here; the super call below reorders them
        // into the base constructor's parameter order, so slot 6 (moverList) goes first.
        sViewsWithIds.put(R.id.tvCommentNum, 1);
        sViewsWithIds.put(R.id.normalRb, 2);
        sViewsWithIds.put(R.id.timeRb, 3);
        sViewsWithIds.put(R.id.zanRb, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.moverList, 6);
    }
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public MoveListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 for the root plus the six id entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MoveListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RadioButton) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setMoveList((CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMoveList(CommentViewModel MoveList) {
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock keeps this step in line with invalidateAll and
        // hasPendingBindings, which use the same field.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
