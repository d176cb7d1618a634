/*
 * Abstract base for a binding that shows a StoreBean: it holds the bound store and keeps the image
 * view and the name, address, distance, price and rating text views as public fields. Subclasses
 * implement setStore to receive the bean and drive their own binding pass.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.StoreBean;
import com.ixriren.goodshareparent.common.view.TitleView;

public abstract class StoreBaseBinding extends ViewDataBinding {
	protected StoreBean store;
	public final ImageView storeImage;
	public final TextView storeName;
	public final TextView storeAddress;
	public final TextView storeDistance;
	public final TextView storePrice;
	public final TextView storeRating;

	public abstract void setStore(StoreBean store);

	/**
	 * Argument order follows the subclass's bindings array; only the six views named as fields are
	 * assigned.
	 */
	protected StoreBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView textView1, ImageView storeImage, ViewBinder includedLayout, TextView storeName, TitleView titleView, TextView textView3, TextView textView4, TextView textView5, TextView storeAddress, TextView storeDistance, TextView textView8, TextView textView9, TextView storePrice, TextView storeRating) {
		super(bindingComponent, root, localFieldCount);
		this.storeImage = storeImage;
		this.storeName = storeName;
		this.storeAddress = storeAddress;
		this.storeDistance = storeDistance;
		this.storePrice = storePrice;
		this.storeRating = storeRating;
	}
}
