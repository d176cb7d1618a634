/*
 * Wraps a CardView whose LinearLayout includes another layout, and forwards a MoveBean to that
 * included MoveBaseBinding2. setMove records the bean with bit 0x1. executeBindings passes the
 * bean to the child when bit 0x1 or 0x2 is set, then runs the child's own pending bindings in the
 * same pass. invalidateAll, hasPendingBindings and setLifecycleOwner each also reach the child, so
 * the pair acts as one binding to callers.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.R;

public class MoveItemBinding3 extends MoveBaseBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Three slots: 0 the card, 1 the container, and 2 the binding of layout_move_item_new
        // included inside slot 1; no view needs an id lookup, hence the null id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, new String[] {"layout_move_item_new"},
            new int[] {2}, new int[] {R.layout.layout_move_item_new});
    }
    private static final SparseIntArray sViewsWithIds = null;
    private final androidx.cardview.widget.CardView cardView;
    private final android.widget.LinearLayout container;
    private final com.ixriren.goodshareparent.binding.MoveBaseBinding2 moveItemBinding;

    private long mDirtyFlags = -1L;

    public MoveItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MoveItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.moveItemBinding = (com.ixriren.goodshareparent.binding.MoveBaseBinding2) bindings[2];
        setContainedBinding(this.moveItemBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        moveItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setMove((com.ixriren.goodshareparent.common.bean.MoveBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMove(com.ixriren.goodshareparent.common.bean.MoveBean Move) {
        this.move = Move;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixriren.goodshareparent.common.bean.MoveBean move = this.move;

        if ((dirtyFlags & 0x3L) != 0) {
            this.moveItemBinding.setMove(move);
        }
        // Runs even when this binding's own flags were clear, so pending changes inside the child
        // are applied whenever the parent rebinds.
        executeBindingsOn(moveItemBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this binding's lock, since the child guards its own flags; a parent with
        // no dirty bits still reports pending work when the child has some.
        if (moveItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Resets the child's flags along with the parent's before the rebind request, so the next
        // pass covers both.
        moveItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
