/*
 * Base binding for a user row that shows an avatar image and a name text, both exposed as public
 * final fields. PersonFollowBinding implements the abstract setUser by storing the bean in the
 * protected user field and requesting a rebind that writes it into those two views.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.common.bean.UserBean;

public abstract class AbstractUserAvatarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;


    protected AbstractUserAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button, ImageView imageView, RecyclerView rvTagList, TextView textView

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }


    public abstract void setUser(@Nullable UserBean user);

    @Nullable
    protected UserBean user;

}
