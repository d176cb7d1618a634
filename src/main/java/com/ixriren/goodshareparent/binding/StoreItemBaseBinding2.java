/*
 * Abstract base for store item bindings. Subclasses implement setStoreBean and keep the bean in
 * the protected field, which getStoreBean returns; it is null until a bean is set.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.common.bean.StoreBean;

public abstract class StoreItemBaseBinding2 extends ViewDataBinding {

    public abstract void setStoreBean(@Nullable StoreBean StoreBean);

    protected StoreBean storeBean;

    @Nullable
    public StoreBean getStoreBean() {
        return storeBean;
    }

    protected StoreItemBaseBinding2(Object  _bindingComponent, View  _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
