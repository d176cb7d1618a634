/*
 * Abstract binding base for an item with an icon, a content container, and name and description
 * text views, all kept as public final fields.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.ServiceBean;

public abstract class ServiceItemBaseBinding extends ViewDataBinding {
  protected ServiceItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, RelativeLayout rlContent, TextView tvName, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlContent = rlContent;
    this.tvName = tvName;
    this.tvDesc = tvDesc;
  }

  /**
   * Implemented by subclasses, which have the protected service field available to hold the bean.
   */
  public abstract void setService(ServiceBean service);

  public final ImageView ivIcon;

  public final RelativeLayout rlContent;

  public final TextView tvName;

  public final TextView tvDesc;

  protected ServiceBean service;
}
