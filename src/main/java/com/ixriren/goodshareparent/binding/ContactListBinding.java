/*
 * Binding for a list screen with a RecyclerView, an IndexSideBar and a hint text under a
 * LinearLayout root. It has no bound expressions: setHandler accepts a FinanceVM without storing
 * it, and executeBindings only clears the dirty flags, so a rebind never changes a view. The views
 * are located once in the constructor and passed to IndexSideBarBaseBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.view.IndexSideBar;
import com.ixriren.goodshareparent.mine.finance.FinanceVM;

public class ContactListBinding extends IndexSideBarBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rvList, 1);
        sViewsWithIds.put(R.id.indexBar, 2);
        sViewsWithIds.put(R.id.tvSideBarHint, 3);
    }
    @NonNull
    private final LinearLayout llRoot;

    // dirty flags: 0x2 = invalidate all
    private long dirtyFlags = -1L;

    public ContactListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContactListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the side bar, the list and the hint in that order, which is
        // slots 2, 1 and 3 rather than ascending order.
        super(bindingComponent, root, 0
                , (IndexSideBar) bindings[2]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[3]
                );

        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);

        setRootTag(root);
        // Sets the invalidate-all bit so the first pass runs, even though that pass only clears
        // the flags.
        invalidateAll();
    }

    /**
     * Invalidates any flags that are currently set. This allows all bindings to
     * be re-evaluated next time the binding proceeds.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
        // Id 13 maps to the handler. Any other id returns false, so the caller can report an
        // unknown variable.
        if (13 == variableId) {
            setHandler((FinanceVM) data);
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
    protected void executeBindings() {
        // Nothing is bound, so the pass only resets the flags under the lock, which makes
        // hasPendingBindings return false afterward.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
