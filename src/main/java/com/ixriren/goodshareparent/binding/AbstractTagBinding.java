/*
 * Base binding for a layout whose constructor receives a tag flow layout and which holds a
 * nullable store tag bean for a subclass to bind.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.StoreTagBean;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class AbstractTagBinding extends ViewDataBinding {

    protected AbstractTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TagFlowLayout tagFlowLayout

    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }



    @Nullable
    protected StoreTagBean storeTag;

}
