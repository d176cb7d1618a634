/*
 * Shows one GridItemBean in a grid cell: the parent's textView gets the bean's number and a second
 * TextView gets its name, both through BindingAdapters. setBean, called directly or through
 * setVariable with id 14, stores the bean in the inherited gridItem field, raises dirty bit 0x1
 * and requests a rebind. executeBindings later takes and clears the dirty bits under the object
 * lock. It rewrites both views whenever bit 0x1 or 0x2 is set, and invalidateAll sets 0x2 to force
 * that rewrite with no new bean.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.ixriren.goodshareparent.common.bean.GridItemBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;

public class GridItemBinding3 extends AbstractGridItemBinding {

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// views
	private final android.widget.LinearLayout mboundView0;
	private final android.widget.TextView mboundView2;

	public GridItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// The count 3 must cover every slot the private constructor reads: 0 is the root
		// LinearLayout, 1 the number view handed to the parent, 2 the name view.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private GridItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[1]
			);
		this.textView.setTag(null);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView2 = (android.widget.TextView) bindings[2];
		this.mboundView2.setTag(null);
		setRootTag(root);
		// The first pass is scheduled only after every view field is assigned, because
		// executeBindings writes to textView and mboundView2.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// This is plain assignment rather than OR, so a pending bean bit is replaced. 0x2
				// alone still falls inside the 0x3 mask in executeBindings, so both views are
				// rewritten from the current gridItem.
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (14 == variableId) {
			setBean((GridItemBean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setBean( GridItemBean bean) {
		// The field is written before the flag is raised, so a pass that sees bit 0x1 also sees
		// this bean.
		this.gridItem = bean;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and clearing under the lock means a setBean that lands during the pass
			// raises a fresh bit and schedules another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		// bean.num
		java.lang.Integer beanNum = null;
		// bean
		com.ixriren.goodshareparent.common.bean.GridItemBean bean = null;
		// bean.name
		java.lang.Object beanName = null;
	
		bean = this.gridItem;
	
		// A null bean skips both getters. The null Integer and null name still reach the adapters,
		// so both views are written either way.
		if ((dirtyFlags & 0x3L) != 0 && bean != null) {
	
	
			beanNum = bean.getNum();
			beanName = bean.getName();
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// Example: a bean with num 5 sends Integer 5 to setTextAsString.
			BindingAdapters.setTextAsString(this.textView, beanNum);
			BindingAdapters.setTextOrRes(this.mboundView2, beanName);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): bean
		flag 1 (0x2L): null
	flag mapping end*/
}
