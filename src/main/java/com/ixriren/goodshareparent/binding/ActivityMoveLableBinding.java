/*
 * Abstract binding base that subclasses build with a list and a title view; only the binding
 * component, root view and observed field count reach ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.common.view.TitleView;

public abstract class ActivityMoveLableBinding extends ViewDataBinding {
  protected ActivityMoveLableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
