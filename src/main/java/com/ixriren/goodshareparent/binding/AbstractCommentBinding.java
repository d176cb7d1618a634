/*
 * Base type for a data-binding class that renders one comment card: it exposes the avatar, rating
 * bar and text views that the concrete binding fills, plus the comment bean they are filled from.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.common.bean.CommentBean;

public abstract class AbstractCommentBinding extends ViewDataBinding {

    protected AbstractCommentBinding(Object bindingComponent, View root, int localFieldCount, Button btnReply, ImageView avatar, RecyclerView photoRec, RatingBar rating, TextView contentText, TextView scoreText, TextView tvScoreTitle, TextView dateText, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.rating = rating;
        this.contentText = contentText;
        this.scoreText = scoreText;
        this.dateText = dateText;
        this.nameText = nameText;
    }

    public final ImageView avatar;
    public final TextView contentText;
    public final TextView dateText;
    public final TextView nameText;
    public final TextView scoreText;
    public final RatingBar rating;
    /**
     * Written by the concrete binding's setter and read, possibly null, at the start of each
     * binding pass.
     */
    protected CommentBean bean;
}
