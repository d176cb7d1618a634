/*
 * Accepts a RecyclerView from subclasses but passes only the binding component, root and local
 * field count to ViewDataBinding, keeping no reference to the list.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {


    protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
