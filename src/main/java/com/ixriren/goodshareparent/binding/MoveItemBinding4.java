/*
 * Shows a MoveBean in a card-style list item: a cover image from the coverPic string, the activity
 * name, the time text, and an address that is shown only when it is not null. setMoveBean, or
 * setVariable with id 14, stores the bean, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags and applies the values through BindingAdapters
 * and the standard TextView adapter. Views that have ids but no expressions sit at fixed slots 5
 * to 9 and go to the base constructor. The constructor ends with invalidateAll, which forces the
 * first full pass.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.MoveBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;
import com.ixriren.goodshareparent.common.view.SelectableRoundedImageView;

public class MoveItemBinding4 extends MoveItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each id-only view to its slot. Slots 0 to 4 are the bound card, cover, name, time
        // and address views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFree, 5);
        sViewsWithIds.put(R.id.tvPay, 6);
        sViewsWithIds.put(R.id.tvState, 7);
        sViewsWithIds.put(R.id.btnCancle, 8);
        sViewsWithIds.put(R.id.tvEdit, 9);
    }
    // views
    @NonNull
    private final TextView mActivityNameView;
    @NonNull
    private final SelectableRoundedImageView mCoverView;
    @NonNull
    private final CardView mCardView;
    @NonNull
    private final TextView mTimeView;
    @NonNull
    private final TextView mAddressView;

    public MoveItemBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9, matching the highest slot used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MoveItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mCardView = (CardView) bindings[0];
        this.mCardView.setTag(null);
        this.mCoverView = (SelectableRoundedImageView) bindings[1];
        this.mCoverView.setTag(null);
        this.mActivityNameView = (TextView) bindings[2];
        this.mActivityNameView.setTag(null);
        this.mTimeView = (TextView) bindings[3];
        this.mTimeView.setTag(null);
        this.mAddressView = (TextView) bindings[4];
        this.mAddressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the invalidate bit 0x2, which lies inside the 0x3 mask, so all five
                // bound views are rewritten next pass.
                mDirtyFlags = 0x2L;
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
     * Only id 14 is accepted, and it goes to setMoveBean. Every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setMoveBean((MoveBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMoveBean(@Nullable MoveBean MoveBean) {
        this.moveBean = MoveBean;
        synchronized(this) {
            // ORs in bit 0x1 so a pending invalidate bit survives.
            mDirtyFlags |= 0x1L;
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
        // A setMoveBean that runs after this locked snapshot keeps its bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String moveMaddress = null;
        java.lang.String moveTimeText = null;
        java.lang.String moveActivityName = null;
        java.lang.String moveCoverPic = null;
        com.ixriren.goodshareparent.common.bean.MoveBean moveBean = this.moveBean;
        boolean moveBeanMAddressJavaLangObjectNull1 = false;

        // 0x3 covers moveBean (0x1) and invalidate (0x2). The initial all-ones value matches too,
        // so the first pass always runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean skips the four getters, leaving every string null and the address
                // flag false.
                if (moveBean != null) {
                    // read moveBean.maddress
                    moveMaddress = moveBean.getMAddress();
                    // read moveBean.timeText
                    moveTimeText = moveBean.getTimeText();
                    // read moveBean.activityName
                    moveActivityName = moveBean.getActivityName();
                    // read moveBean.coverPic
                    moveCoverPic = moveBean.getCoverPic();
                }


                // read (moveBean.maddress) != (null)
                moveBeanMAddressJavaLangObjectNull1 = (moveMaddress) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // coverPic reaches loadImage as read, including null when the bean or its cover is
            // missing.
            BindingAdapters.loadImage(this.mCoverView, moveCoverPic, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mActivityNameView, moveActivityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTimeView, moveTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mAddressView, moveMaddress);
            // Only a null address hides the view. An empty string still gives true, so the view
            // stays visible with no text.
            BindingAdapters.setVisible(this.mAddressView, moveBeanMAddressJavaLangObjectNull1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moveBean
        flag 1 (0x2L): null
    flag mapping end*/
}
