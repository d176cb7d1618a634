/*
 * Concrete binding for the comment layout: it maps the root plus five views by id, hands them to
 * the abstract base and keeps no bound data of its own. Pending-binding state lives only in
 * mDirtyFlags, which starts fully set, is reset to the invalidate bit by invalidateAll and is
 * cleared by executeBindings. Each access to it is guarded by the binding's own lock.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.mine.comment.CommentVM;

public class ActivityMineCommentAddBinding extends ActivityCommentAddBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleView, 1);
    sViewsWithIds.put(R.id.rbScore, 2);
    sViewsWithIds.put(R.id.tvScore, 3);
    sViewsWithIds.put(R.id.etContent, 4);
    sViewsWithIds.put(R.id.rvList, 5);
  }
  // views
  private final android.widget.LinearLayout rootLayout;

  // 0x2L: all bindings invalidated
  private long mDirtyFlags = -1L;

  public ActivityMineCommentAddBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root at index 0, then titleView, rbScore, tvScore, etContent and rvList at 1
    // through 5, as listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityMineCommentAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[4]

        , (android.widget.RatingBar) bindings[2]

        , (androidx.recyclerview.widget.RecyclerView) bindings[5]

        , (com.ixriren.goodshareparent.common.view.TitleView) bindings[1]

        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setVm(CommentVM Vm) {
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
      // Only id 13 is accepted; any other id returns false, so the caller knows this layout has no
      // such variable.
      case 13 :
        setVm((CommentVM) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
