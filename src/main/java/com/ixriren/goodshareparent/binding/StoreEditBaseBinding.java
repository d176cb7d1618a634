/*
 * Declares the store edit form's public view references and its bindable StoreBean for a concrete
 * layout binding to fill. A subclass maps the form's views and passes them to the constructor. The
 * constructor keeps the five edit fields, the door layout, both radio buttons and three text views
 * as final fields. Changing the shown store goes through the abstract setStore, which the subclass
 * implements to record the bean and schedule a rebind.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.common.bean.StoreBean;
import com.ixriren.goodshareparent.common.view.CleanableEditText;
import com.ixriren.goodshareparent.common.view.MySpinner;
import com.ixriren.goodshareparent.common.view.TitleView;

public abstract class StoreEditBaseBinding extends ViewDataBinding {
    @NonNull
    public final CleanableEditText bedNumberEdit;
    @NonNull
    public final CleanableEditText nameEdit;
    @NonNull
    public final CleanableEditText nurseNumberEdit;
    @NonNull
    public final CleanableEditText phoneEdit;
    @NonNull
    public final CleanableEditText subNameEdit;
    @NonNull
    public final LinearLayout doorLayout;
    @NonNull
    public final RadioButton yesRadio;
    @NonNull
    public final RadioButton noRadio;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView openTimeText;
    @Bindable
    protected StoreBean store;

    protected StoreEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CleanableEditText bedNumberEdit
        , CleanableEditText nameEdit
        , CleanableEditText nurseNumberEdit
        , CleanableEditText phoneEdit
        , CleanableEditText subNameEdit
        , LinearLayout doorLayout
        , RadioButton yesRadio
        , RadioButton noRadio
        , RecyclerView rvInfoList
        , MySpinner spType
        , TitleView titleView
        , TextView addressText
        , TextView startTimeText
        , TextView openTimeText
    ) {
        // The super call must come first; the view fields are final and are assigned once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.bedNumberEdit = bedNumberEdit;
        this.nameEdit = nameEdit;
        this.nurseNumberEdit = nurseNumberEdit;
        this.phoneEdit = phoneEdit;
        this.subNameEdit = subNameEdit;
        this.doorLayout = doorLayout;
        this.yesRadio = yesRadio;
        this.noRadio = noRadio;
        this.addressText = addressText;
        this.startTimeText = startTimeText;
        this.openTimeText = openTimeText;
    }

    /**
     * An implementation must also mark the store dirty, or the next binding pass skips the views
     * and they keep showing the previous bean.
     */
    public abstract void setStore(@Nullable StoreBean store);

}
