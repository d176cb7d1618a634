/*
 * Defines the base for a layout with a rating bar, a list and four text views; the constructor
 * accepts them from subclasses such as CommentScoreBinding but forwards only the component, root
 * and field count.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CommentBaseBinding extends ViewDataBinding {


    protected CommentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RatingBar rbScore
        , RecyclerView rvList
        , TextView tvAllComment
        , TextView tvCommentCount
        , TextView tvScore
        , TextView tvScoreTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
