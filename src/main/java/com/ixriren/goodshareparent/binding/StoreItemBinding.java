/*
 * Renders a StoreBean into a LinearLayout row: main image, name, rating bar, score text, sales
 * line, sub-name, distance and address. setStore stores the bean, sets bit 0x1, notifies property
 * 14 and requests a rebind, while invalidateAll sets 0x2. executeBindings swaps out the flags
 * under the lock and reads every field when either bit is set. It builds the score and sales
 * texts, then writes eight views. The constructor hands only the image to StoreItemBaseBinding and
 * keeps the other views itself.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.bean.StoreBean;

public class StoreItemBinding extends StoreItemBaseBinding  {


    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * No id table is needed: all nine slots, root included, are bound views whose tags the
     * constructor clears.
     */
    private static final SparseIntArray VIEW_IDS = null;

    private final TextView tvName;
    private final RatingBar rbScore;
    private final LinearLayout rootLayout;
    private final TextView tvScoreText;
    private final TextView tvSales;
    private final TextView tvSubName;
    private final TextView tvDistance;
    private final TextView tvAddress;
    /**
     * -1 keeps the binding pending until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1;
    public StoreItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {

            setStore((StoreBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStore(StoreBean store) {
        this.store = store;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stand when store is null: a score of 0 and every string and the sell
        // number left null.
        float storeScore = 0f;
        java.lang.String scoreScoreStr = null;
        java.lang.String storeMainImg = null;
        java.lang.String storeSubName = null;
        java.lang.String storeDistanceStr = null;
        java.lang.String salesNumStr = null;
        com.ixriren.goodshareparent.common.bean.StoreBean store = this.store;
        java.lang.String storeAddress = null;
        java.lang.Integer storeSellNumber = null;
        java.lang.String storeName = null;
        boolean storeSellNumberJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
        if (store != null) {
            // read store.distanceStr
            storeDistanceStr = store.getDistanceStr();
            // read store.subName
            storeSubName = store.getSubName();
            // read store.score
            storeScore = store.getScore();
            // read store.sellNumber
            storeSellNumber = store.getSellNumber();
            // read store.mainImg
            storeMainImg = store.getMainImg();
            // read store.address
            storeAddress = store.getAddress();
            // read store.name
            storeName = store.getName();
        }


        // Float concatenation keeps a decimal point: a score of 4.5 gives "4.5分", 4 gives "4.0分",
        // and a null store gives "0.0分".
        scoreScoreStr =  storeScore+"分";


            // Casting to Object compares the Integer with null by reference instead of unboxing
            // it, which would throw a NullPointerException on a missing value.
            storeSellNumberJavaLangObjectNull = (((Object) (storeSellNumber)) == (null));
            if((dirtyFlags & 0x3L) != 0) {
                if(storeSellNumberJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        if((dirtyFlags & 0x3L) != 0) {

                // A missing sell number shows as 0: null gives "销量：0" and 12 gives "销量：12".
                salesNumStr =  "销量："+((storeSellNumberJavaLangObjectNull) ? (0) : (storeSellNumber));
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixriren.goodshareparent.common.ext.BindingAdapters.loadImage(this.ivStore, storeMainImg, false, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, storeName);
            // The rating bar receives the same float as the score text, so a null store sets it to
            // 0.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.rbScore, storeScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScoreText, scoreScoreStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSales, salesNumStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubName, storeSubName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, storeDistanceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, storeAddress);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    private StoreItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        // Every view captured from the bindings array has its tag cleared, from the image in slot
        // 1 through the address in slot 8.
        this.ivStore.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.rbScore = (RatingBar) bindings[3];
        this.rbScore.setTag(null);
        this.tvScoreText = (TextView) bindings[4];
        this.tvScoreText.setTag(null);
        this.tvSales = (TextView) bindings[5];
        this.tvSales.setTag(null);
        this.tvSubName = (TextView) bindings[6];
        this.tvSubName.setTag(null);
        this.tvDistance = (TextView) bindings[7];
        this.tvDistance.setTag(null);
        this.tvAddress = (TextView) bindings[8];
        this.tvAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
