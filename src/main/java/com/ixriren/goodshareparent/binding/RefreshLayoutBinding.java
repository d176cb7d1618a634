/*
 * Abstract base for a layout with a SwipeRefreshLayout and a RecyclerView. It stores and exposes
 * the refresh layout, and it passes the root and local field count to ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshLayoutBinding extends ViewDataBinding {

    public final SwipeRefreshLayout refreshLayout;

    protected RefreshLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
    }
}
