/*
 * Abstract base for a binding that holds an imageUrl string and keeps the
 * SelectableRoundedImageView passed by a subclass as roundImage.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.view.SelectableRoundedImageView;

public abstract class ImageBaseBinding2 extends ViewDataBinding {
	/**
	 * Protected, so a subclass can read it during its binding pass.
	 */
	protected String imageUrl;

	public final SelectableRoundedImageView roundImage;

	protected ImageBaseBinding2(Object bindingComponent, View root, int localFieldCount, ImageView imageView, SelectableRoundedImageView roundImage) {
		super(bindingComponent, root, localFieldCount);
		this.roundImage = roundImage;
	}

}
