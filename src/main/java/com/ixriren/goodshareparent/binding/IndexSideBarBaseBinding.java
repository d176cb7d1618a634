/*
 * Abstract data-binding base whose constructor receives a non-null IndexSideBar, RecyclerView and
 * hint TextView, and forwards the binding component, root and local field count to
 * ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.common.view.IndexSideBar;

public abstract class IndexSideBarBaseBinding extends ViewDataBinding {
    protected IndexSideBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull IndexSideBar indexbar, @NonNull RecyclerView rvList, @NonNull TextView tvSideBarHint) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
