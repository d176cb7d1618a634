/*
 * Binds a move screen from three beans: MoveBean, MoveRecordBean and MoveTaskBean. Their setters
 * set dirty bits 2, 4 and 8, and invalidateAll sets 16 and also invalidates the two included item
 * bindings. executeBindings derives an audit-state title and status text from the record's check
 * status, and decides whether the action button and rootLayout are visible. It then forwards the
 * move and task to the included layouts and runs their bindings in the same pass.
 * setLifecycleOwner and hasPendingBindings also cover the included bindings.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.MoveBean;
import com.ixriren.goodshareparent.common.bean.MoveRecordBean;
import com.ixriren.goodshareparent.common.bean.MoveTaskBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;
import com.ixriren.goodshareparent.common.view.TitleView;
import com.ixriren.goodshareparent.move.MoveViewModel;

public class MoveActivityBinding extends MoveBaseBinding4 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final MoveTaskBinding itemMoveTask;

    private final LinearLayout mLayoutTop;
    private final LinearLayout mLayoutBottom;
    private final MoveBaseBinding itemMove;
    private long mDirtyFlags = -1L;

    static {
        // There are 13 slots, matching mapBindings below. layout_move_item is included inside view
        // 1 and its binding is stored at slot 6. layout_move_task_item is included inside view 2
        // and its binding is stored at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
                1, new String[]{"layout_move_item"}, new int[]{6},
                new int[]{R.layout.layout_move_item});
        sIncludes.setIncludes(
                2, new String[]{"layout_move_task_item"}, new int[]{7},
                new int[]{R.layout.layout_move_task_item});
        // Views that have ids but no expressions take slots 8 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 8);
        sViewsWithIds.put(R.id.cur_task, 9);
        sViewsWithIds.put(R.id.tvTaskCount, 10);
        sViewsWithIds.put(R.id.tvRecordCount, 11);
        sViewsWithIds.put(R.id.rvActionList, 12);
    }

    public MoveActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private MoveActivityBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The base receives the views in its own parameter order, not slot order. Each slot index
        // here must therefore match its position in the base constructor.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.Button) bindings[5]
                , (TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[2]
                , (RecyclerView) bindings[12]
                , (TitleView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
        );
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout.setTag(null);
        this.mLayoutTop = (LinearLayout) bindings[0];
        this.mLayoutTop.setTag(null);
        this.mLayoutBottom = (LinearLayout) bindings[1];
        this.mLayoutBottom.setTag(null);
        this.itemMove = (MoveBaseBinding) bindings[6];
        // Each included binding is registered as a child of this one before the first
        // invalidateAll reaches it.
        setContainedBinding(this.itemMove);
        this.itemMoveTask = (MoveTaskBinding) bindings[7];
        setContainedBinding(this.itemMoveTask);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on to both included bindings as well as this one.
        this.itemMove.setLifecycleOwner(lifecycleOwner);
        this.itemMoveTask.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Four variable ids are accepted, each cast to its bean type. Any other id returns false.
        if (13 == variableId) {
            setPresenter((MoveViewModel) variable);
        } else if (14 == variableId) {
            setMove((MoveBean) variable);
        } else if (7 == variableId) {
            setMoveRecord((MoveRecordBean) variable);
        } else if (10 == variableId) {
            setMoveTask((MoveTaskBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(MoveViewModel Presenter) {
    }

    @Override
    public void setMoveTask(MoveTaskBean MoveTask) {
        this.moveTask = MoveTask;
        synchronized (this) {
            // Bit 8 marks the task. It feeds masks 28 and 24, so it drives both the
            // task-visibility and the included task layout.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setMove(MoveBean Move) {
        this.move = Move;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setMoveRecord(MoveRecordBean MoveRecord) {
        this.moveRecord = MoveRecord;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsCache;
        synchronized (this) {
            dirtyFlagsCache = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // All three beans are read once after the flags are cleared, so the whole pass works on
        // one consistent set of values.
        MoveBean moveValue = move;
        MoveRecordBean recordValue = moveRecord;
        MoveTaskBean taskValue = moveTask;

        // The action button shows when a task exists and the record is missing or has check status 2.
        boolean recordAllowsAction = true;
        // Mask 20 is 4 (record) plus 16 (invalidateAll), so the audit texts are recomputed only
        // when the record changed or everything was invalidated.
        long recordFlags = dirtyFlagsCache & 20L;
        Integer checkValue;
        boolean showCheckResult;
        String AuditStateValue;
        if (recordFlags != 0L) {
            if (recordValue != null) {
                checkValue = recordValue.getCheckStatus();
            } else {
                checkValue = null;
            }
            // safeUnbox turns a null status into 0, so a missing record or a missing status reads
            // as 0, which means "审核中" (under review).
            int checkStatus = ViewDataBinding.safeUnbox(checkValue);
            boolean noCheck = checkStatus == 0;
            showCheckResult = checkStatus == 2;
            if (recordFlags != 0L) {
                if (noCheck) {
                    dirtyFlagsCache |= 1024L;
                } else {
                    dirtyFlagsCache |= 512L;
                }
            }
            if ((dirtyFlagsCache & 20L) != 0L) {
                if (showCheckResult) {
                    dirtyFlagsCache |= 256L;
                } else {
                    dirtyFlagsCache |= 128L;
                }
            }
            // Status 0 gives the in-review label. Any other status, such as 1 or 2, gives "审核未通过"
            // (not passed).
            AuditStateValue = noCheck ? "审核中" : "审核未通过";
        } else {
            checkValue = null;
            AuditStateValue = null;
            showCheckResult = false;
        }
        // Mask 28 is 4 plus 8 plus 16, so task presence is recomputed when the record, the task or
        // everything changed.
        long taskFlags = dirtyFlagsCache & 28L;
        boolean taskHasValue;
        if (taskFlags != 0L) {
            taskHasValue = taskValue != null;
            if (taskFlags != 0L) {
                if (taskHasValue) {
                    // Bit 64 is how the later steps learn that a task exists; bit 32 records that
                    // it does not.
                    dirtyFlagsCache |= 64L;
                } else {
                    dirtyFlagsCache |= 32L;
                }
            }
        } else {
            taskHasValue = false;
        }
        // The record is examined only when a task is present. Bit 2048 means the record exists and
        // 4096 means it is missing.
        long taskPresentFlags = dirtyFlagsCache & 64L;
        boolean recordNull;
        if (taskPresentFlags != 0L) {
            recordNull = recordValue == null;
            if (taskPresentFlags != 0L) {
                if (recordNull) {
                    dirtyFlagsCache |= 4096L;
                } else {
                    dirtyFlagsCache |= 2048L;
                }
            }
        } else {
            recordNull = false;
        }
        // When a record exists, its status is read again. This keeps showCheckResult correct on a
        // pass where only the task changed and the record block above was skipped, leaving it
        // false.
        if ((dirtyFlagsCache & 2048L) != 0L) {
            if (ViewDataBinding.safeUnbox(recordValue != null ? recordValue.getCheckStatus() : checkValue) == 2) {
                showCheckResult = true;
            } else {
                showCheckResult = false;
            }
            if ((dirtyFlagsCache & 20L) != 0L) {
                if (showCheckResult) {
                    dirtyFlagsCache |= 256L;
                } else {
                    dirtyFlagsCache |= 128L;
                }
            }
        }
        // Without bit 64, the action is disallowed. With a task present, a missing record keeps
        // the default true, while an existing record needs status 2. For example, task plus status
        // 2 shows the button, task plus status 0 hides it, and task with no record shows it.
        if ((dirtyFlagsCache & 64L) != 0L) {
            if (!recordNull) {
                recordAllowsAction = showCheckResult;
            }
        } else {
            recordAllowsAction = false;
        }
        long visibilityFlags = dirtyFlagsCache & 28L;
        boolean recordHasValue = visibilityFlags != 0L && taskHasValue && recordAllowsAction;
        // The record's own check result is read only when bit 256 (status 2) was set.
        String checkResult = (dirtyFlagsCache & 256L) != 0L && recordValue != null ? recordValue.getCheckResult() : null;
        long textFlags = dirtyFlagsCache & 20L;
        // Status 2 shows the record's check result. Any other status shows the fixed hint that the
        // check-in must pass review before the task can be completed.
        String contentValue = textFlags != 0L
                ? (!showCheckResult ? "打卡内容通过审核才能完成任务" : checkResult) : null;
        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, AuditStateValue);
            TextViewBindingAdapter.setText(this.statusText, contentValue);
        }
        if (visibilityFlags != 0L) {
            BindingAdapters.setVisible(this.actionButton, recordHasValue);
        }
        // Mask 24 is 8 plus 16, so rootLayout visibility and the task sent to the included layout
        // change only with the task or a full invalidation.
        if ((dirtyFlagsCache & 24L) != 0L) {
            BindingAdapters.setVisible(this.rootLayout, taskHasValue);

            this.itemMoveTask.setMoveTask(taskValue);
        }
        // Mask 18 is 2 plus 16, so the move is forwarded only when it changed or on a full
        // invalidation.
        if ((dirtyFlagsCache & 18L) != 0L) {
            this.itemMove.setMove(moveValue);
        }
        // The included bindings run now, in the same pass, so they show the values just forwarded
        // to them.
        executeBindingsOn(this.itemMove);
        executeBindingsOn(this.itemMoveTask);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here too.
        if (this.itemMove.hasPendingBindings()) {
            return true;
        }
        if (this.itemMoveTask.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is part of every mask in executeBindings, so a full pass recomputes everything.
            // The children are invalidated separately below.
            this.mDirtyFlags = 16;
        }
        this.itemMove.invalidateAll();
        this.itemMoveTask.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
