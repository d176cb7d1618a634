/*
 * Manages app folders on external storage. It uses a folder under the shared storage root when
 * storage is mounted, and otherwise the app's own external pictures directory. It also creates and
 * empties directories and opens assets.
 */
package com.ixriren.goodshareparent.common.util

import android.content.res.AssetManager
import android.os.Environment
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.ext.logDebug
import java.io.File
import java.io.InputStream

object StorageUtil {

    private val appDirectory =
        Environment.getExternalStorageDirectory().absolutePath + File.separator + "GoodShareParent"

    private val apkDirectory = appDirectory + File.separator + "Apks"

    fun ensureDirectory(file: File?): Boolean {
        // An existing path counts only if it is a directory. A missing path is created with its
        // parents, and null gives false.
        return file?.let { if (it.exists()) it.isDirectory else it.mkdirs() } ?: false
    }

    fun clearDirectory(dir: File?) {
        if (dir == null || !dir.exists() || !dir.isDirectory) {
            logDebug("deleteDirectoryFiles: directory is null")
            return
        }
        if (!dir.exists() || !dir.isDirectory) {
            return
        }
        // Deletes the files and empties subdirectories recursively, but leaves the folders
        // themselves in place.
        for (file in dir.listFiles() ?: return) {
            if (file.isFile) {
                file.delete() // 删除所有文件
            } else if (file.isDirectory) {
                clearDirectory(file) // 递归清空子目录
            }
        }
    }

    fun clearPicturesDirectory() {
        clearDirectory(File(getPicturesPath()))
    }

    fun isExternalStorageMounted(): Boolean {
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    fun getPicturesPath(): String {
        return if (isExternalStorageMounted()) {
            (appDirectory + File.separator + "Pictures").takeIf { ensureDirectory(File(it)) } ?: ""
        } else {
            MyApp.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath ?: ""
        }
    }

    fun openAsset(fileName: String): InputStream {
        val assetManager: AssetManager = MyApp.instance.assets //获得该应用的AssetManager
        // The caller must close the returned stream. A missing asset throws IOException.
        return assetManager.open(fileName)
    }

}
