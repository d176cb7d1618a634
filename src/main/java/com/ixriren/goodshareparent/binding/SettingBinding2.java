package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.mine.setting.NicknameVM;

/**
 * Abstract base for a layout that takes a NicknameVM through setSettingActions. None of the ten
 * view arguments are stored here, so subclasses must keep any they need.
 */
public abstract class SettingBinding2 extends ViewDataBinding {

  public abstract void setSettingActions(@Nullable NicknameVM SettingActions);

  protected SettingBinding2(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    , com.ixriren.goodshareparent.common.view.CleanableEditText etFirst
    , com.ixriren.goodshareparent.common.view.CleanableEditText etSecond
    , com.ixriren.goodshareparent.binding.LinearLayoutBinding includedTitle
    , android.widget.LinearLayout layoutFirst
    , android.widget.LinearLayout layoutSecond
    , com.ixriren.goodshareparent.common.view.TitleView titleView
    , android.widget.TextView tvFirst
    , android.widget.TextView tvSecond
    , android.widget.TextView tvThird
    , android.widget.TextView tvFourth) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
