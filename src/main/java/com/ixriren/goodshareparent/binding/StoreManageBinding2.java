/*
 * Binds a StoreBean to a store management screen. setStore stores the bean, sets dirty bit 2 and
 * requests a rebind, and invalidateAll sets bit 4. executeBindings clears the flags under the
 * lock. When either bit is set, it reads the store's state, state color, phone, opening time, type
 * and closed reason. It then builds prefixed label strings, pushes them to the text views, and
 * shows the closed-reason marquee only when the store is not open. The store image call runs only
 * on the bit-4 pass.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.StoreBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;
import com.ixriren.goodshareparent.common.view.MarqueeTextView;
import com.ixriren.goodshareparent.common.view.TitleView;
import com.ixriren.goodshareparent.mine.store.StoreManageVM;

public class StoreManageBinding2 extends StoreBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mLayoutRoot;
    private final MarqueeTextView mMarqueeClosed;
    private final RelativeLayout mContentRoot;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views without expressions are found by id at slots 9 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mline, 9);
        sViewsWithIds.put(R.id.titleView, 10);
        sViewsWithIds.put(R.id.tvStorePic, 11);
        sViewsWithIds.put(R.id.btnPickImage, 12);
        sViewsWithIds.put(R.id.tvStoreInfo, 13);
        sViewsWithIds.put(R.id.tvBasicInfo, 14);
        sViewsWithIds.put(R.id.tvBasicTip, 15);
        sViewsWithIds.put(R.id.tvDetail, 16);
    }

    public StoreManageBinding2(DataBindingComponent bindingComponent, View root) {
        // 17 slots are collected: the bound views at 0 to 8 and the id-only views at 9 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private StoreManageBinding2(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The views are passed in the base constructor's parameter order, not slot order. Slot 9
        // goes through ViewBinder.from only if that view was found; otherwise null is passed.
        super(bindingComponent, root, 0
                , (TextView) bindings[12]
                , (ImageView) bindings[2]
                , bindings[9] != null ? ViewBinder.from((View) bindings[9]) : null
                , (TextView) bindings[4]
                , (TitleView) bindings[10]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        this.storeImage.setTag(null);
        this.mLayoutRoot = (LinearLayout) bindings[0];
        this.mLayoutRoot.setTag(null);
        this.mMarqueeClosed = (MarqueeTextView) bindings[1];
        this.mMarqueeClosed.setTag(null);
        this.mContentRoot = (RelativeLayout) bindings[3];
        this.mContentRoot.setTag(null);
        // Only the views located through tags are reset here; the id-found views keep theirs.
        this.storeName.setTag(null);
        this.storeAddress.setTag(null);
        this.storeDistance.setTag(null);
        this.storePrice.setTag(null);
        this.storeRating.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(StoreManageVM viewModel) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            // Id 13 must carry a StoreManageVM and id 14 a StoreBean; any other id returns false.
            setViewModel((StoreManageVM) variable);
        } else if (14 == variableId) {
            setStore((StoreBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStore(StoreBean Store) {
        this.store = Store;
        synchronized (this) {
            // Bit 2 is the store's bit. invalidateAll uses 4, and mask 0x6 covers both.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsCache;
        synchronized (this) {
            dirtyFlagsCache = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StoreBean storeValue = store;
        // Mask 0x6 is 2 plus 4, so the store-derived values are recomputed when the store changed
        // or on a full invalidation.
        long storeFlags = dirtyFlagsCache & 0x6L;
        int stateColor;
        String phoneValue;
        String openTimeValue;
        String closedReason;
        String storeTypeName;
        String stateValue;
        boolean phoneNull;
        boolean openTimeNull;
        String stateText;
        boolean storeTypeNull;
        boolean closed;
        if (storeFlags != 0L) {
            boolean opened;
            if (storeValue != null) {
                stateColor = storeValue.getStoreStateColor();
                phoneValue = storeValue.getPhone();
                openTimeValue = storeValue.getOpenTime();
                closedReason = storeValue.getClosedReason();
                opened = storeValue.isOpen();
                stateValue = storeValue.getStoreStateStr();
                storeTypeName = storeValue.getStoreTypeName();
            } else {
                // A null store yields null texts, color 0 and opened false. As a result, closed
                // becomes true and the marquee is shown.
                storeTypeName = null;
                stateColor = 0;
                phoneValue = null;
                stateValue = null;
                openTimeValue = null;
                closedReason = null;
                opened = false;
            }
            phoneNull = phoneValue == null;
            openTimeNull = openTimeValue == null;
            closed = !opened;
            // The state is appended without a null check, so Java's string concatenation writes
            // "营业状态：null" when the state is missing.
            stateText = "营业状态：" + stateValue;
            storeTypeNull = storeTypeName == null;
            if (storeFlags != 0L) {
                if (phoneNull) {
                    dirtyFlagsCache |= 64L;
                } else {
                    dirtyFlagsCache |= 32L;
                }
            }
            if ((dirtyFlagsCache & 0x6L) != 0) {
                if (openTimeNull) {
                    dirtyFlagsCache |= 0x100L;
                } else {
                    dirtyFlagsCache |= 128L;
                }
            }
            if ((dirtyFlagsCache & 0x6L) != 0) {
                if (storeTypeNull) {
                    dirtyFlagsCache |= 16L;
                } else {
                    dirtyFlagsCache |= 8L;
                }
            }
        } else {
            storeTypeName = null;
            stateColor = 0;
            phoneValue = null;
            stateText = null;
            stateValue = null;
            storeTypeNull = false;
            closed = false;
            openTimeValue = null;
            closedReason = null;
            phoneNull = false;
            openTimeNull = false;
        }
        long textFlags = dirtyFlagsCache & 0x6L;
        String StoreTypeText;
        String PhoneDisplay;
        String HoursDisplay;
        if (textFlags != 0L) {
            // A null phone, opening time or type becomes an empty string. For example, a null
            // phone gives "联系电话：", and an opening time of "9:00-21:00" gives "营业时间：9:00-21:00".
            String phoneShown = phoneNull ? "" : phoneValue;
            String openTimeShown = openTimeNull ? "" : openTimeValue;
            StoreTypeText = "商户分类：" + (storeTypeNull ? "" : storeTypeName);
            PhoneDisplay = "联系电话：" + phoneShown;
            HoursDisplay = "营业时间：" + openTimeShown;
        } else {
            StoreTypeText = null;
            PhoneDisplay = null;
            HoursDisplay = null;
        }
        // Only the full invalidation pass (bit 4) reaches the image call; a later setStore on its
        // own, which sets bit 2, does not.
        if ((dirtyFlagsCache & 0x4L) != 0) {
            BindingAdapters.loadImage(this.storeImage, null, false, true);
        }
        if (textFlags != 0L) {
            // The closed reason goes into the marquee, and the marquee is visible only when the
            // store is not open.
            TextViewBindingAdapter.setText(this.mMarqueeClosed, closedReason);
            BindingAdapters.setVisible(this.mMarqueeClosed, closed);
            // storeName receives the raw state string in the color from getStoreStateColor. The
            // remaining views get label strings by position: storeAddress the state line,
            // storeDistance the hours, storePrice the type, and storeRating the phone.
            BindingAdapters.setTextColorRes(this.storeName, stateColor);
            this.storeName.setText(stateValue);
            TextViewBindingAdapter.setText(this.storeAddress, stateText);
            TextViewBindingAdapter.setText(this.storeDistance, HoursDisplay);
            TextViewBindingAdapter.setText(this.storePrice, StoreTypeText);
            TextViewBindingAdapter.setText(this.storeRating, PhoneDisplay);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 4 and drops a pending 2. The 0x6 mask treats them alike, and bit 4 also
            // triggers the image call.
            this.mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }
}
