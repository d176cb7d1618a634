/*
 * Base binding for a user header with an avatar, a name text, a button, a user row and two
 * recycler views, of which only the avatar and name are kept as public fields. Callers set the
 * bean through the abstract setUser, which MinePageBinding implements by storing it in the
 * protected user field and requesting a rebind.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.common.bean.UserBean;

public abstract class AbstractUserItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;


    protected AbstractUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button, ImageView imageView, RelativeLayout rlUser, RecyclerView rvList
        , RecyclerView rvTagList, TextView textView

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }


    public abstract void setUser(@Nullable UserBean user);

    @Nullable
    protected UserBean user;

}
