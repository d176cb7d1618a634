/*
 * Binds a password-setting layout to SettingBinding2, handing it two CleanableEditText fields,
 * their labels and containers, a tip text, the password tip, a title view and the line view. No
 * value is bound: setSettingActions has an empty body and executeBindings only clears mDirtyFlags,
 * so a pass changes no view.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.view.CleanableEditText;
import com.ixriren.goodshareparent.common.view.TitleView;
import com.ixriren.goodshareparent.mine.setting.NicknameVM;

public class PasswordSettingBinding extends SettingBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout llRoot;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slots 1 to 10 come from these ids; slot 0 is the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.tvTip, 3);
        sViewsWithIds.put(R.id.llPsd1, 4);
        sViewsWithIds.put(R.id.tvPassword1, 5);
        sViewsWithIds.put(R.id.etPassword1, 6);
        sViewsWithIds.put(R.id.llPsd2, 7);
        sViewsWithIds.put(R.id.tvPassword2, 8);
        sViewsWithIds.put(R.id.etPassword2, 9);
        sViewsWithIds.put(R.id.tvPasswordTip, 10);
    }

    public PasswordSettingBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus the ten ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PasswordSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is wrapped by LinearLayoutBinding.bind only when that view exists, so a layout
        // without it passes null to the superclass.
        super(bindingComponent, root, 0, ((CleanableEditText) bindings[6]), ((CleanableEditText) bindings[9]), bindings[1] != null ? LinearLayoutBinding.bind(((View) bindings[1])) : null, ((LinearLayout) bindings[4]), ((LinearLayout) bindings[7]), ((TitleView) bindings[2]), ((TextView) bindings[5]), ((TextView) bindings[8]), ((TextView) bindings[10]), ((TextView) bindings[3]));
        this.mDirtyFlags = -1L;
        this.llRoot = (RelativeLayout)bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 13 is accepted and passed to setSettingActions; other ids return false.
        if (13 != variableId) {
            return false;
        }
        setSettingActions(((NicknameVM) variable));
        return true;
    }

    @Override
    public void setSettingActions(NicknameVM SettingActions) {}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override 
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override 
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 2, so hasPendingBindings reports true until the next pass clears it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
