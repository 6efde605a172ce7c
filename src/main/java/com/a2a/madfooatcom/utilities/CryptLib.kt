/*
 * Encrypts a UTF-8 string with AES in CBC mode and returns the ciphertext as Base64 text. encrypt
 * turns the key and IV strings into fixed-size byte arrays held in the instance fields, builds the
 * key and IV specs from them, and runs the shared cipher. Because the cipher, key and iv fields
 * are reused across calls, one instance is not suited to use by several threads at once.
 */
package com.a2a.madfooatcom.utilities

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CryptLib {
    var cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
    /**
     * At 32 bytes the key selects AES-256, and key strings of another length are zero-padded or
     * truncated to fit.
     */
    var key = ByteArray(32) //256 bit key space
    var iv = ByteArray(16) //128 bit IV

    enum class EncryptMode {
        ENCRYPT, DECRYPT;
    }

    @Throws(
        InvalidKeyException::class,
        InvalidAlgorithmParameterException::class,
        UnsupportedEncodingException::class,
        IllegalBlockSizeException::class,
        BadPaddingException::class
    )
    fun encrypt(_plainText: String, _key: String, _iv: String): String {
        val mode = EncryptMode.ENCRYPT
        // Key
        var len = _key.toByteArray(charset("UTF-8")).size
        // For example, a 10-byte key fills bytes 0 to 9 and leaves 10 to 31 as zero, while a
        // 40-byte key copies only its first 32 bytes.
        if (_key.toByteArray(charset("UTF-8")).size > key.size) len = key.size
        // Clearing first keeps bytes from an earlier, longer key out of this call's key.
        key.fill(0)
        System.arraycopy(_key.toByteArray(charset("UTF-8")), 0, key, 0, len)
        val keySpec = SecretKeySpec(key, "AES")

        // IV
        len = _iv.toByteArray(charset("UTF-8")).size
        // The IV follows the same rule, taking at most 16 bytes and leaving the rest zero.
        if (_iv.toByteArray(charset("UTF-8")).size > iv.size) len = iv.size
        iv.fill(0)
        System.arraycopy(_iv.toByteArray(charset("UTF-8")), 0, iv, 0, len)
        val ivSpec = IvParameterSpec(iv)
        var encoded = ""
        // Encryption
        if (mode == EncryptMode.ENCRYPT) {
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            val plainTextBytes = _plainText.toByteArray(charset("UTF-8"))
            // PKCS7 padding rounds the output up to the next multiple of 16 bytes, so a 16-byte
            // input gives 32 bytes.
            val buf = cipher.doFinal(plainTextBytes)
            // Base64.DEFAULT wraps lines at 76 characters and adds a trailing newline, so the
            // result can contain newlines.
            encoded = Base64.encodeToString(buf, Base64.DEFAULT)
        }

        // Decryption
        if (mode == EncryptMode.DECRYPT) {
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            val plainTextBytes: ByteArray =
                Base64.decode(_plainText.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            val buf = cipher.doFinal(plainTextBytes)
            encoded = String(buf, Charsets.UTF_8)
        }
        return encoded
    }
}
