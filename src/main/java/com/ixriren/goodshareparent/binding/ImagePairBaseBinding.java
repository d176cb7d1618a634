/*
 * Holds two ImageViews, ivLeft and ivRight, plus a protected untyped data field for subclasses;
 * the constructor keeps both views once ViewDataBinding has set up the component and root.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBaseBinding extends ViewDataBinding {


    // views
    public final ImageView ivLeft;
    public final ImageView ivRight;

    // variables
    protected Object data;


    protected ImagePairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivLeft
        , ImageView ivRight
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
    }

}
