/*
 * Exposes a RelativeLayout root plus title and content TextViews, and keeps a protected
 * MoveTaskRecord for subclasses to bind. The constructor takes the layout first, then title and
 * content, storing each after ViewDataBinding has set up the component and root.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.move.model.MoveTaskRecord;

public abstract class RelativeBaseBinding extends ViewDataBinding {


    // views
    public final TextView tvTitle;
    public final TextView tvContent;
    public final RelativeLayout rootLayout;

    // variables
    protected MoveTaskRecord viewModel;


    protected RelativeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , TextView tvTitle
        , TextView tvContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.rootLayout = rootLayout;
    }

}
