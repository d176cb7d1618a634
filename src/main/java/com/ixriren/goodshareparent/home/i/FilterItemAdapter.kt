package com.ixriren.goodshareparent.home.i

import android.util.SparseArray
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.bean.StoreTagBean
import com.ixriren.goodshareparent.common.ext.BaseViewHolder2
import com.zhy.view.flowlayout.TagFlowLayout

class FilterItemAdapter(list: List<StoreTagBean>?) : BaseListAdapter<StoreTagBean>(R.layout.adapter_biz_filter_item, list) {
    override fun convert(holder: BaseViewHolder2, item: StoreTagBean) {
        super.convert(holder, item)
        holder.getView<TagFlowLayout>(R.id.flowLayout).apply {
            adapter = FilterTagAdapter(item.childTags)
            // Each bind records this row's tag layout, dropping its entry at any earlier
            // position and replacing any earlier one at the same position.
            val oldIndex = flowLayoutMap.indexOfValue(this)
            if (oldIndex >= 0) flowLayoutMap.removeAt(oldIndex)
            flowLayoutMap.put(holder.adapterPosition, this)
        }
    }

    // Tag layouts by adapter position, used to read back the selected tags
    private val flowLayoutMap = SparseArray<TagFlowLayout>()

    /**
     * Only rows that have been bound add ids. selectedList holds indices into that row's
     * childTags.
     */
    fun getSelectedTagIds(): List<Long> {
        val selectedTagIds = mutableListOf<Long>()
        for (i in 0 until flowLayoutMap.size()) {
            val position = flowLayoutMap.keyAt(i)
            selectedTagIds.addAll(
                flowLayoutMap[position].selectedList.run {
                    val item = getItem(position)
                    // Selected tags with a null id are skipped, and null childTags gives nothing.
                    // Example: selected {0, 2} of ids [1, 2, null] gives [1].
                    item.childTags?.filterIndexed { index, _ -> contains(index) }?.mapNotNull { it?.id } ?: emptyList<Long>()
                }
            )
        }
        return selectedTagIds
    }
}
