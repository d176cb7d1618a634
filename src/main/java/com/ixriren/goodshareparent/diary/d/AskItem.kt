/*
 * Holds one question entry as four display strings, with the time and both counts kept as text
 * rather than numbers.
 */
package com.ixriren.goodshareparent.diary.d

class AskItem(
    val title: String,
    val time: String,
    val viewCount: String,
    val commentCount: String
) {
    companion object {
        /**
         * Four entries with identical values, built once when the companion object is initialized.
         */
        private val items: List<AskItem> = listOf(
            AskItem(
                "有没有好的养老院介绍下？",
                "2020-12-4 14:19:47",
                "135",
                "20"
            ),
            AskItem(
                "有没有好的养老院介绍下？",
                "2020-12-4 14:19:47",
                "135",
                "20"
            ),
            AskItem(
                "有没有好的养老院介绍下？",
                "2020-12-4 14:19:47",
                "135",
                "20"
            ),
            AskItem(
                "有没有好的养老院介绍下？",
                "2020-12-4 14:19:47",
                "135",
                "20"
            )
        )

        /**
         * Returns the same list instance on every call, typed as read-only List.
         */
        fun getItems() = items
    }
}
