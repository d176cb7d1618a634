/*
 * Describes a diary entry by title, user name and like count, all stored as strings.
 */
package com.ixriren.goodshareparent.diary.d

/**
 * imgUrl and headImg are plain constructor parameters without val, so they are not kept as
 * properties.
 */
class DiaryItem(
    imgUrl: String = "",
    val title: String,
    headImg: String = "",
    val userName: String,
    val likeCount: String
) {
    companion object {
        private val items: List<DiaryItem> = listOf(
            DiaryItem(title = "abcdefg", userName = "a", likeCount = "135"),
            DiaryItem(title = "abc", userName = "b", likeCount = "200"),
            DiaryItem(title = "abcde", userName = "c", likeCount = "230"),
            DiaryItem(title = "abc", userName = "d", likeCount = "300")
        )
    }
}
