/*
 * Shows a DiaryItem as three texts in a LinearLayout row; two image views are found by id and
 * handed to DiaryBaseBinding, but nothing is written into them here. setDiary stores the item and
 * marks bit 0x1, and invalidateAll replaces the flags with 0x2. executeBindings reads and clears
 * the flags under the lock before it touches any view. A pass reads the item once into a local, so
 * a setDiary that arrives during the pass only marks the flags for the next pass.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.R;

public class DiaryItemBinding extends DiaryBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices 4 and 5 come from ids, indices 1 to 3 are the tagged text views and 0 is the
        // root, which is why mapBindings is asked for 6 slots.
        sViewsWithIds.put(R.id.img, 4);
        sViewsWithIds.put(R.id.ivUserImage, 5);
    }
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public DiaryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DiaryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // titleText, subtitleText and dateText are base-class fields set by the super call above,
        // so they are already assigned when their tags are cleared.
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged, so a caller can tell the
        // variable does not belong to this layout.
        if (13 == variableId) {
            setDiary((com.ixriren.goodshareparent.diary.d.DiaryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiary(com.ixriren.goodshareparent.diary.d.DiaryItem Diary) {
        this.diary = Diary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String diaryTitle = null;
        java.lang.String diaryDate = null;
        java.lang.String diarySubtitle = null;
        com.ixriren.goodshareparent.diary.d.DiaryItem diary = this.diary;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null diary all three strings stay null and are still passed to setText,
                // so the row's texts are replaced rather than left showing the previous item.
                if (diary != null) {
                    diarySubtitle = diary.getUserName();
                    diaryDate = diary.getLikeCount();
                    diaryTitle = diary.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, diarySubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, diaryTitle);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, diaryDate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
