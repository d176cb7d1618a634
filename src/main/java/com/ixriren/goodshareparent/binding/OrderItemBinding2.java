/*
 * Binds one order card. setOrder stores an OrderBean and marks bit 0x1, invalidateAll marks 0x2,
 * and whenever either bit is set executeBindings turns the order and its service into display
 * strings, an image URL and a visibility flag. Text and image views come from OrderItemBinding
 * through the constructor, while this class keeps the card, row layout, marker image and count
 * text itself. The two included line layouts are wrapped with ViewBinder only when their slot is
 * present. Flags are read and cleared under the instance lock.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.OrderBean;
import com.ixriren.goodshareparent.common.bean.ServiceBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;

public class OrderItemBinding2 extends OrderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        // Slots 0 to 11 are the tagged views; these ids fill slots 12 to 17, so mapBindings is
        // given 18 slots.
        idIndexMap.put(R.id.line1, 12);
        idIndexMap.put(R.id.line2, 13);
        idIndexMap.put(R.id.tvPlay, 14);
        idIndexMap.put(R.id.tvOrderCode, 15);
        idIndexMap.put(R.id.button2, 16);
        idIndexMap.put(R.id.button1, 17);
    }

    @NonNull
    private final CardView cardView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView textView;

    /**
     * All bits start set; the constructor's invalidateAll narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;

    public OrderItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, idIndexMap));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 14 is handled, and it is routed to setOrder; other ids return false.
        if (14 == variableId) {
            setOrder((OrderBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrder(@Nullable OrderBean order) {
        this.mOrder = order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderBean order = this.mOrder;
        // Mask 0x3 joins the setOrder bit (0x1) and the invalidateAll bit (0x2), so either one
        // recomputes every value below.
        long orderDirty = dirtyFlags & 0x3L;
        String stateName;
        String orderNo;
        String numberText;
        String incomeText;
        String payedMoneyText;
        boolean serviceActive;
        boolean orderNoNull;
        String moneyText;
        String createTimeText;
        String name;
        String pic;
        if (orderDirty != 0) {
            Integer number;
            Float payedMoney;
            float money;
            ServiceBean service;
            String createTime;
            // With a null order every field falls back to null and money to 0, so the strings
            // below still build. moneyText becomes ¥0.0, and a null number or paid amount is
            // concatenated as the text null.
            if (order != null) {
                number = order.getNumber();
                payedMoney = order.getPayedMoney();
                stateName = order.getStateName();
                orderNo = order.getOrderNo();
                money = order.getMoney();
                createTime = order.getCreateTime();
                service = order.getService();
            } else {
                service = null;
                number = null;
                payedMoney = null;
                stateName = null;
                createTime = null;
                orderNo = null;
                money = 0.0F;
            }
            // For example, number 3, paid 12.5 and money 20 give x3, ¥12.5 for the paid text and
            // ¥20.0 for the money text, because a float always prints with a decimal part.
            numberText = "x" + number;
            incomeText = "收益：" + payedMoney;
            payedMoneyText = "¥" + payedMoney;
            // Starts true and is cleared below unless the service state unboxes to 1.
            serviceActive = true;
            // Recorded here so that the order number text can avoid concatenating a null.
            orderNoNull = orderNo == null;
            moneyText = "¥" + money;
            createTimeText = "下单：" + createTime;
            if (orderDirty != 0) {
                if (orderNoNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            Integer state;
            // A missing service leaves the picture and name null, and the image and text adapters
            // receive them as they are.
            if (service != null) {
                name = service.getName();
                state = service.getState();
                pic = service.getPic();
            } else {
                pic = null;
                name = null;
                state = null;
            }
            // the marker image is shown only while the service state is 1
            if (ViewDataBinding.safeUnbox(state) != 1) {
                // ViewDataBinding.safeUnbox turns a null state into 0, so a service without a
                // state also lands here.
                serviceActive = false;
            }
        } else {
            // Nothing dirty: every output is reset, but the views are not touched, because the
            // same mask is zero below.
            pic = null;
            numberText = null;
            incomeText = null;
            payedMoneyText = null;
            moneyText = null;
            createTimeText = null;
            serviceActive = false;
            stateName = null;
            orderNoNull = false;
            name = null;
            orderNo = null;
        }
        long bindDirty = dirtyFlags & 0x3L;
        // A null order number yields the prefix alone; an order number of A12 gives the prefix
        // followed by A12.
        String orderNoText = bindDirty != 0 ? "订单号：" + (orderNoNull ? "" : orderNo) : null;
        if (bindDirty != 0) {
            // Every text view is rewritten on each dirty pass, including with null, so none keeps
            // text from a previously bound order.
            BindingAdapters.loadImage(this.image, pic,  false,  false);
            BindingAdapters.setVisible(this.imageView, serviceActive);
            TextViewBindingAdapter.setText(this.textView, numberText);
            TextViewBindingAdapter.setText(this.tvOrderNo, incomeText);
            TextViewBindingAdapter.setText(this.tvStatus, orderNoText);
            TextViewBindingAdapter.setText(this.tvPrice, payedMoneyText);
            TextViewBindingAdapter.setText(this.tvCount, moneyText);
            TextViewBindingAdapter.setText(this.tvDate, stateName);
            TextViewBindingAdapter.setText(this.tvName, createTimeText);
            TextViewBindingAdapter.setText(this.tvAddress, name);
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

    private OrderItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
                // Slot order must match OrderItemBinding's constructor. Slots 12 and 13 are
                // wrapped by ViewBinder.from, and an absent slot passes null instead of being
                // wrapped.
                super(bindingComponent, root,  0, (Button) bindings[17]
            , (Button) bindings[16]
            , (ImageView) bindings[4]
            , (bindings[12]!=null) ? com.ixriren.goodshareparent.binding.ViewBinder.from((View) bindings[12]) : null
            , (bindings[13]!=null) ? com.ixriren.goodshareparent.binding.ViewBinder.from((View) bindings[13]) : null
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[6]

            );
        // Clears the tags used to locate the bound views. The card, row, marker image and count
        // text are taken here from slots 0, 1, 5 and 8.
        this.image.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[5];
        this.imageView.setTag(null);
        this.textView = (TextView) bindings[8];
        this.textView.setTag(null);
        this.tvOrderNo.setTag(null);
        this.tvStatus.setTag(null);
        this.tvPrice.setTag(null);
        this.tvCount.setTag(null);
        this.tvDate.setTag(null);
        this.tvName.setTag(null);
        this.tvAddress.setTag(null);
        setRootTag(root);
        // The last step, so the first pass sees all fields assigned.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
