/*
 * Binds the user's own profile page: a nested scroll view root holding the avatar, alias text, a
 * user row, a button and two lists. setUser stores the bean and marks bit 0x2, invalidateAll marks
 * bit 0x4, and executeBindings writes the avatar URL and alias into the views whenever either bit
 * is set. The flag word is read and cleared under the instance lock, so flags set from other
 * threads are not lost.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.UserBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;
import com.ixriren.goodshareparent.mine.MineVM;

public class MinePageBinding extends com.ixriren.goodshareparent.binding.AbstractUserItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        // Slots 1 and 2 are the tagged image and text, so these ids fill slots 3 to 6 and seven
        // slots are mapped.
        idIndexMap.put(R.id.rlUser, 3);
        idIndexMap.put(R.id.btnMyPage, 4);
        idIndexMap.put(R.id.rvTagList, 5);
        idIndexMap.put(R.id.rvList, 6);
    }

    @NonNull
    private final NestedScrollView scrollView;

    private long mDirtyFlags = -1L;

    public MinePageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, idIndexMap));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 13 goes to setViewModel and id 14 to setUser; other ids return false.
        if (13 == variableId) {
            setViewModel((MineVM) variable);
        } else if (14 == variableId) {
            setUser((UserBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable UserBean user) {
        this.user = user;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners that the user variable changed before the rebind is requested.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MineVM viewModel) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserBean user = this.user;
        String headPortrait = null;
        // Mask 0x6 joins the setUser bit (0x2) and the invalidateAll bit (0x4). After setUser
        // alone, 0x2 & 0x6 = 0x2, which is non-zero, so the views update.
        long userDirty = dirtyFlags & 0x6L;
        String alias;
        // A null user still reaches the adapters below, with a null alias and image URL, rather
        // than being skipped.
        if (userDirty != 0 && user != null) {
            alias = user.getAlias();
            headPortrait = user.getHeadPortrait();
        } else {
            alias = null;
        }
        if (userDirty != 0) {
            BindingAdapters.loadImage(this.imageView, headPortrait,  true,  false);
            TextViewBindingAdapter.setText(this.textView, alias);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses a bit distinct from setUser's, so the 0x6 mask in executeBindings catches both.
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    private MinePageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
                // Slots must follow AbstractUserItemBinding's parameter order: button 4, image 1,
                // user row 3, lists 6 and 5, text 2.
                super(bindingComponent, root,  0, (Button) bindings[4]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[3]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]

            );
        this.imageView.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
