/*
 * Binds an order-detail layout from four inputs: an OrderBean, a ServiceBean, a title string and a
 * subtitle string. Each setter stores its value, ORs its own dirty bit (order 0x2, service 0x4,
 * subtitle 0x8, title 0x10) and requests a rebind, while invalidateAll sets 0x20. executeBindings
 * takes and clears the bits under the lock, then masks them per view group so that only views
 * whose inputs changed are rewritten. The groups are the order totals, the paid-detail line built
 * from order and subtitle, the title, and the service texts.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.OrderBean;
import com.ixriren.goodshareparent.common.bean.ServiceBean;

public class OrderDetailBinding extends ServiceOrderBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.line1, 10);
    sViewsWithIds.put(R.id.line2, 11);
    sViewsWithIds.put(R.id.line3, 12);
    sViewsWithIds.put(R.id.tvName1, 13);
    sViewsWithIds.put(R.id.tvAdd, 14);
    sViewsWithIds.put(R.id.tvCoupon, 15);
  }
  @NonNull
  private final android.widget.LinearLayout layoutContainer;
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.RelativeLayout relativeContainer;
  @NonNull
  private final android.widget.TextView tvTotalMoney;
  @NonNull
  private final android.widget.RelativeLayout layoutCoupon;
  @NonNull
  private final android.widget.TextView tvPayedDetail;
  @NonNull
  private final android.widget.TextView tvPayedMoney;

  public OrderDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private OrderDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[10] != null ? com.ixriren.goodshareparent.binding.ViewBinder.from((android.view.View) bindings[10]) : null
        , (android.view.View) bindings[11] != null ? com.ixriren.goodshareparent.binding.ViewBinder.from((android.view.View) bindings[11]) : null
        , (android.view.View) bindings[12] != null ? com.ixriren.goodshareparent.binding.ViewBinder.from((android.view.View) bindings[12]) : null
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.layoutContainer = (android.widget.LinearLayout) bindings[0];
    this.layoutContainer.setTag(null);
    this.relativeContainer = (android.widget.RelativeLayout) bindings[1];
    this.relativeContainer.setTag(null);
    this.tvTotalMoney = (android.widget.TextView) bindings[5];
    this.tvTotalMoney.setTag(null);
    this.layoutCoupon = (android.widget.RelativeLayout) bindings[6];
    this.layoutCoupon.setTag(null);
    this.tvPayedDetail = (android.widget.TextView) bindings[8];
    this.tvPayedDetail.setTag(null);
    this.tvPayedMoney = (android.widget.TextView) bindings[9];
    this.tvPayedMoney.setTag(null);
    this.tvTitle.setTag(null);
    this.tvPrice.setTag(null);
    this.tvCount.setTag(null);
    this.tvStatus.setTag(null);
    setRootTag(root);
    // Starts with the full-rebind bit 0x20, so the first pass fills every bound view.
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
        mDirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 13, 14, 8, 3 and 2 map to the five setters. Any other id returns false.
    if (13 == variableId) {
      setOrderListViewModel((com.ixriren.goodshareparent.mine.order.OrderListViewModel) variable);
    }
    else if (14 == variableId) {
      setOrder((com.ixriren.goodshareparent.common.bean.OrderBean) variable);
    }
    else if (8 == variableId) {
      setService((com.ixriren.goodshareparent.common.bean.ServiceBean) variable);
    }
    else if (3 == variableId) {
      setSubtitle((java.lang.String) variable);
    }
    else if (2 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setOrderListViewModel(@Nullable com.ixriren.goodshareparent.mine.order.OrderListViewModel OrderListViewModel) {
  }
  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.titleText = Title;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(@Nullable java.lang.String Subtitle) {
    this.subtitleText = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setService(@Nullable com.ixriren.goodshareparent.common.bean.ServiceBean Service) {
    this.serviceBean = Service;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setOrder(@Nullable com.ixriren.goodshareparent.common.bean.OrderBean Order) {
    this.orderBean = Order;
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
    OrderBean orderBean = this.orderBean;
    ServiceBean serviceBean = this.serviceBean;
    java.lang.String subtitleText = this.subtitleText;
    java.lang.String titleText = this.titleText;
    // 0x2a combines the order bit (0x2), the subtitle bit (0x8) and full rebind (0x20), which are
    // the inputs of the paid-detail text.
    long orderFlags = dirtyFlags & 0x2aL;
    java.lang.Integer orderBeanNumber;
    java.lang.String totalMoneyText;
    java.lang.Float orderBeanPayedMoney;
    java.lang.String payedDetailText;

    if (orderFlags != 0) {
      // Total money and item number depend on the order alone, so only 0x22 is tested here. On a
      // subtitle-only change they are left null, and their views are not touched, because the
      // writes below use the same 0x22 test.
      if ((dirtyFlags & 0x22L) != 0) {
        java.lang.Float orderBeanTotalMoney;
        if (orderBean != null) {
          orderBeanTotalMoney = orderBean.getTotalMoney();
          orderBeanNumber = orderBean.getNumber();
        } else {
          orderBeanTotalMoney = null;
          orderBeanNumber = null;
        }
        // For example, a total of 12.5 gives "12.5元".
        totalMoneyText = orderBeanTotalMoney + "元";
      } else {
        totalMoneyText = null;
        orderBeanNumber = null;
      }
      if (orderBean != null) {
        // The paid amount is read whenever orderFlags is set, because the paid-detail text needs
        // it even on a subtitle-only change.
        orderBeanPayedMoney = orderBean.getPayedMoney();
      } else {
        orderBeanPayedMoney = null;
      }
      // "¥<paid>\n(已优惠:¥<discount>)"
      payedDetailText = "¥" + orderBeanPayedMoney + "\n(已优惠:¥" + subtitleText + ")";
    } else {
      orderBeanPayedMoney = null;
      payedDetailText = null;
      totalMoneyText = null;
      orderBeanNumber = null;
    }
    // 0x24 is the service bit plus full rebind.
    long serviceFlags = dirtyFlags & 0x24L;
    java.lang.String serviceBeanName;
    java.lang.String serviceBeanRealPriceText;
    if (serviceFlags != 0) {
      java.lang.String serviceBeanRealPrice;
      if (serviceBean != null) {
        serviceBeanName = serviceBean.getName();
        serviceBeanRealPrice = serviceBean.getRealPrice();
      } else {
        serviceBeanRealPrice = null;
        serviceBeanName = null;
      }
      // For example, a real price of "30" gives "30元".
      serviceBeanRealPriceText = serviceBeanRealPrice + "元";
    } else {
      serviceBeanRealPriceText = null;
      serviceBeanName = null;
    }
    // 0x30 is the title bit plus full rebind. For example, the title "5" is shown as "-5".
    long titleFlags = dirtyFlags & 0x30L;
    java.lang.String titleDisplayText = titleFlags != 0 ? "-" + titleText : null;

    // Trace for a subtitle-only change: dirtyFlags is 0x8, so this block and the title and service
    // blocks are skipped, and only the paid-detail text below is rewritten.
    if ((dirtyFlags & 0x22L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalMoney, totalMoneyText);
      com.ixriren.goodshareparent.common.ext.BindingAdapters.setTextAsString(this.tvPayedMoney, orderBeanPayedMoney);
      com.ixriren.goodshareparent.common.ext.BindingAdapters.setTextAsString(this.tvCount, orderBeanNumber);
    }
    if (orderFlags != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayedDetail, payedDetailText);
    }
    if (titleFlags != 0) {
      com.ixriren.goodshareparent.common.ext.BindingAdapters.setTextAsString(this.tvTitle, titleDisplayText);
    }
    if (serviceFlags != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, serviceBeanName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, serviceBeanRealPriceText);
    }
  }
}
