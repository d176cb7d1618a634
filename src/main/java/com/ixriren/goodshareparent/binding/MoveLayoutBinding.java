/*
 * Abstract binding base for a move layout. After the base ViewDataBinding is set up, the
 * constructor keeps the title view, task count, record count and current task text views as public
 * fields. setMove is left abstract, with the protected move field available to implementations.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixriren.goodshareparent.common.bean.MoveBean;
import com.ixriren.goodshareparent.common.view.TitleView;

public abstract class MoveLayoutBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView taskCountView;
    public final TextView recordCountView;
    public final TextView curTaskView;
    protected MoveBean move;

    /**
     * Arguments come in this fixed order. The base ViewDataBinding is initialized first, and then
     * the four text views are assigned to the final fields.
     */
    protected MoveLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , Button actionButton, TextView titleView
            , LinearLayout layoutTop, LinearLayout layoutBottom
            , TabLayout tabLayout, TitleView titleBar
            , TextView taskCountView
            , TextView recordCountView, TextView curTaskView
            , ViewPager2 viewPager, View line) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.taskCountView = taskCountView;
        this.recordCountView = recordCountView;
        this.curTaskView = curTaskView;
    }

    /**
     * Implementations receive the MoveBean for this layout, and the move field is where they can
     * keep it.
     */
    public abstract void setMove(MoveBean Move);
}
