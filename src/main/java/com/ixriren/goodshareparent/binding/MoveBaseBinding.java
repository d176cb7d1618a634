/*
 * Exposes the ivCover ImageView and a protected MoveBean field; each concrete subclass must
 * implement setMove to receive the bean, and the constructor stores the view after the superclass
 * setup.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.MoveBean;

public abstract class MoveBaseBinding extends ViewDataBinding {


    // views
    public final ImageView ivCover;

    // variables
    protected MoveBean move;


    protected MoveBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCover
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.ivCover = ivCover;
    }
    public abstract void setMove(MoveBean move);

}
