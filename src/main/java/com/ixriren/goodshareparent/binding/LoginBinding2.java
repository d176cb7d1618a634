/*
 * Two-way binding between a phone login layout and a PhoneCodeVM: tvMobile mirrors the view
 * model's getMessage() LiveData and tvPassword mirrors its getErrorMessage() LiveData. Tapping
 * tvSubmit calls refresh() on the view model. Values flow in through executeBindings, which
 * registers both LiveData objects as local fields 0 and 1, so later value changes reach
 * onFieldChange and set bit 1 or bit 2. Text the user types flows back through the two
 * InverseBindingListeners into the same LiveData objects.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.base.BaseViewModel;
import com.ixriren.goodshareparent.common.view.TitleView;
import com.ixriren.goodshareparent.generated.callback.ClickHandler;
import com.ixriren.goodshareparent.login.PhoneCodeVM;

public class LoginBinding2 extends LoginBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout llRoot;

    private final TextView tvMobile;

    private final TextView tvPassword;

    private final TextView tvSubmit;

    /**
     * Bit 1 means the message LiveData changed, bit 2 means the errorMessage LiveData changed, bit
     * 4 means a new view model was set, and bit 8 means invalidateAll asked for a full pass.
     */
    private long mDirtyFlags;

    /**
     * Built from this binding and source id 1, and attached to tvSubmit during the bit-8 pass.
     */
    private final View.OnClickListener mCallback;

    /**
     * Runs when tvMobile's text changes and pushes that text into getMessage(). A null view model
     * or null LiveData drops the edit instead of failing.
     */
    private final InverseBindingListener mobileListener;
    private final InverseBindingListener passwordListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 5);
    }

    public LoginBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, 1 to 3 are the two text views and the submit view, 4 is a view
        // bound with VerifyCodeBinding, and 5 is titleView from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: the message and errorMessage LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 2, ((TitleView) bindings[5]));
        this.mobileListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(LoginBinding2.this.tvMobile);
                PhoneCodeVM viewModel = LoginBinding2.this.mLoginState;
                boolean hasData = true;
                boolean hasViewModel = viewModel != null ? true : false;
                if(hasViewModel) {
                    MutableLiveData<String> data = viewModel.getMessage();
                    if(data == null) {
                        hasData = false;
                    }

                    if(hasData) {
                        data.setValue(text);
                    }
                }
            }
        };
        this.passwordListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(LoginBinding2.this.tvPassword);
                PhoneCodeVM viewModel = LoginBinding2.this.mLoginState;
                boolean hasData = true;
                boolean hasViewModel = viewModel != null ? true : false;
                if(hasViewModel) {
                    MutableLiveData<String> data = viewModel.getErrorMessage();
                    if(data == null) {
                        hasData = false;
                    }

                    if(hasData) {
                        data.setValue(text);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        this.llRoot = (LinearLayout)bindings[0];
        this.llRoot.setTag(null);
        if(bindings[4] != null) {
            VerifyCodeBinding.bind(((View) bindings[4]));
        }

        this.tvMobile = (TextView)bindings[1];
        this.tvMobile.setTag(null);
        this.tvPassword = (TextView)bindings[2];
        this.tvPassword.setTag(null);
        this.tvSubmit = (TextView)bindings[3];
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll schedules the bit-8 pass that hands it to tvSubmit.
        this.mCallback = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    private boolean onPasswordChanged(MutableLiveData<String> PasswordChanged, int fieldId) {
        // The LiveData observer reports value changes with field id 0; any other field id is left
        // unhandled and returns false.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onPhoneChanged(MutableLiveData<String> PhoneChanged, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 != variableId) {
            return false;
        }
        setLoginState(((PhoneCodeVM) variable));
        return true;
    }

    public void setLoginState(PhoneCodeVM LoginState) {
        this.mLoginState = LoginState;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId is not checked, so any click routed here refreshes the view model; a null view
        // model makes the click do nothing.
        BaseViewModel viewModel = this.mLoginState;

        boolean hasViewModel = viewModel != null ? true : false;
        if(hasViewModel) {
            viewModel.refresh();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the message LiveData and 1 is the errorMessage LiveData, matching the
        // ids passed to updateLiveDataRegistration.
        switch(localFieldId) {
            case 0: {
                return this.onPhoneChanged(((MutableLiveData)object), fieldId);
            }
            case 1: {
                return this.onPasswordChanged(((MutableLiveData)object), fieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        MutableLiveData<String> passwordData;
        String password;
        MutableLiveData<String> phoneData;
        String phone;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PhoneCodeVM viewModel = this.mLoginState;
        // 15 covers every bit. 13 (bits 1, 4 and 8) selects the phone path and 14 (bits 2, 4 and
        // 8) selects the password path. Example: a new message value leaves the flags at 1, so 1 &
        // 13 rereads the phone while 1 & 14 is 0 and the password view is left alone.
        if((dirtyFlags & 15L) != 0L) {
            if((dirtyFlags & 13L) != 0L) {
                if(viewModel != null) {
                    phoneData = viewModel.getMessage();
                }
                else {
                    phoneData = null;
                }

                // Registering again on each relevant pass moves the observer to the LiveData of
                // the current view model; a null value drops the old observer.
                this.updateLiveDataRegistration(0, phoneData);
                if(phoneData != null) {
                    phone = phoneData.getValue();
                }
                else {
                    phone = null;
                }
            }
            else {
                phone = null;
            }

            if((dirtyFlags & 14L) != 0L) {
                if(viewModel != null) {
                    passwordData = viewModel.getErrorMessage();
                }
                else {
                    passwordData = null;
                }

                this.updateLiveDataRegistration(1, passwordData);
                if(passwordData != null) {
                    password = passwordData.getValue();
                }
                else {
                    password = null;
                }
            }
            else {
                password = null;
            }
        }
        else {
            password = null;
            phone = null;
        }

        if((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.tvMobile, phone);
        }

        if((dirtyFlags & 8L) != 0L) {
            // Listeners are attached only on the bit-8 pass, so a later setLoginState or LiveData
            // change does not attach them again.
            TextViewBindingAdapter.setTextWatcher(this.tvMobile, null, null, null, this.mobileListener);
            TextViewBindingAdapter.setTextWatcher(this.tvPassword, null, null, null, this.passwordListener);
            this.tvSubmit.setOnClickListener(this.mCallback);
        }

        if((dirtyFlags & 14L) != 0L) {
            // Text that passwordListener writes back returns here as a LiveData change.
            // TextViewBindingAdapter.setText skips text equal to what the view already shows,
            // which stops that round trip from looping.
            TextViewBindingAdapter.setText(this.tvPassword, password);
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
            // Resets the flags to bit 8 alone. Bit 8 is in both 13 and 14, so this pass rereads
            // both values as well as attaching the listeners.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
