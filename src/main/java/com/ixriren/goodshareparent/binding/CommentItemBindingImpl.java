/*
 * Fills a comment-reply row from a ReplyMeBean: avatar and nickname from its user, time and text
 * from its reply, the original comment text, and an included service card whose visibility follows
 * whether the record carries a service. setComment stores the record, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2 and also invalidates the included card.
 * executeBindings later takes and clears those bits under the lock and, if either is set, walks a
 * null-guarded chain of getters and pushes the results into the views. The included card's state
 * is folded into hasPendingBindings, the lifecycle owner and each binding pass.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixriren.goodshareparent.R;

public class CommentItemBindingImpl extends CommentItemBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The nine binding slots run from 0 to 8; this records that the view in slot 1 (the
        // content layout) includes the service layout, whose binding lands in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
            , new String[] {"layout_comment_service"}
            , new int[] {7}
            , new int[] {R.layout.layout_comment_service});
        sViewsWithIds = new android.util.SparseIntArray();
        // The reply button has an id but no bound expression, so it only gets slot 8 to pass its
        // view reference to the base constructor.
        sViewsWithIds.put(R.id.btnReply, 8);
    }
    @NonNull
    private final androidx.cardview.widget.CardView cardContainer;
    @NonNull
    private final android.widget.RelativeLayout rlContent;
    @NonNull
    private final ServiceBinding includeService;
    @NonNull
    private final android.widget.TextView tvTime;
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    public CommentItemBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices map each view found by mapBindings to a constructor parameter; here slot 6
        // becomes tvComment, 5 tvReplyContent and 3 tvNickname, so changing this order would put
        // text into the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.ivHeadPortrait.setTag(null);
        this.cardContainer = (androidx.cardview.widget.CardView) bindings[0];
        this.cardContainer.setTag(null);
        this.rlContent = (android.widget.RelativeLayout) bindings[1];
        this.rlContent.setTag(null);
        this.includeService = (ServiceBinding) bindings[7];
        // Makes this binding the parent of the included card's binding.
        setContainedBinding(this.includeService);
        this.tvTime = (android.widget.TextView) bindings[4];
        this.tvTime.setTag(null);
        this.tvComment.setTag(null);
        this.tvReplyContent.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view even if setComment is never
        // called; the texts then receive null and setVisible gets false for the card.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so lifecycle-aware expressions inside the included card follow the same owner
        // as this row.
        includeService.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setComment((com.ixriren.goodshareparent.message.reply.ReplyMeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComment(@Nullable com.ixriren.goodshareparent.message.reply.ReplyMeBean comment) {
        // The field is written outside the lock; only the dirty bit is guarded, and
        // executeBindings reads the field after taking the bits.
        this.mComment = comment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of property 14 are notified before the pass that actually rewrites the views
        // is scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeService.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone already satisfies the 0x3 mask, so an
                // earlier setComment bit would change nothing.
                dirtyFlags = 0x2L;
        }
        includeService.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: a setter that runs during this pass sets its bit on
        // the cleared field and so triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ixriren.goodshareparent.message.reply.ReplyMeBean comment = mComment;
        java.lang.String commentContent = null;
        java.lang.String commentUserA = null;
        boolean commentServiceNotNull = false;
        com.ixriren.goodshareparent.common.bean.UserBean commentUser = null;
        com.ixriren.goodshareparent.common.bean.ServiceBean commentService = null;
        com.ixriren.goodshareparent.common.bean.CommentBean commentComment = null;
        java.lang.String commentReplyCreateTime = null;
        com.ixriren.goodshareparent.common.bean.CommentReplyBean commentReply = null;
        java.lang.String commentUserHeadPortrait = null;
        java.lang.String commentCommentComment = null;

        // 0x3 covers both setComment and invalidateAll; with a null comment every local stays null
        // and commentServiceNotNull stays false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (comment != null) {
                    commentReply = comment.getReply();
                    commentUser = comment.getUserInfo();
                    commentComment = comment.getComment();
                    commentService = comment.getService();
                }


                if (commentReply != null) {
                    commentReplyCreateTime = commentReply.getCreateTime();
                    commentContent = commentReply.getContent();
                }


                if (commentUser != null) {
                    commentUserHeadPortrait = commentUser.getHeadPortrait();
                    commentUserA = commentUser.getAlias();
                }


                if (commentComment != null) {
                    commentCommentComment = commentComment.getComment();
                }


                // Only null versus non-null matters: a record whose getService() returns an object
                // passes true to setVisible for the card, one returning null passes false.
                commentServiceNotNull = (commentService) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.ixriren.goodshareparent.common.ext.BindingAdapters.loadImage(this.ivHeadPortrait, commentUserHeadPortrait, true, false);
            // Visibility and the service are pushed before executeBindingsOn below, so the card
            // binds the new service in this same pass.
            com.ixriren.goodshareparent.common.ext.BindingAdapters.setVisible(this.includeService.getRoot(), commentServiceNotNull);
            this.includeService.setService(commentService);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, commentReplyCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, commentCommentComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReplyContent, commentContent);
            com.ixriren.goodshareparent.common.ext.BindingAdapters.setTextAsString(this.tvNickname, commentUserA);
        }
        // Runs outside the dirty check so the card flushes its own pending changes even when this
        // row had nothing to update.
        executeBindingsOn(includeService);
    }
}
