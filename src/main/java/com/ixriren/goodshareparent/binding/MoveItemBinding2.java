/*
 * Binds one MoveBean into a row with a cover image, an activity name, a time, an address and a
 * title text. The layout has several root views, so the constructor maps bindings across the whole
 * roots array and tags every root. setMove stores the bean and sets bit 0x1. executeBindings reads
 * five values from the bean and writes them, passing true for the address view's visibility only
 * when the address is non-null. The three id-only views are only handed to MoveBaseBinding2.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.MoveBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;
import com.ixriren.goodshareparent.common.view.SelectableRoundedImageView;

public class MoveItemBinding2 extends MoveBaseBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvState, 6);
        sViewsWithIds.put(R.id.tvFree, 7);
        sViewsWithIds.put(R.id.tvPay, 8);
    }

    @NonNull
    private final SelectableRoundedImageView ivCover;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final TextView tvActivityName;
    @NonNull
    private final TextView tvAddress;
    @NonNull
    private final TextView tvTime;

    // dirty flags: 0x1 = move, 0x2 = invalidate all
    private long dirtyFlags = -1L;

    public MoveItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Nine slots collected from all roots: 0 root layout, 1 cover, 2 name, 3 time, 4 address,
        // 5 title text, 6 state, 7 free and 8 pay.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private MoveItemBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only the first root goes to the base as its root view. The base views arrive as slots 7,
        // 8, 6 and 5.
        super(bindingComponent, roots[0], 0
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                );

        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.ivCover = (SelectableRoundedImageView) bindings[1];
        this.ivCover.setTag(null);
        this.tvActivityName = (TextView) bindings[2];
        this.tvActivityName.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvAddress = (TextView) bindings[4];
        this.tvAddress.setTag(null);

        titleText.setTag(null);


        // Tags every root with this binding, not just the first one.
        setRootTag(roots);
                // Sets bit 0x2 so the first pass writes every view, even before setMove is called.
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
        // Id 14 takes a MoveBean; any other id returns false.
        if (14 == variableId) {
            setMove((MoveBean) data);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setMove(@Nullable MoveBean move) {

        this.move = move;
        synchronized(this) {
            // The bit is set under the lock, so it cannot be lost between executeBindings' read
            // and its clear.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String moveMAddress = null;
        java.lang.String moveCoverPic = null;
        java.lang.String moveLimitJoinText = null;
        java.lang.String moveActivityName = null;
        boolean moveMAddressJavaLangObjectNull = false;
        java.lang.String moveTimeText = null;
        com.ixriren.goodshareparent.common.bean.MoveBean move = this.move;

        // With a null bean, all five values stay null and the address flag stays false.
        if (((dirtyFlags & 0x3L) != 0)) {



                if (move != null) {
                    // read move.timeText
                    moveTimeText = move.getTimeText();
                    // read move.mAddress
                    moveMAddress = move.getMAddress();
                    // read move.coverPic
                    moveCoverPic = move.getCoverPic();
                    // read move.limitJoinText
                    moveLimitJoinText = move.getLimitJoinText();
                    // read move.activityName
                    moveActivityName = move.getActivityName();
                }


                // read move.mAddress != null
                moveMAddressJavaLangObjectNull = (moveMAddress) != (null);
        }
        // Example: a bean whose address is null writes null text to the address view and passes
        // false to setVisible. A bean with address "X" writes "X" and passes true.
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover URL goes to loadImage with both flags false, and a null cover is passed as
            // it is.
            BindingAdapters.loadImage(this.ivCover, moveCoverPic, false, false);
            TextViewBindingAdapter.setText(this.tvActivityName, moveActivityName);
            TextViewBindingAdapter.setText(this.tvTime, moveTimeText);
            TextViewBindingAdapter.setText(this.tvAddress, moveMAddress);
            BindingAdapters.setVisible(this.tvAddress, moveMAddressJavaLangObjectNull);
            // The limit-join text goes straight to setText on the base class view rather than
            // through TextViewBindingAdapter.
            this.titleText.setText(moveLimitJoinText);
        }
    }
}
