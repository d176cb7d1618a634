/*
 * Abstract base for a move task binding. It stores a primary and a secondary text view and a
 * nullable MoveTaskBean, and subclasses implement setMoveTask, the only abstract method here.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.MoveTaskBean;

public abstract class MoveTaskBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvPrimary;
    @NonNull
    public final TextView tvSecondary;
    @Nullable
    protected MoveTaskBean moveTask;


    protected MoveTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvPrimary
        , TextView tvSecondary
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.tvPrimary = tvPrimary;

        this.tvSecondary = tvSecondary;



    }
    public abstract void setMoveTask(@Nullable MoveTaskBean moveTask);
}
