/*
 * Abstract data-binding base for a move record row. It exposes an image, a name TextView and a
 * time TextView, and holds a nullable MoveRankItem for subclasses to bind. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding before keeping the
 * three views.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.move.model.MoveRankItem;

public abstract class MoveRecordBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;

    @Nullable
    protected MoveRankItem moveTask;

    protected MoveRecordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , 
        ImageView image, TextView nameText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.nameText = nameText;
        this.timeText = timeText;
    }

}
