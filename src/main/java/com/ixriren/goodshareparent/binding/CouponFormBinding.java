/*
 * Binds a coupon editing form. The constructor maps the inflated layout into a 23-slot view array,
 * passes the views to AbstractFormBinding, and then invalidates so that the first binding pass
 * runs. That pass only sets fixed limits on the name, phone, remark and code inputs and reads no
 * variable. The dirty flag word is written by invalidateAll and read and cleared by
 * executeBindings, always under the instance lock.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;
import com.ixriren.goodshareparent.common.view.CleanableEditText;
import com.ixriren.goodshareparent.common.view.MySpinner;
import com.ixriren.goodshareparent.common.view.TitleView;
import com.ixriren.goodshareparent.mine.order.CouponStoreViewModel;

public class CouponFormBinding extends com.ixriren.goodshareparent.binding.AbstractFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids of views without expressions to slots 5 to 22. Slots 0 to 4 are the root and
     * the four bound inputs, which mapBindings finds through their tags.
     */
    @Nullable
    private static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.titleView, 5);
        idIndexMap.put(R.id.spService, 6);
        idIndexMap.put(R.id.spType, 7);
        idIndexMap.put(R.id.layType1, 8);
        idIndexMap.put(R.id.layType2, 9);
        idIndexMap.put(R.id.etDiscount2, 10);
        idIndexMap.put(R.id.layType3, 11);
        idIndexMap.put(R.id.etDiscount3, 12);
        idIndexMap.put(R.id.etTotal, 13);
        idIndexMap.put(R.id.layStartTime, 14);
        idIndexMap.put(R.id.tvStartTime, 15);
        idIndexMap.put(R.id.layEndTime, 16);
        idIndexMap.put(R.id.tvEndTime, 17);
        idIndexMap.put(R.id.rbHasMax, 18);
        idIndexMap.put(R.id.rbMax, 19);
        idIndexMap.put(R.id.etObtainCount, 20);
        idIndexMap.put(R.id.rbFirst, 21);
        idIndexMap.put(R.id.rbNoLimit, 22);
    }


    @NonNull
    private final LinearLayout layoutRoot;

    /**
     * Starts with every bit set so that hasPendingBindings is true before the first pass; the
     * constructor's invalidateAll then replaces it with just 0x2.
     */
    private long mDirtyFlags = -1L;

    public CouponFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one more than the highest slot index (22, for rbNoLimit), so every mapped view has
        // a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includes, idIndexMap));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted. Any other id returns false, so the caller learns the
        // variable was not consumed. A non-null value of another type fails the cast with
        // ClassCastException.
        if (13 == variableId) {
            setOrderHandler((CouponStoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderHandler(@Nullable CouponStoreViewModel orderHandler) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a flag set by another thread after this
            // point is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll. These limits are therefore applied on the first
        // pass and again after each full invalidation: a minimum of one line for each text input
        // and a 20-character limit on the code field.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setMinLines(this.etName, 1);
            BindingAdapters.setMinLines(this.etPhone, 1);
            BindingAdapters.setMinLines(this.etRemark, 1);
            BindingAdapters.setMaxLen(this.etCode, 20);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    private CouponFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
                // Slot order here must match AbstractFormBinding's parameters. For example, slot 3
                // becomes etName and slot 1 becomes etCode, while slot 0 is kept below as the root
                // layout.
                super(bindingComponent, root,  0, (EditText) bindings[3]
            , (EditText) bindings[10]
            , (EditText) bindings[12]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (EditText) bindings[20]
            , (CleanableEditText) bindings[1]
            , (CleanableEditText) bindings[13]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (RadioButton) bindings[21]
            , (RadioButton) bindings[18]
            , (RadioButton) bindings[19]
            , (RadioButton) bindings[22]
            , (MySpinner) bindings[6]
            , (MySpinner) bindings[7]
            , (TitleView) bindings[5]

            , (TextView) bindings[17]
            , (TextView) bindings[15]

            );
        // Clears the tags that mapBindings used to find these views, so the views no longer carry
        // binding markers.
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        this.etRemark.setTag(null);
        this.etCode.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because it schedules the pass that reads those
        // fields.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is never a change
        // to react to.
        return false;
    }

}
