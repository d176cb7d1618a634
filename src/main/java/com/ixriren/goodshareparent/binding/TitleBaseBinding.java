/*
 * Abstract data-binding base whose constructor takes a non-null TitleView from its subclass and
 * forwards the binding component, root and local field count to ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.view.TitleView;

public abstract class TitleBaseBinding extends ViewDataBinding {
    protected TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
