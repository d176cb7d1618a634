/*
 * Base binding for a withdrawal row that keeps the amount, status and time text views and a
 * bindable WithdrawBean for a subclass to set.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.WithdrawBean;

public abstract class WithdrawBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Bindable so a subclass setter can report changes of this bean to observers.
   */
  @Bindable
  protected WithdrawBean mWithdrawBean;

  protected WithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmount, TextView tvStatus, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }
}
