/*
 * Holds bank reference data: a display list of bank names and a map from bank-name keys to logo
 * mipmap resources. Both are built on first access and then reused. Many list entries are also
 * exact map keys, such as "招商银行". The five "中国…" names other than "中国银行", and every provincial
 * credit union except Gansu, have no exact key. For example, "中国工商银行" only contains the key
 * "工商银行".
 */
package com.ixriren.goodshareparent.common.constant

import com.ixriren.goodshareparent.R

object Bank {

    val bankNameList: List<String> by lazy {
        listOf(
            "中国工商银行", "中国农业银行","中国银行",  "中国建设银行",
            "中国交通银行", "中国邮政储蓄银行", "招商银行", "浦发银行", 
            "民生银行", "兴业银行", "深圳发展银行", "光大银行",  
            "中信银行", "平安银行", "北京银行", "江苏银行",  
            "东莞银行", "东莞农村商业银行", "甘肃省农村信用社", "河北省农村信用社", "贵州省农村信用社", "湖北省农村信用社",
            "江西省农村信用社", "福建省农村信用社", "广西省农村信用社", "山西省农村信用社", "安徽省农村信用社", "广东省农村信用社",
            "海南省农村信用社", "河南省农村信用社", "湖南省农村信用社", "吉林省农村信用社", "江苏省农村信用社", "辽宁省农村信用社",
            "青海省农村信用社", "山东省农村信用社", "四川省农村信用社", "云南省农村信用社", "浙江省农村信用社", "新疆农村信用社",
            "黑龙江省农村信用社", "内蒙古农村信用社", "广东南粤银行", "广发银行", "广州银行", "广州农商银行", "杭州银行",
            "恒丰银行", "华夏银行", "宁波银行", "上海银行", "深圳农商银行", "江苏长江商业银行", "浙商银行"
        )
    }

    /**
     * Kotlin's default lazy is synchronized, so the map is built once even if several threads read
     * it first.
     */
    val resMap: Map<String, Int> by lazy {
        buildResMap()
    }

    private fun buildResMap(): Map<String, Int> {
        // mutableMapOf keeps insertion order, but callers only get the read-only Map type.
        return mutableMapOf<String, Int>().apply {
            put("工商银行", R.mipmap.ic_bank_gongshang)
            put("光大银行", R.mipmap.ic_bank_guangda)
            put("建设银行", R.mipmap.ic_bank_jianshe)
            put("交通银行", R.mipmap.ic_bank_jiaotong)
            put("民生银行", R.mipmap.ic_bank_minsheng)
            put("农业银行", R.mipmap.ic_bank_nongye)
            put("平安银行", R.mipmap.ic_bank_pingan)
            put("浦发银行", R.mipmap.ic_bank_pufa)
            put("兴业银行", R.mipmap.ic_bank_xingye)
            put("招商银行", R.mipmap.ic_bank_zhaoshang)
            put("中国银行", R.mipmap.ic_bank_zhongguo)
            put("中信银行",  R.mipmap.ic_bank_zhongxin)
            put("北京银行", R.mipmap.ic_bank_beijing)
            put("深圳发展银行", R.mipmap.ic_bank_shenzhenfazhan)
            put("江苏银行", R.mipmap.ic_bank_jiangsu)
            put("东莞银行", R.mipmap.ic_bank_dongguan)
            put("东莞农村商业银行", R.mipmap.ic_bank_dongguannongcun)
            // Gansu is the only province with its own credit-union logo; other provinces have no
            // exact key.
            put("甘肃省农村信用社", R.mipmap.ic_bank_gansu_nongxin)
            put("广东南粤银行", R.mipmap.ic_bank_guangdong_nanyue)
            // Both "农村信用社" and "农信" point to the same generic credit-union logo, so either short
            // form finds it.
            put("农村信用社", R.mipmap.ic_bank_nongxin)
            put("农信", R.mipmap.ic_bank_nongxin)
            put("广发银行", R.mipmap.ic_bank_guangfa)
            put("广州银行", R.mipmap.ic_bank_guangzhou)
            put("广州农商银行", R.mipmap.ic_bank_guangzhou_nongshang)
            put("杭州银行", R.mipmap.ic_bank_hangzhou)
            put("恒丰银行", R.mipmap.ic_bank_hengfeng)
            put("华夏银行", R.mipmap.ic_bank_huaxia)
            put("宁波银行", R.mipmap.ic_bank_ningbo)
            // "邮政" is a short key that the list name "中国邮政储蓄银行" contains but does not equal.
            put("邮政", R.mipmap.ic_bank_youzheng)
            put("上海银行", R.mipmap.ic_bank_shanghai)
            put("深圳农商银行", R.mipmap.ic_bank_shenzhen_nongshang)
            put("江苏长江商业银行", R.mipmap.ic_bank_jiangsu_changshang)
            put("浙商银行", R.mipmap.ic_bank_zheshang)
        }
    }
}
