/*
 * Binds a followed-person row: a linear layout root with an avatar, alias text, a follow button
 * and a tag list. setUser stores the bean and sets bit 0x2, invalidateAll sets 0x4, and
 * executeBindings writes the head portrait and alias into the two views when either bit is
 * present. setPersonHandler takes a PersonViewModel through variable id 13 without changing the
 * flags.
 */
package com.ixriren.goodshareparent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.UserBean;
import com.ixriren.goodshareparent.common.ext.BindingAdapters;
import com.ixriren.goodshareparent.mine.person.PersonViewModel;

public class PersonFollowBinding extends com.ixriren.goodshareparent.binding.AbstractUserAvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        // Slots 1 and 2 hold the tagged avatar and alias views, so these ids take slots 3 and 4
        // and five slots are mapped.
        idIndexMap.put(R.id.btnFollow, 3);
        idIndexMap.put(R.id.rvTagList, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PersonFollowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, idIndexMap));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 13 and 14 are accepted; any other id returns false.
        if (13 == variableId) {
            setPersonHandler((PersonViewModel) variable);
        } else if (14 == variableId) {
            setUser((UserBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable UserBean user) {
        // The field is written before the flag is set, so the pass that requestRebind schedules
        // reads the new bean.
        this.user = user;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setPersonHandler(@Nullable PersonViewModel personHandler) {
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
        // 0x6 covers both setUser (0x2) and invalidateAll (0x4). For example, flags of 0x4 after
        // construction give 0x4, so the first pass binds even when no user has been set.
        long userDirty = dirtyFlags & 0x6L;
        String alias;
        // When user is null, alias and headPortrait stay null and are still passed on.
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
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    private PersonFollowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
                // Argument order follows AbstractUserAvatarBinding: button 3, avatar 1, tag list
                // 4, alias text 2.
                super(bindingComponent, root,  0, (Button) bindings[3]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[4]

            , (TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Called after the root tag is set, so the scheduled pass finds a fully built binding.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
