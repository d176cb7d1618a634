/*
 * Abstract data-binding base for a move row. It keeps the title TextView public, holds a MoveBean
 * for subclasses, and requires each subclass to supply setMove. The constructor also receives
 * count, price and state TextViews and forwards the other arguments to ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.MoveBean;

public abstract class MoveBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    protected MoveBean move;

    protected MoveBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , 
        TextView countText
        , TextView priceText
        , TextView stateText
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setMove(@Nullable MoveBean move);

}
