package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout whose only exposed view is a RecyclerView. It declares no variables.
 */
public abstract class RecyclerViewBinding extends ViewDataBinding {

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected RecyclerViewBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    , androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
