/*
 * Abstract base for a store tag binding that holds the StoreTagBean and exposes the text view for
 * the tag name.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.StoreTagBean;

public abstract class StoreTagBaseBinding extends ViewDataBinding {

    protected StoreTagBean tag;

    public final TextView tagNameText;

    protected StoreTagBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tagNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagNameText = tagNameText;
    }
}
