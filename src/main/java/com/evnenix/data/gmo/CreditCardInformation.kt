/*
 * Serializes the card fields to one JSON object, encrypts it with an RSA public key and returns
 * Base64 text; any exception yields an empty string instead.
 */
package com.evnenix.data.gmo

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import kotlin.text.Charsets
import org.json.JSONObject

data class CreditCardInformation(
    private val cardNo: String,
    private val expire: String,
    private val securityCode: String,
    private val holderName: String,
    private val tokenNumber: Int,
) {
    fun encrypt(publicKey: String): String {
        val encrypted: ByteArray
        try {
            val json = JSONObject(
                mapOf(
                    "cardNo" to cardNo,
                    "expire" to expire,
                    "securityCode" to securityCode,
                    "holderName" to holderName,
                    "tokenNumber" to tokenNumber,
                )
            )
            // The key text must be Base64 of an X.509 DER public key; bad Base64 or key bytes
            // throw here and end in the catch.
            val keyBytes = Base64.decode(publicKey.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply {
                init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes)))
            }
            // PKCS#1 v1.5 encrypts a single block, so the JSON may be at most key bytes minus 11,
            // for example 245 bytes for a 2048-bit key; longer input throws.
            encrypted = rsa.doFinal(json.toString().toByteArray(Charsets.UTF_8))
        } catch (_: Exception) {
            return ""
        }
        return Base64.encodeToString(encrypted, Base64.DEFAULT)
    }

    companion object
}
