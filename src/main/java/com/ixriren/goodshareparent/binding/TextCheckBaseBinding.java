/*
 * Abstract base for a text-and-check-box binding that only holds a String and forwards its
 * constructor arguments to ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

public abstract class TextCheckBaseBinding extends ViewDataBinding {

    protected String text;

    protected TextCheckBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
