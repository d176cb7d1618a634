/*
 * Abstract base for a pull-to-refresh list binding. The constructor receives the
 * SwipeRefreshLayout, the RecyclerView and a TextView, but forwards only the binding component,
 * the root view and the field count to ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding
{

    protected RefreshListBaseBinding(Object obj, View view, int i, SwipeRefreshLayout swiperefreshlayout, RecyclerView recyclerview, TextView textview)
    {
        super(obj, view, i);
    }
}
