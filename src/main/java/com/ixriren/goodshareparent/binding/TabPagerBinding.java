/*
 * Looks up a tab layout and a ViewPager2 by id under a root view, and throws when either one is
 * absent.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixriren.goodshareparent.R;

public final class TabPagerBinding {

  private TabPagerBinding(LinearLayout rootView, TabLayout tabLayout,
      ViewPager2 viewPager) {
  }

  public static TabPagerBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of the labelled block with id still holding the view that was
    // missing, so the message after the block names that id; a missing pager, for example, reports
    // R.id.viewPager's resource name.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      return new TabPagerBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
