/*
 * Base binding for a grid cell layout that exposes its single text view and holds a nullable grid
 * item bean for a subclass to bind.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.GridItemBean;

public abstract class AbstractGridItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;


    protected AbstractGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }


    /**
     * Null until assigned, so any code that reads it must handle the empty case.
     */
    @Nullable
    protected GridItemBean gridItem;

}
