/*
 * Abstract binding base for a store item that keeps its image view as a public final field and
 * offers a protected store field for subclasses to hold the bound bean.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.StoreBean;

public abstract class StoreItemBaseBinding extends ViewDataBinding {
  protected StoreItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStore = ivStore;
  }

  public final ImageView ivStore;

  protected StoreBean store;
}
