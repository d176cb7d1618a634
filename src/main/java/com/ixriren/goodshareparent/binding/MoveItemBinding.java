/*
 * Binds a MoveBean to a row of a multi-root layout: a cover image plus activity name, address,
 * count, price, state and time texts, with the price and state texts also coloured from the bean.
 * setMove stores the bean under flag 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings snapshots and clears the flags, reads the getters only when the bean is
 * non-null, and then writes the cover and six text views. When the bean is null, the views receive
 * defaults of null, 0 and false.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixriren.goodshareparent.common.bean.MoveBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;

public class MoveItemBinding extends MoveBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x2, so the
     * first pass writes every view even with no move set.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView activityNameText;
    @NonNull
    private final TextView countText;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView stateText;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView addressText;

    public MoveItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The layout has several root views. mapBindings scans all of them into eight slots, and
        // roots[0] is passed on as the binding's root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private MoveItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[1]);
        // Each tag is cleared after mapBindings has used it to find that view.
        ivCover.setTag(null);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        activityNameText = (TextView) bindings[2];
        activityNameText.setTag(null);
        countText = (TextView) bindings[3];
        countText.setTag(null);
        priceText = (TextView) bindings[4];
        priceText.setTag(null);
        stateText = (TextView) bindings[5];
        stateText.setTag(null);
        timeText = (TextView) bindings[6];
        timeText.setTag(null);
        addressText = (TextView) bindings[7];
        addressText.setTag(null);
        // setRootTag receives the whole array, so every root view is tagged with this binding, not
        // only roots[0].
        setRootTag(roots);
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
        // 14 is the generated BR id of the move variable
        if (14 == variableId) {
            setMove((MoveBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMove(@Nullable MoveBean Move) {
        this.move = Move;
        synchronized(this) {
            // The bean is assigned before its flag is set, so a pass that sees 0x1 reads the new
            // bean.
            dirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing under the lock lets a setMove that arrives during the bind set a
            // fresh bit for the next pass.
            this.dirtyFlags = 0;
        }
        int movePriceTextColor = 0;
        boolean dataLBooleanMAddressN = false;
        int moveStateTextColor = 0;
        java.lang.String dataCoverPic = null;
        MoveBean move = this.move;
        java.lang.String moveCountText = null;
        java.lang.String moveActivityName = null;
        java.lang.String moveStateText = null;
        java.lang.String moveMAddress = null;
        java.lang.String movePriceText = null;
        java.lang.String moveTimeText = null;

        // The 0x3 mask covers both flags, so either setMove (0x1) or invalidateAll (0x2) triggers
        // a full read.
        if ((dirtyFlags & 0x3L) != 0) {

                // All nine getters are skipped together when move is null, leaving every string
                // null and both colours 0.
                if (move != null) {
                    // read move.timeText
                    moveTimeText = move.getTimeText();
                    // read move.countText
                    moveCountText = move.getCountText();
                    // read move.priceColor
                    movePriceTextColor = move.getPriceColor();
                    // read move.priceText
                    movePriceText = move.getPriceText();
                    // read move.stateColor
                    moveStateTextColor = move.getStateColor();
                    // read move.mAddress
                    moveMAddress = move.getMAddress();
                    // read move.coverPic
                    dataCoverPic = move.getCoverPic();
                    // read move.stateText
                    moveStateText = move.getStateText();
                    // read move.activityName
                    moveActivityName = move.getActivityName();
                }


                // read move.mAddress != null?true:false
                dataLBooleanMAddressN = moveMAddress != null ? true : false;
        }
        // The address test is true for any non-null address. An empty string still passes true to
        // setVisible, with blank text.
        if ((dirtyFlags & 0x3L) != 0) {
            // The cover string goes to loadImage with two false flags, and a null bean passes
            // null.
            BindingAdapters.loadImage(this.ivCover, dataCoverPic, false, false);
            TextViewBindingAdapter.setText(this.activityNameText,
                moveActivityName);
            // addressText gets its text even when the address is null, and its visibility is set
            // separately at the end of the block.
            TextViewBindingAdapter.setText(this.addressText,
                moveMAddress);
            TextViewBindingAdapter.setText(this.countText,
                moveCountText);
            TextViewBindingAdapter.setText(this.priceText,
                movePriceText
);
            // The colour is applied after the text. With a null move, setTextColorRes receives 0.
            BindingAdapters.setTextColorRes( this.priceText , movePriceTextColor);

            TextViewBindingAdapter.setText(this.stateText,
                moveStateText);
            BindingAdapters.setTextColorRes( this.stateText , moveStateTextColor);

            TextViewBindingAdapter.setText(this.timeText,
                moveTimeText);
            // Visibility is applied last, using the non-null test computed above.
            BindingAdapters.setVisible(this.addressText, dataLBooleanMAddressN);
        }
    }
    /* flag mapping
        flag 0 (0x1L): move
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
