/*
 * Abstract data-binding base that keeps one ImageView passed in by its subclass and a nullable
 * text string for subclasses to set. The binding component, root and field count go to
 * ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    @Nullable
    protected String text;

    protected ImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

}
