/*
 * Abstract binding base for a user profile layout. It exposes the avatar and four text views as
 * public final fields and leaves setUser to subclasses, which keep the value in the protected user
 * field.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.UserBean;
import com.ixriren.goodshareparent.common.view.TitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivAvatar, TitleView titleView, TextView tvAgreement, TextView tvBirth,
      TextView tvIntroduction, TextView tvName, TextView tvSexName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvBirth = tvBirth;
    this.tvIntroduction = tvIntroduction;
    // The view passed in as tvName is exposed under the name tvAlias.
    this.tvAlias = tvName;
    this.tvSexName = tvSexName;
  }

  public abstract void setUser(UserBean user);

  public final CircleImageView ivAvatar;

  public final TextView tvBirth;

  public final TextView tvIntroduction;

  public final TextView tvAlias;

  public final TextView tvSexName;

  protected UserBean user;
}
