/*
 * Abstract base for a grid cell binding that keeps one icon view, supplied through the
 * constructor, and a nullable GridItemBean field that subclasses bind from.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.GridItemBean;

public abstract class GridItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @Nullable
    protected GridItemBean gridItem;


    protected GridItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.ivIcon = ivIcon;



    }
}
