/*
 * Shows a StoreTagBean's name in a row that also holds a TagFlowLayout passed to the parent
 * binding. setBean, called directly or through setVariable with id 14, stores the bean in the
 * inherited storeTag field, raises dirty bit 0x1 and requests a rebind; invalidateAll sets bit
 * 0x2. executeBindings takes and clears the bits under the object lock and, when either bit is
 * set, writes the name through BindingAdapters.setTextAsString.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.StoreTagBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;

public class StoreTagBinding3 extends AbstractTagBinding {

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// The flow layout is the only view found by id; slots 0 and 1 come from tags, so
		// mapBindings below needs 3 slots.
		sViewsWithIds.put(R.id.flowLayout, 2);
	}
	// views
	private final LinearLayout rootLayout;
	/**
	 * This is the view executeBindings writes the name to; it is held here rather than passed to
	 * the parent constructor.
	 */
	private final android.widget.TextView tagNameText;

	public StoreTagBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private StoreTagBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
			, (com.zhy.view.flowlayout.TagFlowLayout) bindings[2]
			);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.tagNameText = (android.widget.TextView) bindings[1];
		this.tagNameText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x2 alone passes the 0x3 check, so a full invalidate rewrites the name from
				// whatever storeTag holds.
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
			setBean((StoreTagBean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setBean( StoreTagBean bean) {
		// The bean is stored before bit 0x1 is raised, so the scheduled pass reads this bean.
		this.storeTag = bean;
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
			dirtyFlags = mDirtyFlags;
			// Snapshot and clear under the lock, so a setBean during the pass raises a new bit and
			// another pass.
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		// bean.name
		java.lang.String beanName = null;
		// bean
		StoreTagBean bean = null;
	
	
		bean = this.storeTag;
	
		if ((dirtyFlags & 0x3L) != 0) {
			// With a null bean, beanName stays null and is still passed to setTextAsString.
			if (bean != null) {
				beanName = bean.getName();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// Example: setBean with a bean named Hot sets bit 0x1; 0x1 & 0x3 is nonzero, so the
			// view receives Hot.
			BindingAdapters.setTextAsString(this.tagNameText, beanName);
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
