/*
 * Shows the name of a MoveTaskBean in a LinearLayout-rooted layout built on MoveTaskBaseBinding.
 * setTask stores the bean, raises bit 0x2, notifies property 14 and asks for a rebind, while
 * invalidateAll raises 0x4. executeBindings takes and clears the flags under the lock. When either
 * bit is set, it copies task.taskName into tvTaskName, or null when no task is set. setVariable
 * also accepts a SendCommentVM under id 13.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.MoveTaskBean;
import com.ixriren.goodshareparent.common.view.TitleView;
import com.ixriren.goodshareparent.move.SendCommentVM;

public class SendCommentBinding extends MoveTaskBaseBinding  {


    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 2 to 4 hold the title view, record input and list found by id; slot 0 is the root and
     * slot 1 the task name text.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    private final LinearLayout llRoot;
    private final TextView tvTaskName;
    private long dirtyFlags = -1;
    static {
        VIEW_IDS.put(R.id.titleView, 2);
        VIEW_IDS.put(R.id.etRecord, 3);
        VIEW_IDS.put(R.id.rvList, 4);
    }
    public SendCommentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Casts follow the id, so an object of the wrong type under 13 or 14 throws
        // ClassCastException; other ids return false.
        switch(variableId) {
            case 13 :
                setSendCommentVM((SendCommentVM) variable);
                break;
            case 14 :
                setTask((MoveTaskBean) variable);
                break;
            default :
                return false;
        }
        return true;
    }

    public void setSendCommentVM(SendCommentVM sendCommentVM) {

    }

    @Override
    public void setTask(MoveTaskBean task) {
        this.task = task;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshotting then zeroing the flags inside the lock means a setTask arriving mid-pass
        // sets a fresh bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ixriren.goodshareparent.common.bean.MoveTaskBean task = this.task;
        java.lang.String taskTaskName = null;

        if ((dirtyFlags & 0x6L) != 0) {
        if (task != null) {
            // read task.taskName
            taskTaskName = task.getTaskName();
        }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskName, taskTaskName);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the initial -1 when called from the
                // constructor.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }


    private SendCommentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (RecyclerView) bindings[4]
            , (TitleView) bindings[2]
            );
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvTaskName = (TextView) bindings[1];
        this.tvTaskName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
