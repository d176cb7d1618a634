/*
 * Abstract base for a diary item binding that holds the DiaryItem being shown and exposes the
 * title, subtitle and date text views passed up by a subclass constructor.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.diary.d.DiaryItem;

public abstract class DiaryBaseBinding extends ViewDataBinding {
    /**
     * Nothing in this class assigns it, so it stays null until a subclass sets it.
     */
    protected DiaryItem diary;

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;

    protected DiaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTag,
                               ImageView ivPhoto, TextView titleText, TextView subtitleText, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
    }
}
