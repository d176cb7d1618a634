/*
 * Binds the move-editing layout to the PostEditBinding superclass. The public constructor has
 * ViewDataBinding.mapBindings collect 32 view slots, placing views that carry ids through the
 * static table, and the private constructor casts each slot to the type the superclass expects.
 * Views are only located and handed over here. executeBindings pushes no values and only clears
 * the dirty flags that invalidateAll sets. setVariable accepts variable id 14 as an EditMoveVM and
 * reports every other id as unknown.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.view.CleanableEditText;
import com.ixriren.goodshareparent.common.view.TitleView;
import com.ixriren.goodshareparent.mine.move.EditMoveVM;

public class EditMoveBinding extends PostEditBinding
{

    /**
     * There are no included layouts, so the static block leaves this null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root, so the
     * table runs from 1 to 31.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public EditMoveBinding(DataBindingComponent bindingComponent, View view)
    {
        // The count 32 must stay one more than the highest slot in sViewsWithIds, because slot 31
        // is the last index that fits in the array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 32, sIncludes, sViewsWithIds));
    }

    private EditMoveBinding(DataBindingComponent bindingComponent, View view, Object aobj[])
    {
        // Slot order, not id order, decides which superclass parameter receives which view. The 0
        // is the observed-field count, which fits with onFieldChange never reporting a change.
        super(bindingComponent, view, 0, (TextView)aobj[4], (EditText)aobj[13], (CleanableEditText)aobj[3], (EditText)aobj[9], (EditText)aobj[31], (ImageView)aobj[5], (RelativeLayout)aobj[24], (RelativeLayout)aobj[21], (RelativeLayout)aobj[18], (LinearLayout)aobj[16], (RadioButton)aobj[6], (RadioButton)aobj[11], (RadioButton)aobj[10], (RadioButton)aobj[15], (RadioButton)aobj[14], (RadioButton)aobj[7], (RelativeLayout)aobj[27], (TitleView)aobj[1], (TextView)aobj[17], (TextView)aobj[19], (TextView)aobj[26], (TextView)aobj[25], (TextView)aobj[23], (TextView)aobj[22], (TextView)aobj[29], (ImageView)aobj[30], (TextView)aobj[28], (TextView)aobj[12], (TextView)aobj[8], (TextView)aobj[2], (TextView)aobj[20]);
        // -1 marks every bit dirty until invalidateAll narrows the flags to 2 a few lines below.
        mDirtyFlags = -1L;
        rootLayout = (LinearLayout)aobj[0];
        // Clears the tag that mapBindings used to find the root layout.
        rootLayout.setTag(null);
        // Attaches this binding to the root view so that it can be looked up from the view later.
        setRootTag(view);
        invalidateAll();
    }


    @Override
    protected void executeBindings()
    {
        // Every access to mDirtyFlags in this class takes the instance lock, so this reset cannot
        // interleave with invalidateAll marking bits.
        synchronized (this)
        {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Returns true from construction until the first executeBindings, since invalidateAll
            // leaves bit 2 set.
            if (mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 2 is the only bit this class sets. requestRebind then schedules executeBindings,
            // which clears it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        // No fields are registered for observation (the field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj)
    {
        boolean flag;
        // Id 14 is the only variable accepted. Returning false for any other id tells the caller
        // that the variable does not belong to this layout.
        if (14 == i)
        {
            setVm((EditMoveVM)obj);
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }

    public void setVm(EditMoveVM editmovevm)
    {
    }

    static 
    {
        sIncludes = null;
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.tvResultInfo, 2);
        sViewsWithIds.put(R.id.etMoveName, 3);
        sViewsWithIds.put(R.id.btnPickImage, 4);
        sViewsWithIds.put(R.id.ivLogo, 5);
        sViewsWithIds.put(R.id.rbFree, 6);
        sViewsWithIds.put(R.id.rbPrice, 7);
        sViewsWithIds.put(R.id.tvPrice, 8);
        sViewsWithIds.put(R.id.etPrice, 9);
        sViewsWithIds.put(R.id.rbNLimit, 10);
        sViewsWithIds.put(R.id.rbLimit, 11);
        sViewsWithIds.put(R.id.tvLimit, 12);
        sViewsWithIds.put(R.id.etLimit, 13);
        sViewsWithIds.put(R.id.rbOnline, 14);
        sViewsWithIds.put(R.id.rbOffline, 15);
        sViewsWithIds.put(R.id.llAddress, 16);
        sViewsWithIds.put(R.id.tvAddress, 17);
        sViewsWithIds.put(R.id.layStartTime, 18);
        sViewsWithIds.put(R.id.tvBtime, 19);
        sViewsWithIds.put(R.id.tvStartTime, 20);
        sViewsWithIds.put(R.id.layEndTime, 21);
        sViewsWithIds.put(R.id.tvEtime, 22);
        sViewsWithIds.put(R.id.tvEndTime, 23);
        sViewsWithIds.put(R.id.layDesc, 24);
        sViewsWithIds.put(R.id.tvDescTitle, 25);
        sViewsWithIds.put(R.id.tvDesc, 26);
        sViewsWithIds.put(R.id.rlLable, 27);
        sViewsWithIds.put(R.id.tvLableTitle, 28);
        sViewsWithIds.put(R.id.tvLable, 29);
        sViewsWithIds.put(R.id.tvLableNext, 30);
        sViewsWithIds.put(R.id.etTaskCount, 31);
    }
}
