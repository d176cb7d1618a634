/*
 * Wires a layout's views for data binding: a title, a search view, two spinners, a sort container
 * and two text views go to the base class, and an included refresh layout gets its own child
 * binding. This binding has no expressions of its own, so executeBindings only clears its flags
 * and runs the child's pending bindings. Invalidation, pending checks and the lifecycle owner are
 * forwarded to the child.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.view.MySpinner;
import com.ixriren.goodshareparent.common.view.SearchView;
import com.ixriren.goodshareparent.common.view.TitleView;
import com.ixriren.goodshareparent.home.StoreListViewModel;

public class HomeBinding extends FilterBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots; the root view in slot 0 includes layout_recycler_view_refresh, whose binding
        // is stored in slot 2.
        includes = new ViewDataBinding.IncludedLayouts(
            10);
        includes.setIncludes(
            0,
            new String[] {"layout_recycler_view_refresh"},
            new int[] {2},
            new int[] {R.layout.layout_recycler_view_refresh});
        // Id-only views fill slots 3 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.tvTitleName, 4);
        sViewsWithIds.put(R.id.searchView, 5);
        sViewsWithIds.put(R.id.rlSort, 6);
        sViewsWithIds.put(R.id.spSort, 7);
        sViewsWithIds.put(R.id.spCity, 8);
        sViewsWithIds.put(R.id.tvFilter, 9);
    }
    // views
    private final LinearLayout rootLayout;
    private final RefreshLayoutBinding includedLayout;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
    }
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot map for the base class: 6 rlSort, 5 searchView, 8 spCity, 7 spSort, 3 titleView, 9
        // tvFilter and 4 tvTitleName.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[6]
            , (SearchView) bindings[5]
            , (MySpinner) bindings[8]
            , (MySpinner) bindings[7]
            , (TitleView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            );
        // the plain included layout at index 1 is bound once if present
        if (bindings[1] != null) {
            ViewBinder.from((View) bindings[1]);
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedLayout = (RefreshLayoutBinding) bindings[2];
        // Registering the child makes its rebind requests go through this binding.
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // A full invalidation also resets the child, so both rebind together.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Child work counts as pending here because this binding's pass executes it.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 13 is recognised; others return false.
        if (13 == variableId) {
            setHomeItem((StoreListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeItem(StoreListViewModel HomeItem) {
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The child shares the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared without being read, since nothing in this layout depends on them.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The child's bindings run on every pass of this binding.
        ViewDataBinding.executeBindingsOn(includedLayout);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
