/*
 * Abstract base for a post editing screen binding. A subclass passes its views in a fixed
 * parameter order, from the text fields and radio buttons to the title bar and footer texts. The
 * constructor forwards only the component, root and local field count to ViewDataBinding.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.common.view.CleanableEditText;
import com.ixriren.goodshareparent.common.view.TitleView;

public abstract class PostEditBinding extends ViewDataBinding {

    protected PostEditBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView tvAddress
        , android.widget.EditText etContent
        , CleanableEditText etTag
        , android.widget.EditText etPrice
        , android.widget.EditText etLocation
        , android.widget.ImageView ivCover
        , android.widget.RelativeLayout layoutImage
        , android.widget.RelativeLayout layoutVideo
        , android.widget.RelativeLayout layoutTag
        , android.widget.LinearLayout layoutCategory
        , android.widget.RadioButton rbPublic
        , android.widget.RadioButton rbPrivate
        , android.widget.RadioButton rbFriends
        , android.widget.RadioButton rbOnlyMe
        , android.widget.RadioButton rbOther
        , android.widget.RadioButton rbDraft
        , android.widget.RelativeLayout layoutBottom
        , TitleView titleView
        , android.widget.TextView tvPublish
        , android.widget.TextView tvCancel
        , android.widget.TextView tvCount
        , android.widget.TextView tvHint
        , android.widget.TextView tvAddress0
        , android.widget.TextView tvTime
        , android.widget.TextView tvDate
        , android.widget.ImageView ivAdd
        , android.widget.TextView tvOne
        , android.widget.TextView tvTwo
        , android.widget.TextView tvThree
        , android.widget.TextView tvFour
        , android.widget.TextView tvFive
        ) {
        // localFieldCount sizes the table of observable fields ViewDataBinding tracks for this
        // binding; the concrete bindings in this package pass 0, which matches their onFieldChange
        // returning false.
        super(bindingComponent, root, localFieldCount);
    }
}
