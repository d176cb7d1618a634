/*
 * Backs a device list screen with two sources of items: a fixed list of sample DeviceBean entries
 * filled once when the view model is built, and a service list fetched again each time the refresh
 * LiveData from BaseViewModel emits. The fetch picks a per-user or a per-store query. Its mapping
 * step clears the loading flag and passes the response to checkResponse before exposing only the
 * result. Nothing is fetched until something observes serviceList, because switchMap and map are
 * lazy LiveData transformations.
 */
package com.ixriren.goodshareparent.home

import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.DeviceBean

class DeviceListViewModel : BaseViewModel() {

    /**
     * This is a plain list rather than LiveData, so adding or removing items sends no update to
     * observers, and the UI has to read it directly.
     */
    val devices: MutableList<DeviceBean> = mutableListOf()
    /**
     * Chooses which request serviceList makes: null means query by the current user id, and any
     * other value means query by this id.
     */
    val deviceId: Long? = null

    /**
     * switchMap drops the previous request's LiveData whenever getRefreshing emits, so only the
     * latest request's response reaches the map step below.
     */
    val serviceList = getRefreshing().switchMap {
        if (deviceId == null) {
            // The !! throws NullPointerException if MyApp has no userId, so a refresh must not be
            // triggered before userId is set.
            apiService.getService(MyApp.instance.userId!!)
        } else {
            apiService.getServiceByStoreId(deviceId)
        }
    }.map {
        // The loading flag is cleared before checkResponse runs, so it is reset for every
        // response, whatever checkResponse then does with it.
        loading.value = false
        checkResponse(it)
        // Only the result payload is emitted, so observers never see the response wrapper that
        // checkResponse inspected.
        it.result
    }

    // fixed sample entries shown in the device list
    init {
        // These ten adds run once per view model instance. Entries six to ten repeat entries one
        // to five in the same order, so the list holds five distinct items twice.
        devices.add(DeviceBean(pic = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fgw.alicdn.com%2Fimgextra%2Fi3%2F1848192722%2FTB2EzBfapXXXXcAXXXXXXXXXXXX-1848192722.jpg&refer=http%3A%2F%2Fgw.alicdn.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1616725296&t=58841dc47456fcae928ffe313150bf88", name = "手环", subName = "测心率测健康", price = "188.00", salesVolume = 478))
        devices.add(DeviceBean(pic = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.alicdn.com%2Fi4%2F2206413159497%2FO1CN01JVOtET2K1fzTU4wpl_%21%212206413159497.jpg&refer=http%3A%2F%2Fimg.alicdn.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1616725325&t=716a0f44557e1a1467e6aad4e24a95f1", name = "进步按摩仪", subName = "按摩颈椎让脖子不僵硬，活血化瘀", price = "222.00", salesVolume = 1025))
        devices.add(DeviceBean(pic = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fbpic.588ku.com%2Felement_origin_min_pic%2F16%2F12%2F09%2F54540ee59d83d622fbb0ac28c161e465.jpg&refer=http%3A%2F%2Fbpic.588ku.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1616725347&t=67385d59e7a98a2e7647dc51f2cc73bc", name = "拐杖", subName = "加厚不锈钢伸缩拐杖", price = "66.00", salesVolume = 6589))
        devices.add(DeviceBean(pic = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg12.360buyimg.com%2Fn1%2Fjfs%2Ft2842%2F155%2F826736403%2F205517%2Ff17cdb1d%2F572853b7N2ef63870.jpg&refer=http%3A%2F%2Fimg12.360buyimg.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1616725388&t=7616e0d4368bf85cc195e7d0dcfa4173", name = "腰间盘突出护腰带", subName = "治疗腰椎间盘腰肌劳损", price = "188.00", salesVolume = 15645))
        devices.add(DeviceBean(pic = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.alicdn.com%2Fimgextra%2Fi1%2FTB2vejHa4TpK1RjSZFMXXbG_VXa_%21%212889891979-0-item_pic.jpg_400x400.jpg&refer=http%3A%2F%2Fimg.alicdn.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1616725416&t=a814ee64fc5347e3459c5ff0dfb61e7b", name = "神灯", subName = "远红外线理疗仪，特定电磁波治疗器，治疗膝盖腰疼腿疼", price = "388.00", salesVolume = 788))
        devices.add(DeviceBean(pic = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fgw.alicdn.com%2Fimgextra%2Fi3%2F1848192722%2FTB2EzBfapXXXXcAXXXXXXXXXXXX-1848192722.jpg&refer=http%3A%2F%2Fgw.alicdn.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1616725296&t=58841dc47456fcae928ffe313150bf88", name = "手环", subName = "测心率测健康", price = "188.00", salesVolume = 478))
        devices.add(DeviceBean(pic = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.alicdn.com%2Fi4%2F2206413159497%2FO1CN01JVOtET2K1fzTU4wpl_%21%212206413159497.jpg&refer=http%3A%2F%2Fimg.alicdn.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1616725325&t=716a0f44557e1a1467e6aad4e24a95f1", name = "进步按摩仪", subName = "按摩颈椎让脖子不僵硬，活血化瘀", price = "222.00", salesVolume = 1025))
        devices.add(DeviceBean(pic = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fbpic.588ku.com%2Felement_origin_min_pic%2F16%2F12%2F09%2F54540ee59d83d622fbb0ac28c161e465.jpg&refer=http%3A%2F%2Fbpic.588ku.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1616725347&t=67385d59e7a98a2e7647dc51f2cc73bc", name = "拐杖", subName = "加厚不锈钢伸缩拐杖", price = "66.00", salesVolume = 6589))
        devices.add(DeviceBean(pic = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg12.360buyimg.com%2Fn1%2Fjfs%2Ft2842%2F155%2F826736403%2F205517%2Ff17cdb1d%2F572853b7N2ef63870.jpg&refer=http%3A%2F%2Fimg12.360buyimg.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1616725388&t=7616e0d4368bf85cc195e7d0dcfa4173", name = "腰间盘突出护腰带", subName = "治疗腰椎间盘腰肌劳损", price = "188.00", salesVolume = 15645))
        devices.add(DeviceBean(pic = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.alicdn.com%2Fimgextra%2Fi1%2FTB2vejHa4TpK1RjSZFMXXbG_VXa_%21%212889891979-0-item_pic.jpg_400x400.jpg&refer=http%3A%2F%2Fimg.alicdn.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1616725416&t=a814ee64fc5347e3459c5ff0dfb61e7b", name = "神灯", subName = "远红外线理疗仪，特定电磁波治疗器，治疗膝盖腰疼腿疼", price = "388.00", salesVolume = 788))
    }

}
