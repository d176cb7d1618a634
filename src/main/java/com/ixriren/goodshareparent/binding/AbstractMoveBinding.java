/*
 * Base type for a data-binding class that shows one ranked move item with its image and four text
 * views. The item, a visibility flag, a count and a sort type are protected fields with abstract
 * setters, so each concrete binding decides how a change to any of them reaches the views.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.move.model.MoveRankItem;

public abstract class AbstractMoveBinding extends ViewDataBinding {

    protected AbstractMoveBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, RecyclerView recyclerView, TextView titleText, TextView extraText1, TextView extraText2, TextView subtitleText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public final ImageView imageView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * Returns whatever item a subclass last stored in the field, or null if none has been stored.
     */
    public MoveRankItem getMoveItem() {
        return this.moveItem;
    }
    public abstract void setVisible(Boolean visible);
    public abstract void setCount(Integer count);
    public abstract void setSortType(Integer sortType);
    public abstract void setMoveItem(MoveRankItem moveItem);
    protected Boolean visible;
    protected Integer count;
    protected MoveRankItem moveItem;
    protected Integer sortType;
}
