/*
 * Hosts the activity list as three pager tabs, each a `DoingFragment`, above four spinners that
 * filter sort, cost, city and activity type. A spinner selection stores the chosen value in its
 * `cur*` field, and `setRegion` then pushes all four values to every tab fragment. Clicking a
 * spinner colours it with the primary colour and the other three with the normal colour. The city
 * spinner's list is built in `initView` from `typeItems`, then "全城", then the areas from
 * `CommonVM`.
 */
package com.ixriren.goodshareparent.move

import com.jaredrummler.materialspinner.MaterialSpinner
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.CommonVM
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseFragment
import com.ixriren.goodshareparent.common.ext.getColorCompat
import com.ixriren.goodshareparent.common.ext.configViewPager
import kotlinx.android.synthetic.main.tab_move_pager.*

class MoveFragment : BaseFragment() {

    // Both colours are resolved in `initView`, before the click listeners from `initData` can use
    // them.
    private var primaryColor: Int = 0

    private var normalColor: Int = 0

    private val tabItems = listOf("待开始", "进行中", "我参与的")

    private val sortItems = listOf("默认排序", "热度最高")

    private val costItems = listOf("全部", "收费", "免费")

    private val typeItems = listOf("全部", "线上")

    private val moveTypeItems = listOf("全部", "公益", "优惠/福利", "户外/运动", "竞技", "课程培训", "其他")

    // For example, with areas A and B the list is [全部, 线上, 全城, A, B], so "全城" is always at index
    // 2.
    private val cityItems: MutableList<String> = mutableListOf()

    private var curSort: String = sortItems[0]

    private var curCost: String = costItems[0]

    private var curType: String = moveTypeItems[0]

    // It starts at `typeItems[0]` and is nullable so it can hold `MyApp.instance.city`.
    private var curTab: String? = typeItems[0]

    // Used here only to fetch the city areas.
    private val commonViewModel = CommonVM()

    // One fragment per tab, in the same order as `tabItems`.
    private val fragments = mutableListOf<DoingFragment>()

    override val layoutId: Int = R.layout.tab_move_pager

    override fun initView() {
        super.initView()
        primaryColor = getColorCompat(R.color.colorPrimary)
        normalColor = getColorCompat(R.color.color_333333)
        // Each tab gets its index and the starting filters before the pager is configured, so
        // every page has filters before it is first shown.
        for (i in tabItems.indices) {
            val frag = DoingFragment.newInstance(i)
            frag.setRegion(curSort, curCost, curTab, curType)
            fragments.add(frag)
        }
        viewPager.configViewPager(this, tabItems, fragments, tabLayout)

        spSort.setItems(sortItems)
        spPay.setItems(costItems)
        // The order of these additions fixes the index-2 check in the city listener.
        cityItems.addAll(typeItems)
        cityItems.add("全城")
        cityItems.addAll(commonViewModel.getCityAreas())
        spCity.setDataList(cityItems)
        spLable.setDataList(moveTypeItems)
    }

    // All four values are sent together to every page, including pages not on screen.
    private fun setRegion() {
        fragments.forEach { it.setRegion(curSort, curCost, curTab, curType) }
    }

    override fun initData() {
        super.initData()
        spSort.setOnItemSelectedListener(object : MaterialSpinner.OnItemSelectedListener<Any> {
            override fun onItemSelected(view: MaterialSpinner?, pos: Int, id: Long, item: Any?) {
                // `pos` indexes the same list given to `setItems`, so it stays in range.
                curSort = sortItems[pos]
                setRegion()
            }
        })
        spPay.setOnItemSelectedListener(object : MaterialSpinner.OnItemSelectedListener<Any> {
            override fun onItemSelected(view: MaterialSpinner?, pos: Int, id: Long, item: Any?) {
                curCost = costItems[pos]
                setRegion()
            }
        })
        spCity.setOnItemSelectedListener(object : MaterialSpinner.OnItemSelectedListener<Any> {
            override fun onItemSelected(view: MaterialSpinner?, pos: Int, id: Long, item: Any?) {
                // index 2 is "全城": use the app's current city
                curTab = if(pos == 2) MyApp.instance.city else cityItems[pos]
                setRegion()
            }
        })
        spLable.setOnItemSelectedListener(object : MaterialSpinner.OnItemSelectedListener<Any> {
            override fun onItemSelected(view: MaterialSpinner?, pos: Int, id: Long, item: Any?) {
                curType = moveTypeItems[pos]
                setRegion()
            }
        })
        // Only the last-clicked spinner keeps the primary colour.
        spSort.setOnClickListener {
            spSort.setTextColor(primaryColor)
            spPay.setTextColor(normalColor)
            spCity.setTextColor(normalColor)
            spLable.setTextColor(normalColor)
        }
        spPay.setOnClickListener {
            spSort.setTextColor(normalColor)
            spPay.setTextColor(primaryColor)
            spCity.setTextColor(normalColor)
            spLable.setTextColor(normalColor)
        }
        spCity.setOnClickListener {
            spSort.setTextColor(normalColor)
            spPay.setTextColor(normalColor)
            spCity.setTextColor(primaryColor)
            spLable.setTextColor(normalColor)
        }
        spLable.setOnClickListener {
            spSort.setTextColor(normalColor)
            spPay.setTextColor(normalColor)
            spCity.setTextColor(normalColor)
            spLable.setTextColor(primaryColor)
        }
    }

}
