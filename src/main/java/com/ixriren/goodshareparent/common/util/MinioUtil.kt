package com.ixriren.goodshareparent.common.util

import com.ixriren.goodshareparent.common.ext.compressImage
import com.ixriren.goodshareparent.common.ext.generateUuid
import com.ixriren.goodshareparent.common.ext.isHttpUrl
import com.ixriren.goodshareparent.common.ext.logThrowable
import com.ixriren.goodshareparent.common.net.RetrofitClient
import java.io.File
import java.net.URLConnection
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Uploads pictures to the object store beside the app's server (bucket "files", public reads) and
 * gives back their URLs. Blocking: call it off the main thread.
 */
object MinioUtil {
    private const val BUCKET = "files"

    private val client by lazy { OkHttpClient() }

    /**
     * An http(s) URL comes back as it is; a local picture is compressed, uploaded and its URL
     * returned. Null for a blank path or a failed upload.
     */
    fun resolveFileUrl(pathOrUrl: String?): String? {
        if (pathOrUrl.isNullOrBlank()) return null
        if (pathOrUrl.isHttpUrl()) return pathOrUrl
        return try {
            val file = File(compressImage(pathOrUrl) ?: pathOrUrl)
            val url = "${RetrofitClient.baseUrl}$BUCKET/${generateUuid()}_${file.name}"
            val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
            val request = Request.Builder().url(url).put(file.asRequestBody(type.toMediaType())).build()
            client.newCall(request).execute().use { if (it.isSuccessful) url else null }
        } catch (e: Exception) {
            logThrowable(e)
            null
        }
    }

    /**
     * Resolves each path; a path that fails is left out, so a shorter list means a failure.
     */
    fun resolveUrls(paths: List<String>?): List<String>? = paths?.mapNotNull { resolveFileUrl(it) }
}
