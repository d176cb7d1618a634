/*
 * Base binding that keeps the title text view and a bindable MoveJoinBean for a subclass to set.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.MoveJoinBean;

public abstract class MoveJoinBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable so a subclass setter can report changes of this bean to observers.
   */
  @Bindable
  protected MoveJoinBean mMoveJoinBean;

  protected MoveJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }
}
