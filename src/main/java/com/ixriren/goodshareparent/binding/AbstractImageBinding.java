/*
 * Base type for a binding whose whole layout is one ImageView; the concrete binding loads an image
 * into it from the text field.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageBinding extends ViewDataBinding {

    protected AbstractImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

    public final ImageView image;
    protected String text;
}
