/*
 * Binds a store-detail screen from one nullable StoreBean. It fills the name, sub name, rating and
 * score text, address, opening time, phone and main image, and sets which of the detail, no-detail
 * and chat layouts are visible. setStore stores the bean, sets dirty bit 0x2 and requests a
 * rebind, while invalidateAll sets 0x4. executeBindings takes and clears the bits under the lock
 * and, when either bit is set, reads every field from the bean once and writes all bound views in
 * one pass. Variable ids 13 and 14 are accepted; other ids return false.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.StoreBean;

public class StoreDetailBinding extends StoreBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleView, 15);
    sViewsWithIds.put(R.id.tvCouponCount, 16);
    sViewsWithIds.put(R.id.tabLayout, 17);
    sViewsWithIds.put(R.id.viewPager, 18);
    sViewsWithIds.put(R.id.btnConnect, 19);
  }
  @NonNull
  private final android.widget.LinearLayout layoutBasicInfo;
  @NonNull
  private final android.widget.LinearLayout layoutDetail;
  @NonNull
  private final android.widget.TextView tvAddressLabel;
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.ImageView ivMainImage;
  @NonNull
  private final android.widget.LinearLayout layoutChat;
  @NonNull
  private final android.widget.TextView tvName;
  @NonNull
  private final android.widget.TextView tvSubName;
  @NonNull
  private final android.widget.RatingBar ratingBar;
  @NonNull
  private final android.widget.TextView tvScore;
  @NonNull
  private final android.widget.TextView tvAddress;
  @NonNull
  private final android.widget.RelativeLayout layoutNoDetail;

  public StoreDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 20 slots: 0 to 14 come from binding tags, and 15 to 19 from the ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private StoreDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[19]
        , (com.google.android.material.tabs.TabLayout) bindings[17]
        , (com.ixriren.goodshareparent.common.view.TitleView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (androidx.viewpager2.widget.ViewPager2) bindings[18]
        );
    this.layoutBasicInfo = (android.widget.LinearLayout) bindings[0];
    this.layoutBasicInfo.setTag(null);
    this.layoutDetail = (android.widget.LinearLayout) bindings[1];
    this.layoutDetail.setTag(null);
    this.ivMainImage = (android.widget.ImageView) bindings[10];
    this.ivMainImage.setTag(null);
    if (bindings[14] != null) {
      com.ixriren.goodshareparent.binding.ViewBinder.from((android.view.View) bindings[14]);
    }
    this.tvAddressLabel = (android.widget.TextView) bindings[12];
    this.tvAddressLabel.setTag(null);
    this.layoutChat = (android.widget.LinearLayout) bindings[13];
    this.layoutChat.setTag(null);
    this.tvName = (android.widget.TextView) bindings[2];
    this.tvName.setTag(null);
    this.tvSubName = (android.widget.TextView) bindings[3];
    this.tvSubName.setTag(null);
    this.ratingBar = (android.widget.RatingBar) bindings[4];
    this.ratingBar.setTag(null);
    this.tvScore = (android.widget.TextView) bindings[5];
    this.tvScore.setTag(null);
    this.tvAddress = (android.widget.TextView) bindings[7];
    this.tvAddress.setTag(null);
    this.layoutNoDetail = (android.widget.RelativeLayout) bindings[8];
    this.layoutNoDetail.setTag(null);
    this.tvOpenTime.setTag(null);
    this.tvStorePhone.setTag(null);
    this.tvStoreName.setTag(null);
    setRootTag(root);
    // Sets bit 0x4, so the first pass fills every view. With no store set, that pass shows the
    // no-detail layout and hides the detail and chat layouts.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (13 == variableId) {
      setHomeActions((com.ixriren.goodshareparent.home.StoreDetailViewModel) variable);
    }
    else if (14 == variableId) {
      setStore((com.ixriren.goodshareparent.common.bean.StoreBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setHomeActions(@Nullable com.ixriren.goodshareparent.home.StoreDetailViewModel HomeActions) {
  }
  @Override
  public void setStore(@Nullable com.ixriren.goodshareparent.common.bean.StoreBean Store) {
    this.store = Store;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The score starts at 0, so a null store still gives the rating bar 0 and a score text of
    // "0.0分".
    float storeScore = 0f;
    StoreBean store = this.store;
    java.lang.String storeAddress = null;
    // 0x6 is the store bit plus the full-rebind bit.
    long storeFlags = dirtyFlags & 0x6L;
    boolean storeShowChat;
    java.lang.String storeName;
    boolean storeShowDetail;
    java.lang.String storeSubName;
    java.lang.String storeOpenTime;
    java.lang.String tvScoreText;
    java.lang.String tvAddressLabelText;
    boolean storeNoDetail;
    java.lang.String storePhone;
    java.lang.String storeMainImg;

    if (storeFlags != 0) {
      if (store != null) {
        storePhone = store.getPhone();
        storeScore = store.getScore();
        storeOpenTime = store.getOpenTime();
        storeShowChat = store.showChat();
        storeAddress = store.getAddress();
        storeName = store.getName();
        storeShowDetail = store.showDetail();
        storeSubName = store.getSubName();
        storeMainImg = store.getMainImg();
      } else {
        storePhone = null;
        storeOpenTime = null;
        storeName = null;
        storeMainImg = null;
        storeSubName = null;
        storeShowChat = false;
        storeShowDetail = false;
      }
      // For example, a score of 4.5 gives "4.5分", and the rating bar is also set to 4.5.
      tvScoreText = storeScore + "分";
      tvAddressLabelText = "地址：" + storeAddress;
      // The no-detail flag is the inverse of the detail flag, so layoutDetail and layoutNoDetail
      // get opposite visibility. A bean whose showDetail is true shows the detail layout and hides
      // the other.
      storeNoDetail = !storeShowDetail;
    } else {
      // With the store bits clear these defaults go nowhere, because every write below sits behind
      // the same storeFlags test.
      storeOpenTime = null;
      storeName = null;
      storePhone = null;
      storeSubName = null;
      storeMainImg = null;
      tvScoreText = null;
      tvAddressLabelText = null;
      storeShowChat = false;
      storeShowDetail = false;
      storeNoDetail = false;
    }
    if (storeFlags != 0) {
      com.ixriren.goodshareparent.common.ext.BindingAdapters.setVisible(this.layoutDetail, storeShowDetail);
      com.ixriren.goodshareparent.common.ext.BindingAdapters.loadImage(this.ivMainImage, storeMainImg, false, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressLabel, tvAddressLabelText);
      com.ixriren.goodshareparent.common.ext.BindingAdapters.setVisible(this.layoutChat, storeShowChat);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, storeName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubName, storeSubName);
      androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, storeScore);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, tvScoreText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, storeAddress);
      com.ixriren.goodshareparent.common.ext.BindingAdapters.setVisible(this.layoutNoDetail, storeNoDetail);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpenTime, storeOpenTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStorePhone, storePhone);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, storeName);
    }
  }
}
