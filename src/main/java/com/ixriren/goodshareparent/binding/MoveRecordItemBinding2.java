/*
 * Binds a MoveTaskRecord to a card row that embeds an included task layout. setMoveRecord stores
 * the record as viewModel under flag 0x1. executeBindings then passes the record's task to the
 * included MoveTaskBinding, picks a checked or unchecked status icon depending on whether the
 * record part exists, and fills tvTitle with the record time and tvContent with the praise count.
 * The visibility of both texts follows the same existence test. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each also forward to the included binding, so the row and its child stay
 * in step.
 */
package com.ixriren.goodshareparent.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.MoveRecordBean;
import com.ixriren.goodshareparent.common.bean.MoveTaskBean;
import com.ixriren.goodshareparent.common.bean.PraiseBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;
import com.ixriren.goodshareparent.move.model.MoveTaskRecord;

import java.util.List;

public class MoveRecordItemBinding2 extends RelativeBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. The include sits inside the view at slot 1, and its
        // layout_move_task_item include becomes slot 5, inflated from
        // R.layout.layout_move_task_item.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"layout_move_task_item"}
            , new int[] {5}
            , new int[] {R.layout.layout_move_task_item});
        sViewsWithIds = null;
    }
    private long dirtyFlags = -1;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final MoveTaskBinding taskItem;
    @NonNull
    private final ImageView statusIcon;

    public MoveRecordItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: card root at 0, RelativeLayout at 1, status icon at 2, two TextViews at 3 and 4,
        // and the included binding at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MoveRecordItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        rootLayout.setTag(null);
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        taskItem = (MoveTaskBinding) bindings[5];
        // setContainedBinding records this binding as the child's container. The child is then
        // bound explicitly through executeBindingsOn at the end of executeBindings.
        setContainedBinding(taskItem);
        statusIcon = (ImageView) bindings[2];
        statusIcon.setTag(null);
        tvContent.setTag(null);
        tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full refresh of the row also refreshes the task
        // section.
        taskItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the row, even when this binding's own
        // flags are clear.
        if (taskItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the generated BR id of the moveRecord variable
        if (14 == variableId) {
            setMoveRecord((MoveTaskRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMoveRecord(@Nullable MoveTaskRecord MoveRecord) {
        // The record is stored in viewModel, which executeBindings reads, and it is assigned
        // before flag 0x1 is set.
        this.viewModel = MoveRecord;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding uses the same lifecycle owner as the row.
        taskItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot and reset under the lock keep a setMoveRecord made during the bind
            // pending for the next pass.
            this.dirtyFlags = 0;
        }
        MoveTaskRecord moveRecord = this.viewModel;
        MoveTaskBean dataBMoveTask = null;
        MoveRecordBean dataRecord = null;
        boolean dataLBooleanDeclare = false;
        String dataRecordRecordTime = null;
        boolean dataLBooleanCmpNull = false;
        List<PraiseBean> dataPraises = null;
        String praiseCountText = null;
        Drawable statusDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null moveRecord, both task and record stay null. That leads to a null
                // task for the child, the unchecked icon, a count of "0" and false for both
                // setVisible calls.
                if (moveRecord != null) {
                    // read moveRecord.task
                    dataBMoveTask = moveRecord.getTask();
                    // read moveRecord.record
                    dataRecord = moveRecord.getRecord();
                }
                // The record part can be null even when moveRecord is not, so it is tested on its
                // own.
                if (dataRecord != null) {
                    // read moveRecord.record.recordTime
                    dataRecordRecordTime = dataRecord.getRecordTime();
                    // read moveRecord.record.praises
                    dataPraises = dataRecord.getPraises();
                }

                // read moveRecord.record != null
                dataLBooleanCmpNull = dataRecord != null;
                // read moveRecord.record == null
                dataLBooleanDeclare = dataRecord == null;
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= dataLBooleanDeclare ? 0x8L : 0x4L;
            }
                // The drawable is resolved from the status icon's context on each matching pass:
                // ic_unchecked when there is no record part, ic_checked otherwise.
                statusDrawable = AppCompatResources.getDrawable(statusIcon.getContext(),
                        dataLBooleanDeclare ? R.drawable.ic_unchecked : R.drawable.ic_checked);
                // Concatenating with "" turns the count into a String. For example, three praises
                // give "3", and a null praise list gives "0".
                praiseCountText = "" + (dataPraises != null ? dataPraises.size() : 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The child receives the task, possibly null, before its own bind runs at the end of
            // this method.
            this.taskItem.setMoveTask(dataBMoveTask);
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusDrawable);
            TextViewBindingAdapter.setText(this.tvContent, praiseCountText);
            BindingAdapters.setVisible(this.tvContent, dataLBooleanCmpNull);
            TextViewBindingAdapter.setText(this.tvTitle, dataRecordRecordTime);
            BindingAdapters.setVisible(this.tvTitle, dataLBooleanCmpNull);
        }
        // This runs outside the flag check, so the included binding gets the chance to run its
        // pending bindings on every pass of the row.
        executeBindingsOn(taskItem);
    }
    /* flag mapping
        flag 0 (0x1L): moveRecord
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): moveRecord.record == null ? ic_unchecked : ic_checked
        flag 3 (0x8L): moveRecord.record == null ? ic_unchecked : ic_checked
    flag mapping end*/
}
