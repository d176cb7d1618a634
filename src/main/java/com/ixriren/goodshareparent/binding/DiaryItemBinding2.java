/*
 * Binds one AskItem to a row with four text views. setDiary stores the item in the base's
 * diaryItem field, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings clears the flags under the lock. When either bit is set, it copies the item's
 * title, time, comment count and view count into titleView, dateView, diaryTitle and contentView
 * in that order. So diaryTitle receives the comment count and contentView the view count.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixriren.goodshareparent.diary.d.AskItem;

public class DiaryItemBinding2 extends DiaryBaseBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout itemRoot;
    private final TextView titleView;
    private final TextView dateView;
    private final TextView contentView;
    

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public DiaryItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Five bound views are collected. Slot 4 goes to the base class as diaryTitle, and slots 0
        // to 3 go to the row root and three text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DiaryItemBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings){
        super(bindingComponent, root, 0
            ,(android.widget.TextView) bindings[4]
        );
        this.diaryTitle.setTag(null);
        this.itemRoot = (LinearLayout) bindings[0];
        this.itemRoot.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.dateView = (TextView) bindings[2];
        this.dateView.setTag(null);
        this.contentView = (TextView) bindings[3];
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 14 must carry an AskItem; a value of another type fails the cast with a
            // ClassCastException.
            if (14 == variableId) {
                setDiary((AskItem) variable);
            }else {
                variableSet = false;
            }
        return variableSet;
    }
    
    public void setDiary(AskItem Diary) {
        this.diaryItem = Diary;
            synchronized(this) {
                    // The OR keeps any bit already pending, such as 0x2 from invalidateAll, so
                    // both reasons survive until executeBindings.
                    this.mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
            long dirtyFlagsCache ;
            synchronized(this) {
                    dirtyFlagsCache = this.mDirtyFlags;
                    // Clearing inside the lock means a setDiary that arrives after this point
                    // marks a new pass instead of being lost.
                    this.mDirtyFlags = 0;
            }
            AskItem DiaryValue = diaryItem;
            String titleValue = null;
            String dateValue = null;
            String diaryTitleValue = null;
            String contentValue = null;
            // With a null item, all four views are set to null text, which clears the values shown
            // before.
            if ((dirtyFlagsCache & 3L) != 0) {
                if (DiaryValue != null){
                    titleValue = DiaryValue.getTitle();
                    dateValue = DiaryValue.getTime();
                    diaryTitleValue = DiaryValue.getCommentCount();
                    contentValue = DiaryValue.getViewCount();
                }
                TextViewBindingAdapter.setText(this.diaryTitle, diaryTitleValue);
                TextViewBindingAdapter.setText(this.titleView, titleValue);
                TextViewBindingAdapter.setText(this.dateView, dateValue);
                TextViewBindingAdapter.setText(this.contentView, contentValue);
            }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces a pending 0x1 with 0x2. That is harmless because the 3 mask in
            // executeBindings covers both bits.
            this.mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so field changes never trigger a rebind.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): diary
              flag mapping end*/
}
