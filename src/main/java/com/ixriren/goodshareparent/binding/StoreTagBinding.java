/*
 * Abstract base for a tag item binding with no views of its own, only a nullable StoreTagBean
 * field. Its constructor forwards its arguments to ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.StoreTagBean;

/**
 * 标签item databinding base
 */

public abstract class StoreTagBinding extends ViewDataBinding {
    @Nullable
    protected StoreTagBean storeTag;


    protected StoreTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);




    }
}
