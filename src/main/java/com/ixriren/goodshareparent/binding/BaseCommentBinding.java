/*
 * Abstract base for comment row bindings. It holds the avatar view and the CommentBean that a
 * subclass binds, and it passes the root view and local field count on to ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.common.bean.CommentBean;

public abstract class BaseCommentBinding extends ViewDataBinding {

    public final android.widget.ImageView avatar;

    /**
     * CommentItemBinding.setComment writes this field, and its executeBindings reads it on each
     * pass.
     */
    protected CommentBean mComment;

    protected BaseCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 android.widget.ImageView avatar, RecyclerView rvGrid
                                ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
    }
}
