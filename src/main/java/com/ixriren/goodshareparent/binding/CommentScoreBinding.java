/*
 * Binds a NestedScrollView-rooted layout onto CommentBaseBinding without any expression that reads
 * data. The public constructor maps the views into a seven-slot array and the private one casts
 * and hands six of them to the base class. executeBindings only clears the pending flag.
 * setVariable accepts id 13 as a CommentViewModel, and invalidateAll with requestRebind drives the
 * usual pending-then-execute cycle.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.home.detailtabs.CommentViewModel;

public class CommentScoreBinding extends CommentBaseBinding  {


    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array, slots 1 to 6; slot 0 holds the root
     * scroll view and has no entry here.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    private final NestedScrollView svRoot;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long dirtyFlags = -1;
    static {
        VIEW_IDS.put(R.id.tvAllComment, 1);
        VIEW_IDS.put(R.id.tvScore, 2);
        VIEW_IDS.put(R.id.tvScoreTitle, 3);
        VIEW_IDS.put(R.id.rbScore, 4);
        VIEW_IDS.put(R.id.tvCommentCount, 5);
        VIEW_IDS.put(R.id.rvList, 6);
    }
    public CommentScoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 13 is accepted; any other id returns false so the caller can tell that the
        // variable does not belong to this layout, and a wrong type under 13 throws
        // ClassCastException.
        if (13 == variableId) {

            setCommentTab((CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommentTab(CommentViewModel commentTab) {

    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing here reads data, so executing only marks the binding as up to date, after
            // which hasPendingBindings returns false until invalidateAll raises 0x2 again.
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    private CommentScoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RatingBar) bindings[4]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.svRoot = (NestedScrollView) bindings[0];
        this.svRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
