/*
 * Fills one comment row from a MoveCommentBean. setComment stores the bean in the inherited
 * comment field, marks dirty bit 1 and requests a rebind. executeBindings then reads the author's
 * avatar and alias from getUserInfo, and the content, creation date and like count from
 * getActivityComment, and pushes them to the inherited views. The avatar goes through
 * BindingAdapters.loadImage and the texts through TextViewBindingAdapter.setText. The image-list
 * RecyclerView is only located by its id; nothing is bound into it here.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.MComment;
import com.ixriren.goodshareparent.common.bean.MoveCommentBean;
import com.ixriren.goodshareparent.common.bean.UserBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;

public class MoveCommentItemBinding extends MoveCommentBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout layoutRoot;
    private long mDirtyFlags;

    public MoveCommentItemBinding(DataBindingComponent bindingComponent, View view)
    {
        // Seven slots: 0 is the root, 1 to 5 are views found by binding tags, and 6 is the image
        // list found through sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private MoveCommentItemBinding(DataBindingComponent bindingComponent, View view, Object aobj[])
    {
        super(bindingComponent, view, 0, (ImageView)aobj[1], (RecyclerView)aobj[6], (TextView)aobj[5], (TextView)aobj[4], (TextView)aobj[3], (TextView)aobj[2]);
        mDirtyFlags = -1L;
        // Views 1 to 5 are filled from the comment, so their layout tags are cleared once they
        // have been mapped.
        ivAvatar.setTag(null);
        layoutRoot = (RelativeLayout)aobj[0];
        layoutRoot.setTag(null);
        tvName.setTag(null);
        tvTime.setTag(null);
        tvContent.setTag(null);
        tvLikeCount.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    protected void executeBindings()
    {
        long l;
        synchronized (this)
        {
            // The flags are copied and zeroed under the lock. A setComment that arrives while the
            // views are being updated therefore sets a fresh bit and causes another pass, instead
            // of being lost.
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MoveCommentBean movecommentbean = comment;
        Object obj = null;
        String s2 = null;
        String s;
        String s1;
        String s6;
        String s5;
        // Mask 3 covers bit 1 from setComment and bit 2 from invalidateAll, and either one
        // triggers the full read. For example, right after construction the flags are 2, and 2 & 3
        // = 2, so the row is filled even if no comment was set, with every text null.
        if ((l & 3L) != 0L)
        {
            UserBean userbean;
            MComment mcomment;
            // A null bean, or a null user or comment inside it, leaves the matching values null
            // instead of throwing.
            if (movecommentbean != null)
            {
                userbean = movecommentbean.getUserInfo();
                mcomment = movecommentbean.getActivityComment();
            } else
            {
                userbean = null;
                mcomment = null;
            }
            if (userbean != null)
            {
                s2 = userbean.getHeadPortrait();
                s1 = userbean.getAlias();
            } else
            {
                s1 = null;
            }
            if (mcomment != null)
            {
                s6 = mcomment.getContent();
                s5 = mcomment.getCreate_date();
                obj = mcomment.getLike_count();
            } else
            {
                s6 = null;
                s5 = null;
            }
            // The like count becomes text by string concatenation, so whatever object
            // getLike_count returns is accepted. For example, 12 becomes "12".
            s = "" + obj;
        } else
        {
            s = null;
            s1 = null;
            s6 = null;
            s5 = null;
        }
        // Views are written only in the same dirty case, so a pass without bit 1 or 2 leaves them
        // untouched.
        if ((l & 3L) != 0L)
        {
            BindingAdapters.loadImage(ivAvatar, s2, true, false);
            TextViewBindingAdapter.setText(tvName, s1);
            TextViewBindingAdapter.setText(tvTime, s5);
            TextViewBindingAdapter.setText(tvContent, s6);
            TextViewBindingAdapter.setText(tvLikeCount, s);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        // No fields are registered for observation, so a field change never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj)
    {
        boolean flag;
        // Id 14 is the only variable; any other id returns false.
        if (14 == i)
        {
            setComment((MoveCommentBean)obj);
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }

    public void setComment(MoveCommentBean movecommentbean)
    {
        comment = movecommentbean;
        synchronized (this)
        {
            // The OR keeps bit 2 set if the pass requested by invalidateAll has not run yet.
            mDirtyFlags = 1L | mDirtyFlags;
        }
        // notifyPropertyChanged lets listeners on this binding learn of the new comment, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    static 
    {
        sIncludes = null;
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        // Only the image list needs an id lookup; every other view is found by tag.
        sparseintarray.put(R.id.rvImgList, 6);
    }
}
