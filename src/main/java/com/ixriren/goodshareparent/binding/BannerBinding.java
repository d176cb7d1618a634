/*
 * Wraps a root view that must itself be a Banner. bind rejects null with NullPointerException and
 * throws ClassCastException for any other view type.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import com.youth.banner.Banner;

public final class BannerBinding {

  private BannerBinding(Banner rootView, Banner bannerView) {
  }

  public static BannerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Banner bannerView = (Banner) rootView;

    return new BannerBinding((Banner) rootView, bannerView);
  }
}
