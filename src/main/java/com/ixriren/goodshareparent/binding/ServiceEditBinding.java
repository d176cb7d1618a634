/*
 * Fills the service edit form from a ServiceBean and applies input limits to its edit fields.
 * setBean, called directly or through setVariable with id 14, stores the bean, raises dirty bit
 * 0x2 and requests a rebind; invalidateAll, called from the constructor, sets bit 0x4.
 * executeBindings takes and clears the bits under the object lock. Either bit rewrites the four
 * edit fields with plain text and the detail and purchase notes views through setHtmlText, while
 * only bit 0x4 reapplies the length limits.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.ServiceBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;
import com.ixriren.goodshareparent.mine.service.ServiceAddVM;

public class ServiceEditBinding extends ServiceEditBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 to 15 are located by view id and slots 0 to 6 are the tagged views this class
        // reads or writes. The 16 passed to mapBindings below must exceed the highest index used,
        // which is 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 7);
        sViewsWithIds.put(R.id.tvPrice, 8);
        sViewsWithIds.put(R.id.spPriceType, 9);
        sViewsWithIds.put(R.id.cbDiscountPrice, 10);
        sViewsWithIds.put(R.id.layDiscountPrice, 11);
        sViewsWithIds.put(R.id.tvDiscountPrice, 12);
        sViewsWithIds.put(R.id.tvDiscountPriceType, 13);
        sViewsWithIds.put(R.id.btnPickImage, 14);
        sViewsWithIds.put(R.id.ivLogo, 15);
    }

    // views
    private final android.widget.LinearLayout rootLayout;


    public ServiceEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ServiceEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, slot 14 is
        // the pick image button and slot 4 the discount price edit.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[14]
                , (android.widget.CheckBox) bindings[10]
                , (com.ixriren.goodshareparent.common.view.CleanableEditText) bindings[4]
                , (com.ixriren.goodshareparent.common.view.CleanableEditText) bindings[1]
                , (com.ixriren.goodshareparent.common.view.CleanableEditText) bindings[3]
                , (com.ixriren.goodshareparent.common.view.CleanableEditText) bindings[2]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.Spinner) bindings[9]
                , (com.ixriren.goodshareparent.common.view.TitleView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
        );
        this.discountPriceEdit.setTag(null);
        this.nameEdit.setTag(null);
        this.priceEdit.setTag(null);
        this.subNameEdit.setTag(null);
        // rootLayout is the only view this class keeps itself; the others live in base class
        // fields.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailText.setTag(null);
        this.purchaseNotesText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any pending bean bit. 0x4 still passes both the 0x6 text check and
            // the 0x4 limit check, so a full invalidate refreshes text and limits together.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((ServiceAddVM) variable);
        } else if (14 == variableId) {
            setBean((ServiceBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ServiceAddVM viewModel) {
    }

    @Override
    public void setBean(ServiceBean bean) {
        // The bean is set before bit 0x2 is raised, so the pass requested below reads this bean.
        this.bean = bean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setBean during the pass raises a new bit for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // bean.discountPrice
        java.lang.String beanDiscountPrice = null;
        // bean.name
        java.lang.String beanName = null;
        // bean.detail
        java.lang.String beanDetail = null;
        // bean.subName
        java.lang.String beanSubName = null;
        // bean.price
        java.lang.String beanPrice = null;
        // bean.purchaseNotes
        java.lang.String beanPurchaseNotes = null;
        // bean
        com.ixriren.goodshareparent.common.bean.ServiceBean bean = this.bean;

        // A null bean skips every getter, but the null strings still reach the adapters below, so
        // the fields are written with null rather than left holding old text.
        if ((dirtyFlags & 0x6L) != 0 && bean != null) {


            beanDiscountPrice = bean.getDiscountPrice();
            beanName = bean.getName();
            beanDetail = bean.getDetail();
            beanSubName = bean.getSubName();
            beanPrice = bean.getPrice();
            beanPurchaseNotes = bean.getPurchaseNotes();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountPriceEdit, beanDiscountPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, beanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceEdit, beanPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subNameEdit, beanSubName);
            // Detail and purchase notes go through setHtmlText instead of the plain setText used
            // for the edit fields.
            BindingAdapters.setHtmlText(this.detailText, beanDetail);
            BindingAdapters.setHtmlText(this.purchaseNotesText, beanPurchaseNotes);
        }
        // static input limits, applied on the first binding only
        if ((dirtyFlags & 0x4L) != 0) {
            // A setBean alone sets only 0x2, so these limits are not reapplied on bean changes; a
            // later invalidateAll sets 0x4 and reapplies them.
            BindingAdapters.setPointLen(this.discountPriceEdit, 2);
            BindingAdapters.setMaxLen(this.nameEdit, 40);
            BindingAdapters.setPointLen(this.priceEdit, 2);
            BindingAdapters.setMaxLen(this.subNameEdit, 100);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
