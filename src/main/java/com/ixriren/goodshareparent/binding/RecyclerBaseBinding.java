/*
 * Gives a list layout's binding a public final reference to its RecyclerView, set once from the
 * view that a subclass maps and passes into the constructor.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
