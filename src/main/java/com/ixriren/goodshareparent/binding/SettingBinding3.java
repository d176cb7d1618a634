/*
 * Abstract base for a settings screen binding: it declares the SettingVM field for subclasses and
 * forwards the component, root and field count to ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.view.TitleView;
import com.ixriren.goodshareparent.mine.setting.SettingVM;

public abstract class SettingBinding3 extends ViewDataBinding {

    protected SettingVM vm;

    protected SettingBinding3(Object bindingComponent, View root, int localFieldCount
        , TitleView titleView
        , android.widget.TextView tvName
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
