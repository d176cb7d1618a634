/*
 * Measures and clears the app's internal cache directory and, when external storage is mounted,
 * its external cache directory too. getCacheSize sums file lengths by walking the tree and formats
 * the byte total as text, while clearCache deletes both trees depth-first.
 */
package com.ixriren.goodshareparent.common.util

import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.ext.logThrowableWithTag
import java.io.File
import java.math.BigDecimal

object CacheUtil {

    /**
     * Deletes children before their directory, because a non-empty directory cannot be deleted. It
     * stops at the first failure and returns false, and it treats null as nothing to delete.
     */
    private fun deleteRecursively(file: File?): Boolean {
        if (file == null) {
            return true
        }
        if (file.isDirectory) {
            file.list()?.forEach { child ->
                if (!deleteRecursively(File(file, child))) {
                    return false
                }
            }
        }
        return file.delete()
    }

    //清除缓存
    fun clearCache() {
        val application = MyApp.instance
        // The result is ignored, and the cache directory itself is removed along with its
        // contents.
        deleteRecursively(application.cacheDir)
        if (StorageUtil.isExternalStorageMounted()) {
            deleteRecursively(application.externalCacheDir)
        }
    }

    fun getCacheSize(): String {
        var totalSize: Long = 0

        // Divides by 1024 for each unit and stops at the first unit whose next step would fall
        // below 1. For example, 1536 bytes gives 1.5 KB and 0.0015 MB, so it returns "1.50KB". A
        // total under 1024 bytes returns fixed text instead of a number.
        fun formatSize(size: Double): String {
            val kiloByte = size / 1024
            if (kiloByte < 1) {
                return "OK"
            }

            val megaByte = kiloByte / 1024
            if (megaByte < 1) {
                return BigDecimal(kiloByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB"
            }

            val gigaByte = megaByte / 1024
            if (gigaByte < 1) {
                return BigDecimal(megaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB"
            }

            val teraBytes = gigaByte / 1024
            if (teraBytes < 1) {
                return BigDecimal(gigaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB"
            }
            return BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
        }

        fun getDirectorySize(dir: File?): Long {
            var dirSize = 0L
            if (dir == null) {
                return 0
            }
            try {
                // A null listing adds nothing to the sum. If an exception is thrown, it is logged
                // and the partial sum gathered so far is still returned.
                dir.listFiles()?.forEach {
                    dirSize += if (it.isDirectory) {
                        getDirectorySize(it)
                    } else {
                        it.length()
                    }
                }
            } catch (e: Exception) {
                logThrowableWithTag("CacheUtil", e)
            }
            return dirSize
        }

        val application = MyApp.instance
        totalSize += getDirectorySize(application.cacheDir)
        if (StorageUtil.isExternalStorageMounted()) {
            totalSize += getDirectorySize(application.externalCacheDir)
        }
        return formatSize(totalSize.toDouble())
    }

}
