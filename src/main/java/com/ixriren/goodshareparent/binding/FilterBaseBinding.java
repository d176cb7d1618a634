/*
 * Abstract base for a filter screen binding that receives its views from a subclass constructor.
 * Only the binding component, the root view and the observed-field count reach ViewDataBinding,
 * and the view arguments are not kept in fields here.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.view.MySpinner;
import com.ixriren.goodshareparent.common.view.SearchView;
import com.ixriren.goodshareparent.common.view.TitleView;

public abstract class FilterBaseBinding extends ViewDataBinding
{

    protected FilterBaseBinding(Object obj, View view, int i, RelativeLayout relativelayout, SearchView searchview, MySpinner myspinner, MySpinner myspinner1, TitleView titleview, TextView textview, TextView textview1)
    {
        super(obj, view, i);
    }
}
