/*
 * Binds a UserBean into the profile layout. setUser stores the bean, marks the user bit dirty and
 * schedules a rebind; executeBindings later copies the avatar path, birth, introduction, alias and
 * sex name into their views. The user bit and the invalidate bit both lead to the same full
 * refresh, because every view depends only on user. The flags are swapped out under the object's
 * lock, so a setUser that arrives during a pass sets fresh bits that the next pass picks up.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.UserBean;
import com.ixriren.goodshareparent.mine.setting.UserInfoVM;

public class ActivityUserInfoBinding2 extends ActivityUserInfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleView, 6);
    sViewsWithIds.put(R.id.tvAgreement, 7);
  }
  // views
  private final android.widget.LinearLayout rootLayout;

  // 0x2L: user changed, 0x4L: all bindings invalidated
  private long mDirtyFlags = -1L;

  public ActivityUserInfoBinding2(DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root at 0, the avatar at 1, the name, birth, introduction and sex-name text
    // views at 2 to 5, and titleView and tvAgreement at 6 and 7 from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityUserInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]

        , (com.ixriren.goodshareparent.common.view.TitleView) bindings[6]

        , (android.widget.TextView) bindings[7]

        , (android.widget.TextView) bindings[3]

        , (android.widget.TextView) bindings[4]

        , (android.widget.TextView) bindings[2]

        , (android.widget.TextView) bindings[5]
        );
    this.ivAvatar.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvBirth.setTag(null);
    this.tvIntroduction.setTag(null);
    this.tvAlias.setTag(null);
    this.tvSexName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment rather than OR overwrites any pending user bit, which does no harm
      // because the invalidate bit falls inside the same 0x6 mask.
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

  public void setVm(UserInfoVM Vm) {
  }
  @Override
  public void setUser(UserBean User) {
    this.user = User;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of property id 14, the same id setVariable routes to setUser.
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
      case 13 :
        setVm((UserInfoVM) variable);
        break;
      case 14 :
        setUser((UserBean) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixriren.goodshareparent.common.bean.UserBean user = this.user;
    java.lang.String userGetHeadPortrait = null;
    java.lang.String userGetSexName = null;
    java.lang.String userGetIntroduction = null;
    java.lang.String userGetAlias = null;
    java.lang.String userGetBirth = null;

    // Example: after setUser on a clean binding the flags are 0x2, and 0x2 & 0x6 is nonzero, so
    // all five views are refreshed; with flags 0 nothing is touched.
    if ((dirtyFlags & 0x6L) != 0) {

        // A null user leaves every value null, so the text views are given null and the avatar
        // loader receives a null path.
        if (user != null) {
          // read user.getIntroduction()
          userGetIntroduction = user.getIntroduction();
          // read user.getBirth()
          userGetBirth = user.getBirth();
          // read user.getAlias()
          userGetAlias = user.getAlias();
          // read user.getHeadPortrait()
          userGetHeadPortrait = user.getHeadPortrait();
          // read user.getSexName()
          userGetSexName = user.getSexName();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      com.ixriren.goodshareparent.common.ext.BindingAdapters.loadImage(this.ivAvatar, userGetHeadPortrait, true, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirth, userGetBirth);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntroduction, userGetIntroduction);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlias, userGetAlias);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSexName, userGetSexName);
    }
  }
}
