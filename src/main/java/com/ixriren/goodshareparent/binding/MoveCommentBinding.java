/*
 * Abstract base for a comment row binding. It keeps the avatar, name, time, content and like-count
 * views as public final fields for outside code, and declares a MoveCommentBean field that
 * subclasses fill. Its constructor forwards the component, root and local field count to
 * ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MoveCommentBinding extends ViewDataBinding {

    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvLikeCount;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvTime;
    public final android.widget.ImageView ivAvatar;
    protected com.ixriren.goodshareparent.common.bean.MoveCommentBean comment;

    protected MoveCommentBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivAvatar
        , androidx.recyclerview.widget.RecyclerView replyList
        , android.widget.TextView tvName
        , android.widget.TextView tvTime
        , android.widget.TextView tvContent
        , android.widget.TextView tvLikeCount
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvContent = tvContent;
        this.tvLikeCount = tvLikeCount;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.ivAvatar = ivAvatar;
    }
}
