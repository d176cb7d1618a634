/*
 * Shows three notification settings as checkboxes read from SpUtil.INSTANCE, below a TitleView
 * found by id and handed to TitleBaseBinding. The checkboxes are written only when flag 0x2 is
 * set, which happens in invalidateAll, including the call the constructor makes. setVariable
 * accepts a SettingVM under variable id 13.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.util.SpUtil;
import com.ixriren.goodshareparent.common.view.TitleView;
import com.ixriren.goodshareparent.mine.setting.SettingVM;

public class SettingBinding extends TitleBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The TitleView is found by id into slot 4, while the root and the three checkboxes are
        // located by their binding tags.
        sViewsWithIds.put(R.id.titleView, 4);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final CheckBox pushCheck;
    @NonNull
    private final CheckBox soundCheck;
    @NonNull
    private final CheckBox vibrateCheck;

    public SettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: container at 0, the push, sound and vibrate checkboxes at 1, 2 and 3, and
        // the title view at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TitleView) bindings[4]
            );
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        pushCheck = (CheckBox) bindings[1];
        pushCheck.setTag(null);
        soundCheck = (CheckBox) bindings[2];
        soundCheck.setTag(null);
        vibrateCheck = (CheckBox) bindings[3];
        vibrateCheck.setTag(null);
        setRootTag(root);
        // This call sets 0x2, so the first executeBindings loads all three stored values into the
        // checkboxes.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // hasPendingBindings stays true from invalidateAll until the next executeBindings
            // clears the word.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the generated BR id of the vm variable
        if (13 == variableId) {
            setVm((SettingVM) variable);
        }
        else {
            // Ids other than 13 return false, which tells the caller this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable SettingVM Vm) {}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot and reset happen together under the lock, so an invalidateAll during
            // the pass leaves 0x2 set for another pass.
            this.dirtyFlags = 0;
        }
        // 0x2L is set only by invalidateAll
        if ((dirtyFlags & 0x2L) != 0) {
                // The checkboxes show stored settings only as of the last invalidateAll, so a
                // later change appears only after another invalidateAll. Push maps to
                // getNotifyOrder, sound to getNotifyInteractive and vibrate to getNotifySystem.
                CompoundButtonBindingAdapter.setChecked(this.pushCheck, SpUtil.INSTANCE.getNotifyOrder());

                CompoundButtonBindingAdapter.setChecked(this.soundCheck, SpUtil.INSTANCE.getNotifyInteractive());

                CompoundButtonBindingAdapter.setChecked(this.vibrateCheck, SpUtil.INSTANCE.getNotifySystem());
        }
    }
}
