/*
 * Shows a MoveBean on a detail screen with a title view, tab layout, view pager and a footer of
 * text views, extending MoveLayoutBinding. Views that have layout ids but no bound expressions are
 * listed in sViewsWithIds, so mapBindings puts them in fixed slots for the base class. setMove, or
 * setVariable with id 14, stores the bean, sets dirty bit 0x2 and requests a rebind.
 * executeBindings then takes and clears the flags, reads five bean properties, and writes four
 * texts and one text color. The constructor ends with invalidateAll, so the first pass runs in
 * full.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.MoveBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;
import com.ixriren.goodshareparent.common.view.TitleView;
import com.ixriren.goodshareparent.move.MoveViewModel;

public class MoveDetailBinding extends MoveLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a layout id to its slot in the bindings array. Slots 7 to 13 hold views
        // referenced only by id; slots 0 to 6 are filled from the layout's bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 7);
        sViewsWithIds.put(R.id.vline, 8);
        sViewsWithIds.put(R.id.tabLayout, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.layOperation, 11);
        sViewsWithIds.put(R.id.llSendComment, 12);
        sViewsWithIds.put(R.id.btnJoin, 13);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final LinearLayout mFooterLayout;

    public MoveDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, 0 to 13: slot 0 is the root, 1 the footer layout, and 6 an optional
        // banner.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MoveDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[13]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (TabLayout) bindings[9]
            , (TitleView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ViewPager2) bindings[10]
            , (View) bindings[8]
            );
        this.titleView.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mFooterLayout = (LinearLayout) bindings[1];
        this.mFooterLayout.setTag(null);
        // BannerBinding.bind throws on null, so slot 6 is bound only when that view exists.
        if (bindings[6] != null) {
            BannerBinding.bind((View) bindings[6]);
        }
        this.taskCountView.setTag(null);
        this.recordCountView.setTag(null);
        this.curTaskView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the invalidate bit 0x4, which falls inside the 0x6 mask, so the next
                // pass rewrites every bound view.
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

    /**
     * Routes a value by id: 13 goes to setMoveHandler and 14 to setMove. Any other id returns
     * false. An object of the wrong type for a known id fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setMoveHandler((MoveViewModel) variable);
        }
        else if (14 == variableId) {
            setMove((MoveBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMoveHandler(@Nullable MoveViewModel MoveHandler) {
    }
    @Override
    public void setMove(@Nullable MoveBean Move) {
        this.move = Move;
        synchronized(this) {
            // ORs in the move bit 0x2 so a pending invalidate bit is kept.
            mDirtyFlags |= 0x2L;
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
        // The snapshot and clear share one lock, so a setMove that runs after this point stays
        // flagged for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null move, colorOrange stays 0 and setTextColorRes receives 0.
        int colorOrange = 0;
        java.lang.String moveTimeText = null;
        java.lang.String moveShowAddress = null;
        com.ixriren.goodshareparent.common.bean.MoveBean move = this.move;
        java.lang.String movePriceText = null;
        java.lang.String moveActivityName = null;

        // 0x6 is move (0x2) plus invalidate (0x4). Example: after only setMove, 0x2 & 0x6 = 2 and
        // the bean is read. A null move skips all five getters, so the four texts are written as
        // null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (move != null) {
                    // read move.timeText
                    moveTimeText = move.getTimeText();
                    // read move.showAddress
                    moveShowAddress = move.getShowAddress();
                    // read move.priceColor
                    colorOrange = move.getPriceColor();
                    // read move.priceText
                    movePriceText = move.getPriceText();
                    // read move.activityName
                    moveActivityName = move.getActivityName();
                }
        }
        // The same mask gates the writes, so reading and writing always happen in the same pass.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, moveShowAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskCountView, moveActivityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordCountView, movePriceText);
            // The color is applied after the text, on the same view, and takes the getPriceColor
            // value unchanged.
            BindingAdapters.setTextColorRes(this.recordCountView, colorOrange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.curTaskView, moveTimeText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moveHandler
        flag 1 (0x2L): move
        flag 2 (0x4L): null
    flag mapping end*/
}
