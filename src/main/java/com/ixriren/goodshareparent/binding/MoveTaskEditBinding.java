/*
 * Abstract base for a move-task edit layout's binding. Subclasses implement setTask and hold the
 * task in mTask, and the constructor passes the component, root view and local field count on to
 * ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.MoveTaskBean;

public abstract class MoveTaskEditBinding extends ViewDataBinding {

  protected MoveTaskBean mTask;

  public abstract void setTask(@Nullable MoveTaskBean Task);

  protected MoveTaskEditBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    , android.widget.EditText etName
    , androidx.recyclerview.widget.RecyclerView recyclerView
    , com.ixriren.goodshareparent.common.view.TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
