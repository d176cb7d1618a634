/*
 * Binds a CouponInfoBean to a coupon row. setCouponInfo stores the bean, sets bit 1 of mDirtyFlags
 * and requests a rebind. executeBindings later reads the store, coupon and service beans, derives
 * display strings and pushes them into the row's views. The inherited view fields are filled from
 * the array that mapBindings builds from the layout, and invalidateAll forces a full pass.
 * mDirtyFlags is shared by the setter, the binding pass and hasPendingBindings, and is read or
 * changed only under a lock on this.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.CouponBean;
import com.ixriren.goodshareparent.common.bean.CouponInfoBean;
import com.ixriren.goodshareparent.common.bean.ServiceBean;
import com.ixriren.goodshareparent.common.bean.StoreBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;

public class CouponItemBinding2 extends CouponItemBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps layout view ids to slots 9 to 12 of the bindings array for the views that take no bound
	 * data, so mapBindings can place them by id; the slots match the casts in the private
	 * constructor.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Bit 1 means the coupon variable changed and bit 2 means invalidateAll was called;
	 * executeBindings acts when either is set (mask 0x3). The -1 start value is overwritten with 2
	 * by the constructor's invalidateAll call.
	 */
	private long mDirtyFlags = -1L;
	private final RelativeLayout rootLayout;

	public CouponItemBinding2(DataBindingComponent bindingComponent, View root) {
		// 13 is the size of the bindings array: root slot 0 plus slots 1 to 12 that the private
		// constructor casts.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only variable id 14 is handled; any other id returns false so the caller knows this
		// binding did not take it.
		if (14 == variableId) {
			setCouponInfo((CouponInfoBean)variable);
			return true;
		}
		return false;
	}

	public void setCouponInfo(CouponInfoBean couponInfo) {
		this.coupon = couponInfo;
		// The lock keeps this flag update from racing with executeBindings, which reads and clears
		// the same field under the same lock.
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		// Reading the field once into a local keeps every lookup in this pass on the same bean
		// even if setCouponInfo runs meanwhile.
		CouponInfoBean couponInfo = this.coupon;
		String cannotUseDesc = null;
		String storeName = null;
		Object discount = null;
		boolean storeNameMissing = false;
		String title = null;
		boolean discountMissing = false;
		String useLimit = null;
		boolean hasDiscount = false;
		boolean hasServiceName = false;
		String dateRange = null;
		boolean serviceNameMissing = false;
		String serviceName = null;
		String valueType = null;
		if ((dirtyFlags & 0x3) != 0L) {
			StoreBean store = null;
			CouponBean couponBean = null;
			ServiceBean service = null;
			// Each step of the getter chain is null-guarded, so a null couponInfo leaves store,
			// coupon and service null and every derived string stays null instead of throwing.
			if (couponInfo != null) {
				store = couponInfo.getStore();
				cannotUseDesc = couponInfo.getCannotUseDesc();
				couponBean = couponInfo.getCoupon();
				service = couponInfo.getService();
			}
			if (store != null) {
				storeName = store.getName();
			}
			String startDate = null;
			String endDate = null;
			if (couponBean != null) {
				startDate = couponBean.getStartDate();
				endDate = couponBean.getEndDate();
				useLimit = couponBean.getUseLimit();
				discount = couponBean.getDiscount();
				valueType = couponBean.getValueType();
				title = couponBean.getTitle();
			}
			if (service != null) {
				serviceName = service.getName();
			}
			storeNameMissing = storeName == null;
			// String concatenation turns a null date into the text null, so a null coupon bean
			// yields "null - null"; a start of "S" and an end of "E" give "S - E".
			String startText = startDate + " - ";
			discountMissing = discount == null;
			hasDiscount = discount != null;
			hasServiceName = serviceName != null;
			serviceNameMissing = serviceName == null;
			if ((dirtyFlags & 0x3) != 0L)
				dirtyFlags |= storeNameMissing ? 128L : 64L;
			if ((dirtyFlags & 0x3) != 0L)
				dirtyFlags |= discountMissing ? 32L : 16L;
			if ((dirtyFlags & 0x3) != 0L)
				dirtyFlags |= serviceNameMissing ? 8L : 4L;
			dateRange = startText + endDate;
		}
		String storeText = null;
		Object discountText = null;
		String serviceText = null;
		if ((dirtyFlags & 0x3) != 0L) {
			// Missing store or service names become empty strings and a missing discount falls
			// back to a fixed label, so these three values are never null when bound.
			storeText = storeNameMissing ? "" : storeName;
			discountText = discountMissing ? "\u514d\u8d39\u5238" : discount;
			serviceText = serviceNameMissing ? "" : serviceName;
		}
		if ((dirtyFlags & 0x3) != 0L) {
			// Targets follow the layout slots rather than the field names: priceText gets the
			// service name, timeText the store name and statusText the date range.
			TextViewBindingAdapter.setText(this.titleText, title);
			TextViewBindingAdapter.setText(this.codeText, cannotUseDesc);
			TextViewBindingAdapter.setText(this.priceText, serviceText);
			BindingAdapters.setVisible(this.priceText, hasServiceName);
			TextViewBindingAdapter.setText(this.timeText, storeText);
			TextViewBindingAdapter.setText(this.statusText, dateRange);
			TextViewBindingAdapter.setText(this.limitText, useLimit);
			// discountText is typed Object because it holds either the coupon's discount value or
			// the fallback string; it is handed to BindingAdapters.setDiscount unchanged.
			BindingAdapters.setDiscount(this.scopeText, discountText);
			TextViewBindingAdapter.setText(this.expireText, valueType);
			BindingAdapters.setVisible(this.expireText, hasDiscount);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L)
				return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Writing exactly 2 drops any pending bit 1, which loses nothing because bit 2 alone
			// passes the 0x3 test and rebinds every view.
			this.mDirtyFlags = 2L;
		}
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The local field count is 0, so no observable fields are registered and there is never a
		// field change to handle.
		return false;
	}

	private CouponItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0 is the root, slots 1 to 8 are the text views bound in executeBindings and slots 9
		// to 12 are the id-mapped views from the static block.
		super(bindingComponent, root, 0, (Button)bindings[10], (CheckBox)bindings[12], (ImageView)bindings[11], (View)bindings[9], (TextView)bindings[4], (TextView)bindings[8], (TextView)bindings[7], (TextView)bindings[6], (TextView)bindings[5], (TextView)bindings[3], (TextView)bindings[1], (TextView)bindings[2]);
		this.rootLayout = ((RelativeLayout)bindings[0]);
		// mapBindings locates bound views through their tags; clearing them afterwards leaves
		// those tags null.
		this.rootLayout.setTag(null);
		this.titleText.setTag(null);
		this.codeText.setTag(null);
		this.priceText.setTag(null);
		this.timeText.setTag(null);
		this.statusText.setTag(null);
		this.limitText.setTag(null);
		this.scopeText.setTag(null);
		this.expireText.setTag(null);
		// setRootTag links root to this binding; invalidateAll then schedules a first full pass,
		// which binds the null-coupon fallbacks until setCouponInfo is called.
		setRootTag(root);
		invalidateAll();
	}

	static {
		sViewsWithIds.put(R.id.line, 9);
		sViewsWithIds.put(R.id.btnChange, 10);
		sViewsWithIds.put(R.id.ivState, 11);
		sViewsWithIds.put(R.id.cbUse, 12);
	}
}
