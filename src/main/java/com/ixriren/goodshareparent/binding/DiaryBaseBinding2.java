/*
 * Abstract base for a binding built around an AskItem: it stores the bound item in diaryItem and
 * keeps the title view passed by a subclass.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.diary.d.AskItem;

public abstract class DiaryBaseBinding2 extends ViewDataBinding {

	protected AskItem diaryItem;

	public final TextView diaryTitle;

	protected DiaryBaseBinding2(Object bindingComponent, View root, int localFieldCount, TextView diaryTitle) {
		super(bindingComponent, root, localFieldCount);
		this.diaryTitle = diaryTitle;
	}
}
