/*
 * Data-binding adapters that turn XML attributes into view setters for text, HTML, input limits,
 * images, visibility and strike-through. Most text attributes pass through setTextAsString, so
 * null or non-text values end up as their string form or empty text.
 */
@file:JvmName("BindingAdapters")

package com.ixriren.goodshareparent.common.ext

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.util.ScreenUtil

@BindingAdapter("htmlReply")
fun setHtmlReply(view: TextView, text: String?) {
    // A null reply still shows the bold prefix with empty text after it.
    view.text = ("<strong>商家回复：</strong>" + text.orEmpty()).toHtml()
}

@BindingAdapter("htmlText")
fun setHtmlText(view: TextView, text: String?) {
    view.text = text?.toHtml()
}

@BindingAdapter("maxLen")
fun setMaxLen(view: EditText, maxLen: Int) {
    view.setMaxLen(maxLen)
}

@BindingAdapter("pointLen")
fun setPointLen(view: EditText, pointLen: Int) {
    view.setPointLength(pointLen)
}

@BindingAdapter("textOrRes")
fun setTextOrRes(view: TextView, valueOrResId: Any?) {
    // An Int is always treated as a string resource id, so a plain number passed as Int must go
    // through textAsString instead.
    when (valueOrResId) {
        is Int -> view.setText(valueOrResId)
        else -> setTextAsString(view, valueOrResId)
    }

}

@BindingAdapter("textColorRes")
fun setTextColorRes(view: TextView, @ColorRes resId: Int) {
    // Zero means no colour was given, and the current colour is kept.
    if (resId == 0) return

    view.setTextColor(view.context.getColorCompat(resId))
}

@BindingAdapter("textAsString")
fun setTextAsString(view: TextView, value: Any?) {
    view.text = value
            ?.toString()
            ?.orEmpty()
}

@SuppressLint("CheckResult")
@BindingAdapter("imageUrl", "circle", "roundCorners", requireAll = false)
fun loadImage(view: ImageView, url: Any?, circle: Boolean = false, roundCorners: Boolean = false) {
    try {
        with(Glide.with(view)
                .load(url)
                .placeholder(R.mipmap.ic_placeholder_common)
                .error(R.mipmap.ic_placeholder_common)) {
            // Circle wins over roundCorners, which wins over the view's own scale type; circle
            // also swaps the placeholder and error images for the avatar image.
            when {
                circle -> placeholder(R.mipmap.icon_user_girl)
                        .error(R.mipmap.icon_user_girl)
                        .transform(CenterCrop(), CircleCrop())
                // The corner radius is 5dp, converted to pixels.
                roundCorners -> transform(CenterCrop(), RoundedCorners(ScreenUtil.dp2px(5)))
                view.scaleType == ImageView.ScaleType.CENTER_CROP -> centerCrop()
                else -> this
            }
        }.into(view)
    } catch (e: Exception) {
        // Any exception while building or starting the request is only logged, so a failed image
        // never breaks the rest of the binding.
        logThrowable(e)
    }
}

@BindingAdapter("isVisible")
fun setVisible(view: View, isVisible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("minLines")
fun setMinLines(view: TextView, minLines: Int) {
    view.minLines = minLines
}

/**
 * A number shows with at most two decimals (8.5 gives "8.5", 20.0 gives "20"); anything else as
 * its text.
 */
@BindingAdapter("discount")
fun setDiscount(view: TextView, discount: Any?) {
    setTextAsString(view, if (discount is Number) discount.toTwoDecimals() else discount)
}

@BindingAdapter("strikeThrough")
fun setStrikeThrough(view: TextView, strikeThrough: Boolean) {
    // Only the strike-through bit is set or cleared; other paint flags such as underline stay as
    // they are.
    view.paintFlags = if (strikeThrough) view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    else view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}
