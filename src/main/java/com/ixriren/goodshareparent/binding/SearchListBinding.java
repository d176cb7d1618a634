/*
 * Binds a search list screen with no bound expressions of its own: it maps the root, title and
 * search views and an included refresh-and-list layout, and passes all binding work to that
 * include. invalidateAll, hasPendingBindings, the lifecycle owner and each binding pass all reach
 * the included binding, while setting the view model variable changes nothing.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixriren.goodshareparent.R;

public class SearchListBinding extends AbstractSearchTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The root in slot 0 includes the refresh layout, whose binding takes slot 1; the title
        // and search views take slots 2 and 3 of the four.
        sIncludes.setIncludes(0
            , new String[] {"layout_recycler_view_refresh"}
            , new int[] {1}
            , new int[] {R.layout.layout_recycler_view_refresh});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.searchView, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final RefreshLayoutBinding includeRefresh;
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    public SearchListBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixriren.goodshareparent.common.view.SearchView) bindings[3]
            , (com.ixriren.goodshareparent.common.view.TitleView) bindings[2]
            );
        this.includeRefresh = (RefreshLayoutBinding) bindings[1];
        // Makes this binding the parent of the included refresh binding.
        setContainedBinding(this.includeRefresh);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so lifecycle-aware expressions in the include observe with this screen's
        // owner.
        includeRefresh.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setHomeVm((com.ixriren.goodshareparent.home.DeviceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeVm(@Nullable com.ixriren.goodshareparent.home.DeviceListViewModel HomeVm) {
        // not used, ignore
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if (includeRefresh.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // These bits only cause a pass to be scheduled; nothing reads them, since
                // executeBindings just clears them and delegates.
                dirtyFlags = 0x2L;
        }
        includeRefresh.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Cleared without being read because no view of this layout depends on them; the included
        // binding then runs its own pending work.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includeRefresh);
    }
}
