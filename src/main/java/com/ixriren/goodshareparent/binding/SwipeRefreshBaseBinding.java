/*
 * Abstract data-binding base that exposes the SwipeRefreshLayout given by its subclass as the
 * public swipeRefresh field. The constructor also receives a RecyclerView and forwards the binding
 * component, root and field count to ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeRefreshBaseBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    protected SwipeRefreshBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , 
        SwipeRefreshLayout swipeRefresh, RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
    }
}
