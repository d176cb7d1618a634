/*
 * Binds a user's avatar and alias into a RelativeLayout-rooted layout built on UserBaseBinding.
 * setUser stores the bean, raises bit 0x2, notifies property 14 and requests a rebind, while
 * invalidateAll sets bit 0x4 instead. executeBindings later snapshots and clears the flags under
 * the object lock. When either bit is set, it reads alias and head portrait from the user and
 * pushes them into the views through BindingAdapters. The constructor maps eight slots, gives six
 * to the base class and keeps the alias and root itself.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.UserBean;
import com.ixriren.goodshareparent.common.view.TitleView;
import com.ixriren.goodshareparent.mine.comment.CommentVM;

public class CommentUserBinding extends UserBaseBinding  {


    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Lists only views that carry no expression, in slots 3 to 7; slot 0 (root), slot 1 (avatar)
     * and slot 2 (alias) are not listed.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    private final TextView tvAlias;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;
    static {
        VIEW_IDS.put(R.id.line, 3);
        VIEW_IDS.put(R.id.titleView, 4);
        VIEW_IDS.put(R.id.llUser, 5);
        VIEW_IDS.put(R.id.tvCommentCount, 6);
        VIEW_IDS.put(R.id.rvList, 7);
    }
    public CommentUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 13 takes a CommentVM and id 14 a UserBean; a wrong type throws ClassCastException
        // from the cast, and any other id returns false.
        switch(variableId) {
            case 13 :
                setCommentVM((CommentVM) variable);
                break;
            case 14 :
                setUser((UserBean) variable);
                break;
            default :
                return false;
        }
        return true;
    }

    public void setCommentVM(CommentVM commentVM) {

    }

    @Override
    public void setUser(UserBean user) {
        this.user = user;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setUser that lands during this
        // pass raises its bit again and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ixriren.goodshareparent.common.bean.UserBean user = this.user;
        java.lang.String userAlias = null;
        java.lang.String userHeadPortrait = null;

        // Mask 0x6 covers both setUser (0x2) and invalidateAll (0x4); with a null user both
        // strings stay null and are still pushed to the views below.
        if ((dirtyFlags & 0x6L) != 0) {
        if (user != null) {
            // read user.alias
            userAlias = user.getAlias();
            // read user.headPortrait
            userHeadPortrait = user.getHeadPortrait();
        }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.ixriren.goodshareparent.common.ext.BindingAdapters.loadImage(this.ivAvatar, userHeadPortrait, true, false);
            // The alias goes through BindingAdapters.setTextAsString rather than TextViewBindingAdapter.
            com.ixriren.goodshareparent.common.ext.BindingAdapters.setTextAsString(this.tvAlias, userAlias);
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
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }


    private CommentUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (bindings[3] != null) ? ViewBinder.from((View) bindings[3]) : null
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[7]
            , (TitleView) bindings[4]
            , (TextView) bindings[6]
            );
        this.ivAvatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAlias = (TextView) bindings[2];
        this.tvAlias.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
