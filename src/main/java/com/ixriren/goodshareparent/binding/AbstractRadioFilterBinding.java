/*
 * Base type for a data-binding class behind a filter screen with a sort radio group, confirm and
 * cancel buttons, a drawer layout, a list and a title. It declares the selected type and filter
 * value as protected fields with abstract setters, leaving storage and rebinding to the concrete
 * binding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.common.view.TitleView;

public abstract class AbstractRadioFilterBinding extends ViewDataBinding {

    protected Integer selectedType;
    protected String filterValue;

    protected AbstractRadioFilterBinding(Object bindingComponent, View root, int localFieldCount, RadioButton btnCancel, RadioButton btnConfirm, LinearLayout drawerEndLayout, RadioButton recentlyRadioButton, RadioButton saleRadioButton, RadioGroup sortGroup, RecyclerView recyclerView, TitleView titleView, TextView tvAll, TextView tvRecommend2, TextView tvRecommend3) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setSelectedType(Integer selectedType);
    public abstract void setFilterValue(String filterValue);
}
