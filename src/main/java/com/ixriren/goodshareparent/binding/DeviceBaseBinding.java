/*
 * Abstract base for a binding that shows a DeviceBean: it holds the bound device and keeps the
 * device image view a subclass passes in.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.DeviceBean;

public abstract class DeviceBaseBinding extends ViewDataBinding {

	protected DeviceBean device;

	public final ImageView deviceImage;

	protected DeviceBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView deviceImage) {
		super(bindingComponent, root, localFieldCount);
		this.deviceImage = deviceImage;
	}
}
