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

import com.ixriren.goodshareparent.common.bean.UserBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;
import com.ixriren.goodshareparent.move.model.MoveRankItem;

/**
 * Binds a ranking row from a MoveRankItem. Avatar and alias come from the item's nested user; like
 * count and progress text come from the item itself.
 */
public class UserInfoItemBinding extends MoveRecordBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout llContainer;
    @NonNull
    private final TextView tvProgressText;

    // dirty flags: 0x1 = userInfo, 0x2 = invalidate all
    private long dirtyFlags = -1L;

    public UserInfoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five binding slots. Slots 1, 2 and 4 go to the base class; slot 0 (container) and slot 3
        // (progress text) are kept here. The casts depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                );

        image.setTag(null);
        this.llContainer = (LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.tvProgressText = (TextView) bindings[3];
        this.tvProgressText.setTag(null);
        nameText.setTag(null);
        timeText.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates any flags that are currently set. This allows all bindings to
     * be re-evaluated next time the binding proceeds.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The invalidate-all bit alone passes the 0x3 mask and refreshes every view.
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
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object data) {
        boolean variableSet = true;
        // Id 14 must receive a MoveRankItem; other types fail the cast.
        if (14 == variableId) {
            setUserInfo((MoveRankItem) data);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setUserInfo(@Nullable MoveRankItem userInfo) {

        // The item is stored in the inherited moveTask field before its flag is raised.
        this.moveTask = userInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so a setter called meanwhile schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String moveRankItemProgress = null;
        java.lang.String userHeadPortrait = null;
        java.lang.String moveRankItemProgressText = null;
        java.lang.String userAlias = null;
        java.lang.String moveRankItemLikeCount = null;
        MoveRankItem moveRankItem = this.moveTask;
        UserBean user = null;

        if (((dirtyFlags & 0x3L) != 0)) {



                // A null item leaves like count, progress and user null.
                if (moveRankItem != null) {
                    // read moveRankItem.likeCount
                    moveRankItemLikeCount = moveRankItem.getLikeCount();
                    // read moveRankItem.progress
                    moveRankItemProgress = moveRankItem.getProgress();
                    // read moveRankItem.user
                    user = moveRankItem.getUser();
                }


                // read (moveRankItem.progress) + ("\u5173")
                moveRankItemProgressText = (moveRankItemProgress) + ("\u5173");


                // The progress text above is progress plus a fixed one-character suffix, for
                // example "12" plus that character. The user is null when the item is null or has
                // no user, and then avatar and alias stay null.
                if (user != null) {
                    // read user.headPortrait
                    userHeadPortrait = user.getHeadPortrait();
                    // read user.alias
                    userAlias = user.getAlias();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This avatar passes true as the first loadImage flag, unlike the other image items
            // here.
            BindingAdapters.loadImage(this.image, userHeadPortrait, true, false);
            TextViewBindingAdapter.setText(this.tvProgressText, moveRankItemProgressText);
            TextViewBindingAdapter.setText(this.nameText, moveRankItemLikeCount);
            this.timeText.setText(userAlias);
        }
    }
}
