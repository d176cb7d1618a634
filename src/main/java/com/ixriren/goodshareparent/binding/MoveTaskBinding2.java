/*
 * Shows the name of a MoveTaskBean in tvTaskName, on a layout whose edit field, list and title
 * view are handed to MoveTaskEditBinding. setTask stores the bean and sets bit 2, and
 * invalidateAll sets bit 4. executeBindings rereads the name when either bit is set. The
 * NowClockInVM variable is accepted, but it sets no flag and feeds no view.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.MoveTaskBean;
import com.ixriren.goodshareparent.common.view.TitleView;
import com.ixriren.goodshareparent.move.NowClockInVM;

public class MoveTaskBinding2 extends MoveTaskEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout llRoot;

    private final TextView tvTaskName;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.etRecord, 3);
        sViewsWithIds.put(R.id.rvList, 4);
    }

    public MoveTaskBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 is tvTaskName, and 2 to 4 are the titleView, etRecord and
        // rvList views from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MoveTaskBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((EditText) bindings[3]), ((RecyclerView) bindings[4]), ((TitleView) bindings[2]));
        this.mDirtyFlags = -1L;
        this.llRoot = (LinearLayout)bindings[0];
        this.llRoot.setTag(null);
        this.tvTaskName = (TextView)bindings[1];
        this.tvTaskName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 13 takes the view model and id 14 takes the task; any other id returns false.
        if (13 == variableId) {
            setViewModel(((NowClockInVM) variable));
        }
        else {
            if (14 != variableId) {
                return false;
            }
            setTask(((MoveTaskBean) variable));
        }
        return true;
    }

    public void setViewModel( NowClockInVM ViewModel) {}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTask(MoveTaskBean Task) {
        this.mTask = Task;
        synchronized(this) {
            // The flag is set under the lock that executeBindings uses to take and clear the
            // flags, so a task set during a pass still triggers the next one.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String taskName;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MoveTaskBean task = this.mTask;
        // Mask 6 is bits 2 and 4. Example: after setTask the flags are 2, so 2 & 6 is nonzero and
        // the name is read; a null task writes null text into tvTaskName.
        if((dirtyFlags & 6L) != 0L && task != null) {
            taskName = task.getTaskName();
        }
        else {
            taskName = null;
        }
        if((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTaskName, taskName);
        }
    }

    @Override 
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override 
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with bit 4, which mask 6 in executeBindings treats the same as a
            // new task.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
