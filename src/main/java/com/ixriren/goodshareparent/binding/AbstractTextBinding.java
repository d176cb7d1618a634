/*
 * Base binding for a layout with one text view, exposed as a public final field, plus a nullable
 * string that a subclass can bind into it.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;


    protected AbstractTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }


    @Nullable
    protected String text;

}
