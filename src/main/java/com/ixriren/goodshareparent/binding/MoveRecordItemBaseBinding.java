/*
 * Abstract binding base for a list item holding an icon, a label list and four text views; the
 * icon and text views are kept as public final fields.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.common.bean.MoveRecordBean;

public abstract class MoveRecordItemBaseBinding extends ViewDataBinding {
  protected MoveRecordItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, RecyclerView rvLable, TextView tvName, TextView tvTime, TextView tvStatus,
      TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvStatus = tvStatus;
    this.tvCount = tvCount;
  }

  public final ImageView ivIcon;

  public final TextView tvName;

  public final TextView tvTime;

  public final TextView tvStatus;

  public final TextView tvCount;

  /**
   * Protected holder for the bound record; no setter is declared here, so subclasses assign it.
   */
  protected MoveRecordBean moveRecord;
}
