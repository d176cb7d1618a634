/*
 * Binds a StoreBean into a scrolling details view. The bed and nurse counts and the start time
 * fill three text views, and isOldHome is handed to BindingAdapters.setVisible for layoutContent.
 * setStoreBean saves the bean in the inherited storeBean field, sets the store bit and schedules a
 * rebind, and executeBindings then reads the bean once and writes every view. The store bit and
 * the invalidate bit both fall inside the 0x6 mask, so either one causes the same full refresh.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.StoreBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;
import com.ixriren.goodshareparent.home.detailtabs.DetailTabViewModel;

public class FragmentBizBasicInfoBinding extends StoreItemBaseBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rvList, 5);
  }
  // views
  private final androidx.core.widget.NestedScrollView nestedScrollView;
  private final android.widget.LinearLayout layoutContent;
  private final android.widget.TextView mboundView1;
  private final android.widget.TextView mboundView2;
  private final android.widget.TextView mboundView4;

  // 0x2L: store changed, 0x4L: all bindings invalidated
  private long mDirtyFlags = -1L;

  public FragmentBizBasicInfoBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: the scroll view root at 0, layoutContent at 1, the three text views at 2 to 4
    // and, from sViewsWithIds, rvList at 5, which the base receives.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentBizBasicInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    this.nestedScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.nestedScrollView.setTag(null);
    this.layoutContent = (android.widget.LinearLayout) bindings[1];
    this.layoutContent.setTag(null);
    // Field names and slot indices differ: mboundView1 is slot 2, mboundView2 slot 3 and
    // mboundView4 slot 4.
    this.mboundView1 = (android.widget.TextView) bindings[2];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[3];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setVm(DetailTabViewModel Vm) {
  }
  @Override
  public void setStoreBean(StoreBean Store) {
    this.storeBean = Store;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Each recognised id returns true at once; ids other than 13 and 14 reach the final false.
    switch(variableId) {
      case 13 :
        setVm((DetailTabViewModel) variable);
        return true;
      case 14 :
        setStoreBean((StoreBean) variable);
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer storeGetBedNumber = null;
    java.lang.String storeStartTime = null;
    java.lang.String storeGetNurseNumberToString = null;
    StoreBean store = this.storeBean;
    // These are the defaults used when store is null: the counts and start time stay null and
    // isOldHome is false.
    boolean storeIsOldHome = false;
    java.lang.String storeGetBedNumberToString = null;
    java.lang.Integer storeGetNurseNumber = null;

    if ((dirtyFlags & 0x6L) != 0) {

        if (store != null) {
          // read store.isOldHome()
          storeIsOldHome = store.isOldHome();
          // read store.getStartTime()
          storeStartTime = store.getStartTime();
          // read store.getBedNumber()
          storeGetBedNumber = store.getBedNumber();
          // read store.getNurseNumber()
          storeGetNurseNumber = store.getNurseNumber();
        }
        // The counts are boxed Integers, so they are converted only when present; for example, 12
        // beds becomes the text 12, while a null count stays null instead of throwing.
        if (storeGetBedNumber != null) {
          storeGetBedNumberToString = storeGetBedNumber.toString();
        }
        if (storeGetNurseNumber != null) {
          storeGetNurseNumberToString = storeGetNurseNumber.toString();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Visibility and texts are written under the same mask test, so a store change never updates
      // one without the other.
      BindingAdapters.setVisible(this.layoutContent, storeIsOldHome);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, storeGetBedNumberToString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, storeGetNurseNumberToString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, storeStartTime);
    }
  }
}
