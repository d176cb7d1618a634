// Stand-in for SuspensionIndexBar V1.0.0 (com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean): an item indexed by pinyin.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {
    public abstract String getTarget();
}
