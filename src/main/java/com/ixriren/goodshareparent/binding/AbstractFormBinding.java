/*
 * Base for a form screen binding that receives the form's views through its constructor and
 * exposes the name, phone, remark and code inputs as public final fields. A subclass supplies the
 * views from its mapped array in the parameter order declared here, and its binding pass then
 * configures those four inputs through the fields.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.view.CleanableEditText;
import com.ixriren.goodshareparent.common.view.MySpinner;
import com.ixriren.goodshareparent.common.view.TitleView;

public abstract class AbstractFormBinding extends ViewDataBinding {

    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final CleanableEditText etCode;


    /**
     * Argument order is the contract with subclasses: only position, not name, links an array slot
     * to a parameter, so each view must sit at its matching place.
     */
    protected AbstractFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etName, EditText etDiscount2, EditText etDiscount3, EditText etPhone,
        EditText etRemark, EditText etObtainCount, CleanableEditText etCode, CleanableEditText etTotal, LinearLayout layEndTime, LinearLayout layStartTime
        , LinearLayout layType1, LinearLayout layType2, LinearLayout layType3, RadioButton rbFirst, RadioButton rbHasMax
        , RadioButton rbMax, RadioButton rbNoLimit, MySpinner spService, MySpinner spType, TitleView titleView, TextView tvEndTime
        , TextView tvStartTime

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.etPhone = etPhone;
        this.etRemark = etRemark;
        this.etCode = etCode;

    }




}
