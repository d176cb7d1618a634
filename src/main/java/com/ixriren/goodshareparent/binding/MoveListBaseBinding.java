/*
 * Abstract base for a list screen binding; its constructor receives a list, radio buttons, a
 * refresh layout and a count view, and passes only the component, root and local field count to
 * ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MoveListBaseBinding extends ViewDataBinding {

    protected MoveListBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView moverList
        , android.widget.RadioButton normalRb
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.widget.RadioButton timeRb
        , android.widget.TextView tvCommentNum
        , android.widget.RadioButton zanRb
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
