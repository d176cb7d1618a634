/*
 * Nests provinces, their cities and each city's area names; any list may be null.
 */
package com.ixriren.goodshareparent.common.bean

class ProvinceBean {
    var name: String? = null
    var city: MutableList<CityBean>? = null

    class CityBean {
        var name: String? = null
        var area: MutableList<String>? = null
    }
}
