/*
 * Base binding for a layout with a title view and a button; it forwards only the component, root
 * and field count to ViewDataBinding and exposes no view fields.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.view.TitleView;

public abstract class AbstractTitleBinding extends ViewDataBinding {

    protected AbstractTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button, TitleView titleView

    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }



}
