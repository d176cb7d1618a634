/*
 * Abstract base for a store item binding: it exposes the cover image view as a public final field
 * and declares the StoreBean field a subclass binds.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StoreItemBinding2 extends ViewDataBinding {

    public final android.widget.ImageView ivCover;
    protected com.ixriren.goodshareparent.common.bean.StoreBean store;

    protected StoreItemBinding2(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivCover
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivCover = ivCover;
    }
}
