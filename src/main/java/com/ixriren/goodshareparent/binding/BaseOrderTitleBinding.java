/*
 * Abstract base for an order-category header binding. It exposes the header's RelativeLayout and
 * title TextView, and it holds the MenuSection whose title a subclass shows.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.mine.bean.MenuSection;

public abstract class BaseOrderTitleBinding extends ViewDataBinding {

    public final RelativeLayout root;

    public final TextView title;

    /**
     * OrderListBinding.setOrderCategory sets this field, and its title fills the title view when
     * bindings run.
     */
    protected MenuSection mOrderCategory;

    protected BaseOrderTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RelativeLayout root, RecyclerView rvGrid, TextView tvAllOrder,
                                    TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.title = title;
    }
}
