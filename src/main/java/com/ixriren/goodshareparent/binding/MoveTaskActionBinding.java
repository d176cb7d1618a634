/*
 * Abstract base for an action binding with a cancel button and a confirm button, plus nullable
 * MoveTaskBean and Boolean selected fields that subclasses read when binding. The constructor
 * stores both buttons and forwards the rest to ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.MoveTaskBean;

public abstract class MoveTaskActionBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnConfirm;
    @Nullable
    protected MoveTaskBean moveTask;
    @Nullable
    protected Boolean selected;


    protected MoveTaskActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCancel
        , Button btnConfirm
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.btnCancel = btnCancel;

        this.btnConfirm = btnConfirm;



    }
}
