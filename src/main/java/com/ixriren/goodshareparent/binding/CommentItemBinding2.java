/*
 * Base binding for a reply-to-me list row that keeps the avatar, comment, nickname and
 * reply-content views and the reply record they display, for a subclass to fill.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.message.reply.ReplyMeBean;

public abstract class CommentItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadPortrait;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReplyContent;

  /**
   * The record shown by the row; a subclass assigns it and copies its parts into the views above
   * on the next binding pass.
   */
  @Bindable
  protected ReplyMeBean mComment;

  protected CommentItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReply, ImageView ivHeadPortrait, TextView tvComment, TextView tvReplyContent,
      TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadPortrait = ivHeadPortrait;
    this.tvComment = tvComment;
    this.tvReplyContent = tvReplyContent;
    this.tvNickname = tvNickname;
  }
}
