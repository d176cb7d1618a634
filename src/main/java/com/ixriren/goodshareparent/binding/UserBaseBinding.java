/*
 * Holds a UserBean that subclasses receive through setUser, and exposes ivAvatar. The constructor
 * accepts six views but keeps only the avatar. CommentUserBinding supplies them from its mapped
 * bindings array, with the divider possibly null, and keeps its own alias TextView.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.common.bean.UserBean;
import com.ixriren.goodshareparent.common.view.TitleView;

public abstract class UserBaseBinding extends ViewDataBinding {


    // views
    public final ImageView ivAvatar;

    // variables
    protected UserBean user;


    protected UserBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAvatar
        , ViewBinder line
        , LinearLayout llUser
        , RecyclerView rvList
        , TitleView titleView
        , TextView tvCommentCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.ivAvatar = ivAvatar;
    }
    public abstract void setUser(UserBean user);

}
