/*
 * Manages fingerprint login. It reports whether the device and stored settings allow offering
 * fingerprint setup, and it keeps the user's password encrypted with an AES key held in the
 * Android keystore. storeCredentials creates the key, encrypts the password with AES-GCM and
 * stores the Base64 ciphertext and IV with the user name. retrieveCredentials reads these back and
 * decrypts them with the key under the same alias, so it can only succeed after a store.
 */
package com.quanorex.user.common

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.github.ajalt.reprint.core.Reprint
import com.quanorex.core.storage.UserStorageService
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject

class FingerprintUtils @Inject constructor(
    private val userStorageService: UserStorageService) {

    private val KEYSTORE_ALIAS = "IBLOGIN"

    fun isFingerprintSupported() = Reprint.isHardwarePresent() && Reprint.hasFingerprintRegistered()

    fun isFingerprintLoginEnabled() = userStorageService.isFingerprintRegistered()

    fun unregisterFingerprint() = userStorageService.unregisterFingerprint()

    /**
     * True only when a fingerprint is enrolled, setup was not skipped, and either there is no
     * stored user id or its padded form differs from the stored credential name. For example, id
     * "4213" against name "00004213" gives false.
     */
    fun canSetFingerprint() = (isFingerprintSupported() && !userStorageService.hasSkipFingerprintRegister() &&
            (userStorageService.getUserId() == null ||
                    padUserNumber(userStorageService.getUserId()) != userStorageService.userCredentials?.name))


    // Left-pads the user number with zeros up to eight characters
    private fun padUserNumber(userNumber: String?): String {
        // For example, "4213" becomes "00004213" and null becomes "00000000". Values of eight or
        // more characters are returned unchanged.
        return StringBuilder(userNumber ?: "").apply {
            var currentLength = length
            while (currentLength < 8) {
                insert(0, "0")
                currentLength++
            }
        }.toString()
    }

    fun storeCredentials(user: String?, password: String?) {
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        val keyAlias = KEYSTORE_ALIAS
        // Generating a key under the fixed alias replaces any earlier key, so credentials
        // encrypted before this call can no longer be decrypted.
        keyGenerator.init(KeyGenParameterSpec.Builder(
            keyAlias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setRandomizedEncryptionRequired(true)
            .setKeySize(256)
            .build())
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, keyGenerator.generateKey())
        // A null password throws here, before anything is stored.
        val encryptedPassword = Base64.encodeToString(cipher.doFinal(password!!.toByteArray(StandardCharsets.UTF_8)), Base64.NO_WRAP)
        // The cipher picks a random IV because randomized encryption is required. The IV is saved
        // so that decryption can rebuild the GCM parameters.
        val passwordIV = Base64.encodeToString(cipher.iv, Base64.NO_WRAP)
        userStorageService.storeUserFingerprintCredentials(user, encryptedPassword, passwordIV)
    }

    fun retrieveCredentials(): Pair<String, String>? {
        val userId = userStorageService.getUserId()

        if (userId == null)
            return null

        val encryptedPassword = Base64.decode(userStorageService.getEncryptedUserPassword(), Base64.NO_WRAP)
        val passwordIV = Base64.decode(userStorageService.getEncryptedPassIV(), Base64.NO_WRAP)

        var password: String
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
            load(null)
        }

        val keyAlias = KEYSTORE_ALIAS

        // Returns null when no key exists under the alias, for example when nothing has been
        // stored yet.
        val secretKey = (keyStore.getEntry(keyAlias, null) as KeyStore.SecretKeyEntry?)?.secretKey ?: return null

        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // Uses a 128-bit authentication tag, so doFinal throws if the ciphertext or IV does not
        // match the key.
        cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, passwordIV))
        password = cipher.doFinal(encryptedPassword).toString(StandardCharsets.UTF_8)

        return Pair(userId, password)
    }
}
