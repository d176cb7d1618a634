/*
 * Provides a bindable String slot, text, which a concrete layout binding assigns from its setter
 * and reads when it binds its views.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StringBaseBinding extends ViewDataBinding {
    @Bindable
    protected String text;

    protected StringBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
