/*
 * Base binding for a store edit form that keeps the five editable text fields, the address and
 * closed-reason texts, and the StoreBean they show. The constructor receives the other form views
 * as well (confirm button, agreement box, scroll view, tip layout, type spinner, title,
 * qualification text), but only the seven bound views become fields. setStore is left to the
 * subclass, and getStore returns whatever that setter last placed in mStore.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.StoreBean;
import com.ixriren.goodshareparent.common.view.CleanableEditText;
import com.ixriren.goodshareparent.common.view.MySpinner;
import com.ixriren.goodshareparent.common.view.TitleView;

public abstract class StoreEditBinding extends ViewDataBinding {
  @NonNull
  public final CleanableEditText etName;

  @NonNull
  public final CleanableEditText etOwnerIdNumber;

  @NonNull
  public final CleanableEditText etOwnerName;

  @NonNull
  public final CleanableEditText etPhone;

  @NonNull
  public final CleanableEditText etSubName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvClosedReason;

  /**
   * Bindable so observers can be told when a new store is set.
   */
  @Bindable
  protected StoreBean mStore;

  protected StoreEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, CheckBox cbAgreement, CleanableEditText etName,
      CleanableEditText etOwnerIdNumber, CleanableEditText etOwnerName, CleanableEditText etPhone,
      CleanableEditText etSubName, NestedScrollView layStore, LinearLayout layTip,
      MySpinner spType, TitleView titleView, TextView tvAddress, TextView tvClosedReason,
      TextView tvQualification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.etOwnerIdNumber = etOwnerIdNumber;
    this.etOwnerName = etOwnerName;
    this.etPhone = etPhone;
    this.etSubName = etSubName;
    this.tvAddress = tvAddress;
    this.tvClosedReason = tvClosedReason;
  }

  public abstract void setStore(@Nullable StoreBean store);

  @Nullable
  public StoreBean getStore() {
    return mStore;
  }
}
