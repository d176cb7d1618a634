/*
 * Fills a record row from a MoveRecordBean: an avatar image, four text views and values read from
 * the nested user and praise list. setRecord stores the bean in moveRecord, sets bit 0x1, notifies
 * property 14 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots
 * and clears those flags under the lock and, when either is set, reads the record, its userInfo
 * and praises, then writes the results through the adapters. The private constructor casts seven
 * mapped slots, passes six to MoveRecordItemBaseBinding and keeps the root layout.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.MoveRecordBean;

public class MoveRecordItemBinding extends MoveRecordItemBaseBinding  {


    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Only the image list in slot 6 is found through this id table; slots 0 to 5 hold the root and
     * the five bound views.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    private final RelativeLayout rootLayout;
    /**
     * Every bit set means pending until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long dirtyFlags = -1;
    static {
        VIEW_IDS.put(R.id.rvImgList, 6);
    }
    public MoveRecordItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts id 14 as a MoveRecordBean; any other id is reported as not handled by returning
        // false.
        if (14 == variableId) {

            setRecord((MoveRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecord(MoveRecordBean record) {
        this.moveRecord = record;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String recordMarkContent = null;
        java.lang.String userInfoHeadPortrait = null;
        com.ixriren.goodshareparent.common.bean.MoveRecordBean record = this.moveRecord;
        java.lang.String recordRecordTime = null;
        java.lang.String recordPraisesSizeJavaLangString = null;
        int recordPraisesSize = 0;
        com.ixriren.goodshareparent.common.bean.UserBean recordUserInfo = null;
        java.lang.String userInfoAlias = null;
        java.util.List recordPraises = null;

        // Mask 0x3 matches a new record (0x1) as well as a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
        if (record != null) {
            // read record.markContent
            recordMarkContent = record.getMarkContent();
            // read record.userInfo
            recordUserInfo = record.getUserInfo();
            // read record.recordTime
            recordRecordTime = record.getRecordTime();
            // read record.praises
            recordPraises = record.getPraises();
        }


        // userInfo is read only from a non-null record, so a missing record or a missing user both
        // leave the avatar URL and alias null.
        if (recordUserInfo != null) {
            // read record.userInfo.headPortrait
            userInfoHeadPortrait = recordUserInfo.getHeadPortrait();
            // read record.userInfo.alias
            userInfoAlias = recordUserInfo.getAlias();
        }
        // A null praise list leaves the size at 0, so the concatenated count text becomes "0"; a
        // list holding three praises gives "3".
        if (recordPraises != null) {
            // read record.praises.size()
            recordPraisesSize = recordPraises.size();
        }


        // read (""+record.praises.size())
        recordPraisesSizeJavaLangString =  ""+recordPraisesSize;
        }
        // With a null record the three record texts and the alias are cleared to null, the image
        // gets a null source, and tvName receives "0" from the praise count.
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixriren.goodshareparent.common.ext.BindingAdapters.loadImage(this.ivIcon, userInfoHeadPortrait, true, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, recordPraisesSizeJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, recordMarkContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, recordRecordTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, userInfoAlias);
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
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    private MoveRecordItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Each view filled by an expression has its tag cleared here once it has been captured
        // from the bindings array.
        this.ivIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTime.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
