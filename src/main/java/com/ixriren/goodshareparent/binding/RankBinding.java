/*
 * Binds a ranking screen: a header row (avatar, alias, divider) from moveItem, a subtitle built
 * from sortType, and a title label and score line chosen by the visible flag. Each setter ORs one
 * bit (0x2 moveItem, 0x4 sortType, 0x8 count, 0x10 visible) and requests a rebind; invalidateAll
 * sets 0x20, which every mask includes. executeBindings snapshots the bits, adds helper bits for
 * the branches it takes (0x80/0x40 and 0x800/0x400 for visible true/false, 0x200/0x100 for
 * sortType null/non-null), then writes only views whose inputs changed. The moveVm variable is
 * accepted and ignored.
 */
package com.ixriren.goodshareparent.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixriren.goodshareparent.R;
import com.ixriren.goodshareparent.common.bean.UserBean;

public class RankBinding extends AbstractMoveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The list and the two rank labels have ids but no expressions, so they take slots 8 to 10
        // after the bound views in 0 to 7.
        sViewsWithIds.put(R.id.tvRank, 8);
        sViewsWithIds.put(R.id.tvRankNo, 9);
        sViewsWithIds.put(R.id.rvList, 10);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout rlRankHeader;
    @NonNull
    private final android.widget.TextView tvTotalCount;
    @NonNull
    private final android.view.View viewDivider;
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    public RankBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RankBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the image, the list and five text views; which base field each
        // slot becomes follows the base constructor's parameter order, and the code below uses
        // imageView, titleText, subtitleText and valueText from it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlRankHeader = (android.widget.RelativeLayout) bindings[1];
        this.rlRankHeader.setTag(null);
        this.tvTotalCount = (android.widget.TextView) bindings[5];
        this.tvTotalCount.setTag(null);
        this.viewDivider = (android.view.View) bindings[6];
        this.viewDivider.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setMoveVm((com.ixriren.goodshareparent.move.MoveStatisticsViewModel) variable);
        }
        else if (14 == variableId) {
            setMoveItem((com.ixriren.goodshareparent.move.model.MoveRankItem) variable);
        }
        else if (12 == variableId) {
            setSortType((java.lang.Integer) variable);
        }
        else if (11 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMoveVm(@Nullable com.ixriren.goodshareparent.move.MoveStatisticsViewModel MoveVm) {
        // not used, ignore
    }
    @Override
    public void setVisible(@Nullable java.lang.Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer count) {
        this.count = count;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setSortType(@Nullable java.lang.Integer sortType) {
        this.sortType = sortType;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setMoveItem(@Nullable com.ixriren.goodshareparent.move.model.MoveRankItem moveItem) {
        this.moveItem = moveItem;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x20, the bit shared by every mask, so the next pass
                // recomputes and writes every bound view.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ixriren.goodshareparent.move.model.MoveRankItem moveItem = this.moveItem;
        java.lang.Integer sortType = this.sortType;
        java.lang.Integer count = this.count;
        java.lang.Boolean visible = this.visible;
        boolean moveItemNotNull;
        java.lang.String moveItemUserAlias;
        java.lang.String moveItemUserHeadPortrait;

        // Header inputs: with a null moveItem or a null user the avatar URL and alias become null,
        // and moveItemNotNull passes false to setVisible for the header and divider.
        if ((dirtyFlags & 0x22L) != 0) {
            moveItemNotNull = moveItem != null;
            UserBean moveItemUser;
            if (moveItem != null) {
                moveItemUser = moveItem.getUser();
            } else {
                moveItemUser = null;
            }
            if (moveItemUser != null) {
                moveItemUserHeadPortrait = moveItemUser.getHeadPortrait();
                moveItemUserAlias = moveItemUser.getAlias();
            } else {
                moveItemUserAlias = null;
                moveItemUserHeadPortrait = null;
            }
        } else {
            moveItemNotNull = false;
            moveItemUserAlias = null;
            moveItemUserHeadPortrait = null;
        }

        // sortTypeIsNull is computed only when sortType or invalidateAll is dirty; otherwise it
        // stays false, and the subtitle is skipped in that pass anyway.
        long sortTypeDirty = dirtyFlags & 0x24L;
        boolean sortTypeIsNull;
        if (sortTypeDirty != 0) {
            sortTypeIsNull = sortType == null;
            if (sortTypeDirty != 0) {
                dirtyFlags |= sortTypeIsNull ? 0x200L : 0x100L;
            }
        } else {
            sortTypeIsNull = false;
        }

        boolean visibleBoolean;
        java.lang.String titleLabel;
        if ((dirtyFlags & 0x3aL) != 0) {
            // safeUnbox turns a null visible into false, so an unset flag selects the progress
            // form of the score.
            visibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(visible);
            // Branch bits record which side of the visible condition this pass took: 0x80/0x40 for
            // the title label, 0x800/0x400 for the score.
            if ((dirtyFlags & 0x30L) != 0) {
                dirtyFlags |= visibleBoolean ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3aL) != 0) {
                if (visibleBoolean) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                // "like" label when visible, "challenge" label otherwise
                titleLabel = visibleBoolean ? "\u70b9\u8d5e" : "\u95ef\u5173";
            } else {
                titleLabel = null;
            }
        } else {
            visibleBoolean = false;
            titleLabel = null;
        }

        long totalCountDirty = dirtyFlags & 0x24L;
        // Subtitle text is a fixed prefix followed by sortType, with a null sortType shown as 0;
        // for example sortType 25 gives the prefix plus "25".
        java.lang.String totalCountText = totalCountDirty != 0
                ? "\u603b\u4eba\u6570\uff1a" + (sortTypeIsNull ? 0 : sortType.intValue()) : null;

        java.lang.String progressPrefix;
        java.lang.String scoreText;
        // The 0xc00 bits exist only when the score mask 0x3a was dirty above, so on other passes
        // both parts stay null.
        if ((0xc00L & dirtyFlags) != 0) {
            // When visible is false the score is progress over count: progress 3 and count 10
            // build "3/" here and "3/10" on the next step; when true, the like count is used
            // instead.
            progressPrefix = (dirtyFlags & 0x400L) != 0
                    ? (moveItem != null ? moveItem.getProgress() : null) + "/" : null;
            scoreText = (dirtyFlags & 0x800L) != 0 && moveItem != null ? moveItem.getLikeCount() : null;
        } else {
            scoreText = null;
            progressPrefix = null;
        }
        java.lang.String progressText = (dirtyFlags & 0x400L) != 0 ? progressPrefix + count : null;
        long scoreDirty = dirtyFlags & 0x3aL;
        // Final choice of the score: the like count when visible, else the progress text; outside
        // mask 0x3a the score is not recomputed and tvTotalCount is left as is.
        if (scoreDirty != 0) {
            if (!visibleBoolean) {
                scoreText = progressText;
            }
        } else {
            scoreText = null;
        }

        // Each view is written only when its mask was dirty, so a change to count alone rewrites
        // just tvTotalCount.
        if ((dirtyFlags & 0x22L) != 0) {
                com.ixriren.goodshareparent.common.ext.BindingAdapters.loadImage(this.imageView, moveItemUserHeadPortrait, true, false);
                com.ixriren.goodshareparent.common.ext.BindingAdapters.setVisible(this.rlRankHeader, moveItemNotNull);
                com.ixriren.goodshareparent.common.ext.BindingAdapters.setVisible(this.viewDivider, moveItemNotNull);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, moveItemUserAlias);
        }
        if (scoreDirty != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalCount, scoreText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleLabel);
        }
        if (totalCountDirty != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, totalCountText);
        }
    }
}
