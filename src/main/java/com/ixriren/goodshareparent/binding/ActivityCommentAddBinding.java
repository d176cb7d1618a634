/*
 * Abstract binding base for a layout with an edit text, a rating bar, a list, a title view and a
 * score text; its constructor forwards only the binding component, root view and observed field
 * count to ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.common.view.TitleView;

public abstract class ActivityCommentAddBinding extends ViewDataBinding {
  protected ActivityCommentAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, RatingBar rbScore, RecyclerView rvList, TitleView titleView,
      TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
