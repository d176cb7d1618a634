/*
 * Binds a comment bean to a card showing the author's avatar and alias, the date, a star rating
 * with its score as text, the comment body and, through an included child binding, the service the
 * comment refers to. setComment stores the bean and schedules a rebind; executeBindings reads
 * every field, pushes the service into the child binding and then runs the child's pending
 * bindings in the same pass. Invalidation, pending-binding checks and the lifecycle owner are all
 * forwarded to the child so the two stay in step.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.CommentBean;
import com.ixriren.goodshareparent.common.bean.ServiceBean;
import com.ixriren.goodshareparent.common.bean.UserBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;

public class CommentBinding extends AbstractCommentBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots in total; the view in slot 1 includes layout_mine_comment, whose binding
        // lands in slot 10 and is used as a ServiceItemBaseBinding.
        includes = new ViewDataBinding.IncludedLayouts(
            14);
        includes.setIncludes(
            1,
            new String[] {"layout_mine_comment"},
            new int[] {10},
            new int[] {R.layout.layout_mine_comment});
        // Views that have an id but no binding expression go to slots 11 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvScoreTitle, 11);
        sViewsWithIds.put(R.id.photoRec, 12);
        sViewsWithIds.put(R.id.btnReply, 13);
    }
    // views
    private final CardView cardRoot;
    private final RelativeLayout relativeRoot;
    private final ServiceItemBaseBinding includedLayout;
    private final TextView dateText2;
    private final TextView nameText2;

    public CommentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, sViewsWithIds));
    }
    private CommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot map for the base class: 13 reply button, 2 avatar, 12 photo list, 6 rating, 9
        // content, 7 score, 11 score title, 5 date and 3 name.
        super(bindingComponent, root, 0
            , (Button) bindings[13]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[12]
            , (RatingBar) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.avatar.setTag(null);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.relativeRoot = (RelativeLayout) bindings[1];
        this.relativeRoot.setTag(null);
        this.includedLayout = (ServiceItemBaseBinding) bindings[10];
        // Registering the child makes its rebind requests go through this binding.
        setContainedBinding(this.includedLayout);
        this.dateText2 = (TextView) bindings[4];
        this.dateText2.setTag(null);
        this.nameText2 = (TextView) bindings[8];
        this.nameText2.setTag(null);
        this.rating.setTag(null);
        this.contentText.setTag(null);
        this.scoreText.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also rewrites the service views.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, since this binding's pass executes the
        // child's bindings.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 is the comment variable; other ids are reported as not set.
        if (14 == variableId) {
            setComment((CommentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComment(CommentBean Comment) {
        // Stores the bean, then marks bit 0x1, notifies property 14 and requests a rebind; bit 0x2
        // is the full-invalidate bit, and executeBindings treats either bit as a full refresh.
        this.bean = Comment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on keeps the child under the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags in one locked step, so changes made during this pass mark
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String commentBeanCommentDate = null;
        CommentBean comment = this.bean;
        Integer commentBeanCommentState = null;
        Integer commentBeanScore = null;
        ServiceBean commentBeanService = null;
        String commentBeanUserInfoAlias = null;
        UserBean commentBeanUserInfo = null;
        int commentBeanScoreValue = 0;
        boolean commentStateZero = false;
        String commentBeanUserInfoHeadPortrait = null;
        boolean commentBeanServiceNotNull = false;
        String commentBeanCommentContent = null;
        String scoreText1 = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null comment leaves every read null; safeUnbox then gives 0, so the rating is
                // 0 and the commentState check comes out true.
                if (comment != null) {
                    // read comment.commentState
                    commentBeanCommentState = comment.getCommentState();
                    // read comment.score
                    commentBeanScore = comment.getScore();
                    // read comment.userInfo
                    commentBeanUserInfo = comment.getUserInfo();
                    // read comment.commentDate
                    commentBeanCommentDate = comment.getCommentDate();
                    // read comment.comment
                    commentBeanCommentContent = comment.getComment();
                    // read comment.service
                    commentBeanService = comment.getService();
                }

                // read comment.commentState == 0
                commentStateZero = ViewDataBinding.safeUnbox(commentBeanCommentState) == 0;
                // read comment.score + ".0"
                scoreText1 = (commentBeanScore) + (".0");
                // The score feeds both the text, where 4 becomes "4.0", and the rating bar, where
                // safeUnbox turns null into 0.
                commentBeanScoreValue = ViewDataBinding.safeUnbox(commentBeanScore);
                // read comment.service != null
                commentBeanServiceNotNull = (commentBeanService) != (null);

                // Alias and avatar URL are read only when user info is present; otherwise both
                // stay null and are passed on as null.
                if (commentBeanUserInfo != null) {
                    // read comment.userInfo.alias
                    commentBeanUserInfoAlias = commentBeanUserInfo.getAlias();
                    // read comment.userInfo.headPortrait
                    commentBeanUserInfoHeadPortrait = commentBeanUserInfo.getHeadPortrait();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // loadImage receives the avatar URL, possibly null, with the flags true and false.
            BindingAdapters.loadImage(this.avatar, commentBeanUserInfoHeadPortrait, true, false);
            // The child receives the service even when it is null; its root, and dateText further
            // down, are shown only when a service is present.
            this.includedLayout.setService(commentBeanService);
            BindingAdapters.setVisible(this.includedLayout.getRoot(), commentBeanServiceNotNull);
            TextViewBindingAdapter.setText(this.dateText2, commentBeanCommentDate);
            // nameText2, from slot 8, is shown only when commentState unboxes to 0.
            BindingAdapters.setVisible(this.nameText2, commentStateZero);
            RatingBarBindingAdapter.setRating(this.rating, commentBeanScoreValue);
            TextViewBindingAdapter.setText(this.contentText, commentBeanCommentContent);
            TextViewBindingAdapter.setText(this.scoreText, scoreText1);
            BindingAdapters.setVisible(this.dateText, commentBeanServiceNotNull);
            BindingAdapters.setTextAsString(this.nameText, commentBeanUserInfoAlias);
        }
        // Runs the child's pending bindings now, after setService has marked it dirty, so the
        // service views update in this same pass; this runs even when this binding's own flags
        // were clear.
        ViewDataBinding.executeBindingsOn(includedLayout);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
