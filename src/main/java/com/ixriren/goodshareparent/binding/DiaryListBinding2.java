/*
 * Binding for a layout whose root LinearLayout holds the postList RecyclerView. mapBindings finds
 * the list by id into slot 1 and the private constructor hands it to RecyclerBinding. setVariable
 * routes id 13 to setDiaryList, and executeBindings only clears mDirtyFlags, so no view is written
 * from data.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.diary.PostViewModel;

public class DiaryListBinding2 extends RecyclerBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Bit 2 is set by invalidateAll; here the flags only feed hasPendingBindings until
	 * executeBindings clears them.
	 */
	private long mDirtyFlags = -1L;
	private final LinearLayout rootLayout;

	public DiaryListBinding2(DataBindingComponent bindingComponent, View root) {
		// 2 is the bindings array size: the root in slot 0 and the list in slot 1.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Ids other than 13 return false.
		if (13 == variableId) {
			setDiaryList((PostViewModel)variable);
			return true;
		}
		return false;
	}

	public void setDiaryList(PostViewModel viewModel) { }

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Clearing under the lock pairs with hasPendingBindings, which then reports false
			// until the next invalidateAll.
			this.mDirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0)
				return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	private DiaryListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (RecyclerView)bindings[1]);
		this.rootLayout = ((LinearLayout)bindings[0]);
		this.rootLayout.setTag(null);
		setRootTag(root);
		// invalidateAll sets bit 2 and schedules a pass, so hasPendingBindings reports true until
		// that pass runs.
		invalidateAll();
	}

	static {
		sViewsWithIds.put(R.id.postList, 1);
	}
}
