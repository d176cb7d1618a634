/*
 * Wraps a view that must itself be a VerifyCodeView: bind rejects null with NullPointerException
 * and casts the view, which throws ClassCastException for any other type.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.github.gongw.VerifyCodeView;

public final class VerifyCodeBinding {

  private VerifyCodeBinding(@NonNull VerifyCodeView rootView,
      @NonNull VerifyCodeView verifyCodeView) {
  }

  @NonNull
  public static VerifyCodeBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    VerifyCodeView verifyCodeView = (VerifyCodeView) view;

    return new VerifyCodeBinding(verifyCodeView, verifyCodeView);
  }

}
