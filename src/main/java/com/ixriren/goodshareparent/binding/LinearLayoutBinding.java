/*
 * Wraps a root view that must be a LinearLayout. bind throws NullPointerException on null and
 * ClassCastException on any other view type.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.LinearLayout;

public final class LinearLayoutBinding {

  private LinearLayoutBinding(LinearLayout rootView) {
  }

  public static LinearLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LinearLayoutBinding((LinearLayout) rootView);
  }
}
