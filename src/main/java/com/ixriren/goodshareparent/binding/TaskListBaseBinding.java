/*
 * Abstract base for a task list screen binding that forwards its constructor arguments to
 * ViewDataBinding and requires subclasses to supply setTask for a MoveTaskListViewModel.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.common.view.TitleView;
import com.ixriren.goodshareparent.move.MoveTaskListViewModel;

public abstract class TaskListBaseBinding extends ViewDataBinding {

    protected TaskListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvList, TitleView titleView, TextView tvTaskProgress) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTask(MoveTaskListViewModel task);
}
