/*
 * Decodes the Base64 PKCS#8 key, builds an RSA private key, signs the UTF-8 bytes with
 * SHA256withRSA and returns the signature Base64-encoded without line breaks.
 */
package com.ixriren.goodshareparent.common.util

import android.util.Base64
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec

object RsaSigner {
    /**
     * RSA2 (SHA256withRSA) signature of [content] with a Base64 PKCS#8 private key, Base64 encoded.
     */
    fun sign(content: String, privateKey: String): String? {
        // A malformed key throws here instead of giving null.
        val key = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)))
        return Signature.getInstance("SHA256withRSA").run {
            initSign(key)
            update(content.toByteArray(Charsets.UTF_8))
            Base64.encodeToString(sign(), Base64.NO_WRAP)
        }
    }
}
