/*
 * Base type for a data-binding class whose layout holds a search view and a title view; it adds no
 * fields or binding logic of its own.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.view.SearchView;
import com.ixriren.goodshareparent.common.view.TitleView;

public abstract class AbstractSearchTitleBinding extends ViewDataBinding {

    protected AbstractSearchTitleBinding(Object bindingComponent, View root, int localFieldCount, SearchView searchView, TitleView titleView) {
        super(bindingComponent, root, localFieldCount);
    }
}
