/*
 * Abstract base for a move screen binding: it holds the bound MoveBean, MoveTaskBean and
 * MoveRecordBean and keeps titleText, actionButton, statusText and rootLayout as public fields.
 * Subclasses implement setMove, setMoveTask and setPresenter, which receive the beans and the
 * MoveViewModel.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.common.bean.MoveBean;
import com.ixriren.goodshareparent.common.bean.MoveRecordBean;
import com.ixriren.goodshareparent.common.bean.MoveTaskBean;
import com.ixriren.goodshareparent.common.view.TitleView;
import com.ixriren.goodshareparent.move.MoveViewModel;

public abstract class MoveBaseBinding4 extends ViewDataBinding {
	protected MoveBean move;

	protected MoveTaskBean moveTask;

	/**
	 * Unlike move and moveTask, this field has no abstract setter here.
	 */
	protected MoveRecordBean moveRecord;

	public final TextView titleText;

	public final Button actionButton;

	public final TextView statusText;

	public final RelativeLayout rootLayout;

	public abstract void setMoveTask(MoveTaskBean moveTask);

	public abstract void setPresenter(MoveViewModel viewModel);

	public abstract void setMove(MoveBean move);

	/**
	 * Argument order is the order in which a subclass passes views from its bindings array; only
	 * the four public fields are assigned.
	 */
	protected MoveBaseBinding4(Object bindingComponent, View root, int localFieldCount, TextView titleText, Button actionButton, TextView textView2, TextView statusText, RelativeLayout rootLayout, RecyclerView recyclerView, TitleView titleView, TextView textView4, TextView textView5) {
		super(bindingComponent, root, localFieldCount);
		this.titleText = titleText;
		this.actionButton = actionButton;
		this.statusText = statusText;
		this.rootLayout = rootLayout;
	}
}
