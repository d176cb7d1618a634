/*
 * Binds one CommentBean into a comment row: avatar, nickname, star rating, order-number
 * visibility, comment text and date, and a reply block made of a divider, HTML reply text and
 * reply date. setComment stores the bean and sets bit 1 of mDirtyFlags, and invalidateAll resets
 * the flags to bit 2. Each later pass runs executeBindings, which takes and clears the flags under
 * the object's lock. Either of those two bits makes every bound view be rewritten from the current
 * bean. The reply block is shown only when the bean carries reply content.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.CommentBean;
import com.ixriren.goodshareparent.common.bean.UserBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;

public class CommentItemBinding extends BaseCommentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps R.id.rvGrid to slot 10 of the array that mapBindings fills; slots 0 to 9 hold the views
     * that receive bound values.
     */
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout llRoot;

    private final RatingBar ratingBar;

    private final TextView tvComment;

    private final TextView tvCommentDate;

    private final View divider;

    private final TextView tvNickname;

    private final TextView tvOrderNo;

    private final TextView tvReply;

    private final TextView tvReplyDate;

    /**
     * Bit 1 means a new comment was set, and bit 2 means invalidateAll asked for a full pass. Bits
     * 4 and 8 are used only in the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvGrid, 10);
    }

    public CommentItemBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the slot count: 0 is the root layout, 1 to 9 are the bound views, and 10 is
        // rvGrid.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((ImageView) bindings[1]), ((RecyclerView) bindings[10]));
        this.mDirtyFlags = -1L;
        this.avatar.setTag(null);
        this.llRoot = (LinearLayout)bindings[0];
        this.llRoot.setTag(null);
        this.tvNickname = (TextView)bindings[2];
        this.tvNickname.setTag(null);
        this.ratingBar = (RatingBar)bindings[3];
        this.ratingBar.setTag(null);
        this.tvOrderNo = (TextView)bindings[4];
        this.tvOrderNo.setTag(null);
        this.tvComment = (TextView)bindings[5];
        this.tvComment.setTag(null);
        this.tvCommentDate = (TextView)bindings[6];
        this.tvCommentDate.setTag(null);
        this.divider = (View)bindings[7];
        this.divider.setTag(null);
        this.tvReply = (TextView)bindings[8];
        this.tvReply.setTag(null);
        this.tvReplyDate = (TextView)bindings[9];
        this.tvReplyDate.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the views are reset to null text and a zero rating even
        // before setComment is called.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 14 is the comment variable's id. Any other id is refused with false, so the caller knows
        // the value was not taken.
        if (14 != variableId) {
            return false;
        }
        setComment(((CommentBean) variable));
        return true;
    }

    public void setComment(CommentBean Comment) {
        this.mComment = Comment;
        // The flag is set under the same lock that executeBindings uses to take and clear the
        // flags, so a comment set during a pass is kept for the next one.
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CommentBean comment = this.mComment;
        String replyContent = null;
        // Bits 1 and 2 both mean the whole row must be rebuilt from the bean.
        long commentDirty = dirtyFlags & 3L;
        String commentText;
        boolean hasOrder;
        int rating;
        boolean hasReply;
        String alias;
        String replyDate;
        String commentDate;
        String headPortrait;
        if(commentDirty != 0L) {
            String orderId;
            Integer score;
            UserBean userInfo;
            if(comment != null) {
                orderId = comment.getOrderId();
                score = comment.getScore();
                userInfo = comment.getUserInfo();
                replyDate = comment.getReplyDate();
                replyContent = comment.getReplyContent();
                commentDate = comment.getCommentDate();
                commentText = comment.getComment();
            }
            else {
                commentText = null;
                orderId = null;
                score = null;
                userInfo = null;
                replyDate = null;
                replyContent = null;
                commentDate = null;
            }
            hasOrder = orderId != null;
            // safeUnbox turns a null score into 0, so a comment without a score shows a rating of
            // 0.
            rating = ViewDataBinding.safeUnbox(score);
            hasReply = replyContent != null;
            if(commentDirty != 0L) {
                // bit 8 marks a present reply, bit 4 a missing one
                if(hasReply) {
                    dirtyFlags |= 8L;
                }
                else {
                    dirtyFlags |= 4L;
                }
            }
            // A comment without user info leaves both the avatar URL and the nickname null.
            if(userInfo != null) {
                headPortrait = userInfo.getHeadPortrait();
                alias = userInfo.getAlias();
            }
            else {
                headPortrait = null;
                alias = null;
            }
        }
        else {
            commentText = null;
            headPortrait = null;
            replyDate = null;
            commentDate = null;
            alias = null;
            hasOrder = false;
            rating = 0;
            hasReply = false;
        }
        boolean showReply;
        // Example: a replyContent of "Thanks" sets bit 8 and passes this check, so showReply is
        // true. A null reply sets bit 4 instead and leaves showReply false.
        if((dirtyFlags & 8L) != 0L && !"".equals(replyContent)) {
            showReply = true;
        }
        else {
            showReply = false;
        }
        long bindDirty = dirtyFlags & 3L;
        // Second guard: when there is no bean change or no reply, the reply block is hidden
        // whatever the bit test gave.
        if(bindDirty == 0L || !hasReply) {
            showReply = false;
        }
        if(bindDirty != 0L) {
            BindingAdapters.loadImage(this.avatar, headPortrait, true, false);
            BindingAdapters.setTextAsString(this.tvNickname, alias);
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
            // Only the visibility of this view depends on the bean: it is shown when orderId is
            // non-null.
            BindingAdapters.setVisible(this.tvOrderNo, hasOrder);
            TextViewBindingAdapter.setText(this.tvComment, commentText);
            TextViewBindingAdapter.setText(this.tvCommentDate, commentDate);
            // The divider, reply text and reply date all use showReply, so the reply block appears
            // or disappears as one.
            BindingAdapters.setVisible(this.divider, showReply);
            BindingAdapters.setHtmlReply(this.tvReply, replyContent);
            BindingAdapters.setVisible(this.tvReply, showReply);
            TextViewBindingAdapter.setText(this.tvReplyDate, replyDate);
            BindingAdapters.setVisible(this.tvReplyDate, showReply);
        }
    }

    @Override 
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override 
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
