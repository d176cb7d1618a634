/*
 * Extension helpers for Android views. They cover input filters, ViewPager2 with TabLayout and
 * fragment pages, Banner setup and data refresh, clickable colored text spans, soft keyboard show
 * and hide, and tab text styling. The tab helpers work as a set: configViewPager inflates a
 * TextView as each tab's custom view, and getTabView and setTabText read that view back by casting
 * customView. setColorSpanText builds its text with buildClickableSpan and then sets
 * LinkMovementMethod so the spans can receive clicks.
 */
package com.ixriren.goodshareparent.common.ext

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.FragmentListAdapter
import com.ixriren.goodshareparent.common.util.ReflectUtil
import com.ixriren.goodshareparent.common.view.filter.ByteLengthInputFilter
import com.ixriren.goodshareparent.common.view.filter.DecimalDigitsInputFilter

/**
 * Adds the filter after the ones already set instead of replacing them, so calling setMaxLen twice
 * stacks two filters. A null filter leaves the array unchanged.
 */
fun TextView.addFilter(filter: InputFilter?) {
    filter ?: return
    filters = filters.toMutableList().apply {
        add(filter)
    }.toTypedArray()
}

fun ViewPager2.configViewPager(
    context: Any,
    tabTitles: List<String>,
    fragments: List<Fragment>,
    tabLayout: TabLayout
) {
    // The context must be a FragmentActivity or a Fragment, because any other type fails the cast
    // below.
    adapter =  if (context is FragmentActivity) {
        FragmentListAdapter(context, fragments)
    } else {
        FragmentListAdapter(context as Fragment, fragments)
    }
    // Swaps the text style when the selection changes. The `!!` depends on each tab's custom view
    // being the TextView set by the mediator below.
    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            TextViewCompat.setTextAppearance(tab?.getTabView()!!, R.style.TabTextStyle)
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            TextViewCompat.setTextAppearance(tab?.getTabView()!!, R.style.TabSelectedTextStyle)
        }
    })
    // Page order follows fragments, and tabTitles[position] needs at least as many titles as
    // fragments.
    TabLayoutMediator(tabLayout, this) { tab, position ->
        val textView =
            View.inflate(this@configViewPager.context, R.layout.tab_custom_view, null) as TextView
        tab.customView = textView
        textView.text = tabTitles[position]
    }.attach()


    try {
        // raise the inner RecyclerView's touch slop so horizontal swipes are less sensitive
        val recyclerView = ReflectUtil.reflect(this).field("mRecyclerView").get() as RecyclerView
        val touchSlop = ReflectUtil.reflect(recyclerView).getField("mTouchSlop");
        val before = touchSlop[recyclerView] as Int
        // For example, a slop of 8 px becomes 32 px. Any reflection failure is only logged, so the
        // pager still works with its default slop.
        touchSlop[recyclerView] = before * 4
    } catch (e: Exception) {
        logThrowable(e)
    }
}

fun Banner<*, *>.configBanner(context: Context, lifecycleOwner: LifecycleOwner) {
    addBannerLifecycleObserver(lifecycleOwner)
        .setIndicator(CircleIndicator(context))
        .setIntercept(false)
}

/**
 * Because color comes after the vararg, callers must pass it by name.
 */
fun buildClickableSpan(
    allText: String,
    list: List<String>?,
    vararg listeners: View.OnClickListener?,
    color: Int
): SpannableString {
    val spannableString = SpannableString(allText)
    list?.forEachIndexed { index, text ->
        val indexOf = allText.indexOf(text, 0, false)
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = color
                ds.clearShadowLayer()
            }

            override fun onClick(widget: View) {
                // Phrase i uses listeners[i]. With list ["A","B"] and one listener, clicking "B"
                // does nothing, and a null entry also does nothing.
                listeners?.takeIf { it.isNotEmpty() && it.size > index }?.get(index)?.onClick(widget)
            }
        }, indexOf, indexOf + text.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    }
    return spannableString
}

fun Activity.hideActivitySoftInput() {
    var view = window.currentFocus
    if (view == null) {
        val decorView = window.decorView
        // Reuses the tagged placeholder on later calls, so only one is ever added to the decor
        // view.
        view = decorView.findViewWithTag("keyboardTagView")
        if (view == null) {
            // invisible placeholder that can take focus so the keyboard can be dismissed
            view = EditText(window.context).apply {
                // Added with width and height 0, so it can take focus without being visible.
                tag = "keyboardTagView"
                (decorView as ViewGroup).addView(this, 0, 0)
            }
        }
        view.requestFocus()
    }
    // The keyboard is hidden through whichever view ended up with focus.
    view.hideSoftInput()
}

fun View.hideSoftInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
        applicationWindowToken, 0
    )
}

fun Banner<*,*>.setBannerDatas(list: List<*>?, startPosition: Int = 1) {
    // With no adapter set, this does nothing. Otherwise it replaces the data, jumps to
    // startPosition without animation, resyncs the indicator and restarts autoplay.
    if (adapter != null) {
        @Suppress("UNCHECKED_CAST")
        adapter.setDatas(list as List<Nothing>?)
        adapter.notifyDataSetChanged()
        setCurrentItem(startPosition, false)
        setIndicatorPageChange()
        start()
    }
}

fun TextView.setDrawableColor(color: Int) {
    compoundDrawables.forEach {
        // SRC_IN keeps each drawable's shape and alpha but paints it in the given color. Empty
        // drawable slots are skipped.
        it?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}

fun TextView.setMaxLen(length: Int) {
    addFilter(ByteLengthInputFilter(length))
}

fun TextView.setPointLength(length: Int) {
    addFilter(DecimalDigitsInputFilter(length))
}

/**
 * A null index is ignored, and a null text clears the label.
 */
fun TabLayout.setTabText(index: Int?, text: String?) {
    index ?: return
    this.getTabAt(index)?.getTabView()?.text = text ?: ""
}

fun TabLayout.Tab.getTabView(): TextView? {
    return this.customView as? TextView
}

/**
 * Uses the application instance, so it needs no view or activity.
 */
fun showSoftInput() {
    (MyApp.instance.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.toggleSoftInput(
        InputMethodManager.SHOW_FORCED,
        InputMethodManager.HIDE_IMPLICIT_ONLY
    )
}

fun TextView.setColorSpanText(
    allText: String,
    list: List<String>?,
    listeners: Array<View.OnClickListener?>,
    colorId: Int = R.color.colorPrimary
) {
    val clickableSpan =
        buildClickableSpan(allText, list, *listeners, color = context.getColorCompat(colorId))
    text = clickableSpan
    // Without this movement method, the ClickableSpans would not receive taps.
    movementMethod = LinkMovementMethod.getInstance()
    // A transparent highlight hides the background that normally shows while a span is pressed.
    highlightColor = context.getColorCompat(R.color.color_transparent)
}

/**
 * Returns null when the TextView has no text.
 */
fun TextView.getTrimmedText():String?{
    return this.text?.toString()?.trim()
}
