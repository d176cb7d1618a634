/*
 * Holds a protected MoveTaskBean and requires subclasses to implement setTask, as
 * SendCommentBinding does by storing the bean and requesting a rebind; the constructor takes an
 * EditText, RecyclerView and TitleView but keeps none.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.common.bean.MoveTaskBean;
import com.ixriren.goodshareparent.common.view.TitleView;

public abstract class MoveTaskBaseBinding extends ViewDataBinding {


    // variables
    protected MoveTaskBean task;


    protected MoveTaskBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etRecord
        , RecyclerView rvList
        , TitleView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);

    }
    public abstract void setTask(MoveTaskBean task);

}
