/*
 * Base for a title layout's binding: its constructor takes the mapped TitleView and hands the
 * remaining arguments to ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.view.TitleView;

public abstract class TitleAddBaseBinding extends ViewDataBinding {

    protected TitleAddBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
