/*
 * Stores the session id, login and password in a private SharedPreferences file. Every save
 * encrypts the string with AES/GCM under one Android Keystore key and writes Base64 of the IV
 * followed by the ciphertext and tag. Every read decodes and decrypts again, so no plain value is
 * kept in memory. The key is looked up on each call and generated under its alias when none exists
 * yet, and create is the only way to build an instance.
 */
package com.evtetec.core.encrypt

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Session id and login credentials in private preferences, each value encrypted with AES/GCM under
 * a key kept in the Android Keystore. A value never saved reads as an empty string.
 */
class SecureStorage private constructor(private val preferences: SharedPreferences) {

    val sessionId: String
        get() = read(KEY_SESSION_ID)

    val credentials: Pair<String, String>
        get() = read(KEY_LOGIN) to read(KEY_PASSWORD)

    fun saveSessionId(authKey: String) {
        preferences.edit().putString(KEY_SESSION_ID, encrypt(authKey)).apply()
    }

    fun saveCredentials(login: String, password: String) {
        // Both values go into one edit, so they are committed together; apply updates memory at
        // once and writes to disk in the background.
        preferences.edit()
            .putString(KEY_LOGIN, encrypt(login))
            .putString(KEY_PASSWORD, encrypt(password))
            .apply()
    }

    fun clearCredentials() {
        preferences.edit().remove(KEY_LOGIN).remove(KEY_PASSWORD).apply()
    }

    private fun read(key: String): String =
        preferences.getString(key, null)?.let { decrypt(it) }.orEmpty()

    /**
     * No IV is given to init, so the Keystore cipher makes a fresh 12-byte one for each value, and
     * it is stored ahead of the output. A 5-byte value gives 12 + 5 + 16 tag bytes, 33 bytes
     * before Base64.
     */
    private fun encrypt(value: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey())
        return Base64.encodeToString(cipher.iv + cipher.doFinal(value.toByteArray()), Base64.NO_WRAP)
    }

    private fun decrypt(value: String): String {
        val bytes = Base64.decode(value, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The first IV_SIZE bytes are the IV written by encrypt; the rest is the ciphertext plus
        // the 128-bit tag. doFinal throws if the tag does not verify, for example for a value
        // written under another key, and read passes that exception on.
        cipher.init(Cipher.DECRYPT_MODE, secretKey(), GCMParameterSpec(TAG_BITS, bytes, 0, IV_SIZE))
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE))
    }

    private fun secretKey(): SecretKey {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
        (keyStore.getKey(KEY_ALIAS, null) as SecretKey?)?.let { return it }
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
        generator.init(
            KeyGenParameterSpec.Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build()
        )
        return generator.generateKey()
    }

    companion object {
        private const val PREFS_NAME = "com.evtetec.core.encrypt.secure_storage"
        private const val KEY_SESSION_ID = "session_id"
        private const val KEY_LOGIN = "login"
        private const val KEY_PASSWORD = "password"
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val KEY_ALIAS = "secure_storage_key"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_SIZE = 12
        private const val TAG_BITS = 128

        fun create(context: Context): SecureStorage =
            SecureStorage(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE))
    }
}
