/*
 * Binds one join row to a MoveJoinBean, copying the bean's name into tvTitle and leaving the photo
 * view as mapped. setMoveJoinBean stores the bean, sets a dirty bit and requests a rebind;
 * executeBindings later takes and clears the bits under the lock and writes the name. The
 * constructor maps three views, clears their lookup tags and calls invalidateAll, so a first pass
 * runs before any bean is set.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.R;

public class MoveJoinItemBinding extends MoveJoinBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // imgPhoto carries no binding tag, so mapBindings finds it by resource id and puts it at
        // index 2.
        sViewsWithIds.put(R.id.imgPhoto, 2);
    }

    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public MoveJoinItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MoveJoinItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to place this view in the array.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the whole layout dirty and 0x1 marks the bean; executeBindings tests
                // both through the 0x3 mask.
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
            setMoveJoinBean((com.ixriren.goodshareparent.common.bean.MoveJoinBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMoveJoinBean(@Nullable com.ixriren.goodshareparent.common.bean.MoveJoinBean MoveJoinBean) {
        this.mMoveJoinBean = MoveJoinBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sends the same id 14 that setVariable routes here to registered property callbacks, then
        // schedules the rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixriren.goodshareparent.common.bean.MoveJoinBean moveJoinBean = this.mMoveJoinBean;
        java.lang.String moveJoinBeanName = null;

        // Example: right after construction the flags are 0x2, so this block runs with a null bean
        // and sets the title text to null, which a TextView shows as empty.
        if ((dirtyFlags & 0x3L) != 0) {



                if (moveJoinBean != null) {
                    // read moveJoinBean.name
                    moveJoinBeanName = moveJoinBean.getName();
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    this.tvTitle.setText(moveJoinBeanName);
                }
            }
    }

}
