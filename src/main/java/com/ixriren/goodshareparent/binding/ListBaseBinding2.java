/*
 * Abstract base for a list screen binding. Its constructor takes a RecyclerView and a TitleView
 * but passes only the binding component, the root view and the field count to ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.common.view.TitleView;

public abstract class ListBaseBinding2 extends ViewDataBinding
{

    protected ListBaseBinding2(Object obj, View view, int i, RecyclerView recyclerview, TitleView titleview)
    {
        super(obj, view, i);
    }
}
