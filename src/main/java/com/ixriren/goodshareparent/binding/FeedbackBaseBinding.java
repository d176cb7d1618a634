/*
 * Abstract data-binding base for a feedback form layout. Its constructor receives the content
 * EditText, a CleanableEditText for the phone, a RecyclerView, a type Spinner and two TextViews,
 * and forwards the binding component, root and local field count to ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.common.view.CleanableEditText;

public abstract class FeedbackBaseBinding extends ViewDataBinding {
    protected FeedbackBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , 
        EditText etContent, CleanableEditText etPhone, RecyclerView rvList, Spinner spType, TextView tvPhone, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
