/*
 * Abstract base for grid item bindings. It keeps the bound GridItemBean for subclasses and exposes
 * the ImageView passed by the subclass constructor as a public final icon field.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.GridItemBean;

public abstract class GridItemBaseBinding extends ViewDataBinding {

    protected GridItemBean gridItem;

    public final ImageView iconView;

    protected GridItemBaseBinding(Object  _bindingComponent, View  _root, int _localFieldCount
        , ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }

}
