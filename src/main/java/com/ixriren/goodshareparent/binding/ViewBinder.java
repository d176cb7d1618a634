/*
 * The static factory from throws a NullPointerException with the message rootView when given null
 * and otherwise returns a new ViewBinder. The private constructor leaves from as the only way to
 * create one.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import java.util.Objects;

public final class ViewBinder {
  private ViewBinder(View rootView) {
  }

  public static ViewBinder from(View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new ViewBinder(rootView);
  }
}
