/*
 * Runs a strong-biometric prompt tied to a keystore cipher and reports each outcome as a
 * BiometricResult on one channel, which callers read through promptResults. showBiometricPrompt
 * first checks canAuthenticate and sends hardware, enrolment and feature errors at once. Otherwise
 * it builds a decrypting cipher for Login, from the saved IV, or an encrypting cipher for Store,
 * and authenticates with it. On success the unlocked cipher goes back with its target, so the
 * caller can do the crypto work. Start collecting promptResults before calling
 * showBiometricPrompt, or results sent with trySend can be lost.
 */
package com.quanorex.android.common.core_ui.utils.biometric

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.quanorex.android.common.common.R
import javax.crypto.Cipher
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The biometric prompt for the classic (View based) screens, bound to the activity that shows it.
 */
class BiometricPromptManagerForClassic @Inject constructor(
    private val activity: AppCompatActivity
) {

    /**
     * Login carries the initialization vector saved when the secret was stored, which is needed to
     * rebuild the decrypting GCM cipher.
     */
    sealed interface BiometricTarget {
        data class Login(val biometricIv: ByteArray) : BiometricTarget
        data object Store : BiometricTarget
    }

    sealed interface BiometricResult {
        data object HardwareUnavailable : BiometricResult

        data object FeatureUnavailable : BiometricResult

        /**
         * Carries the platform's error text, for example when the user cancels or presses the
         * negative button.
         */
        data class AuthenticationError(val error: String) : BiometricResult

        data object AuthenticationFailed : BiometricResult

        /**
         * Sent when BiometricCrypto gives no cipher, in which case the prompt is never shown.
         */
        data object AuthenticationCrash : BiometricResult

        /**
         * Sent when the device has the hardware but no biometric is enrolled.
         */
        data object AuthenticationNotSet : BiometricResult

        data class AuthenticationSuccess(
            val type: BiometricTarget,
            val cipher: Cipher
        ) : BiometricResult
    }

    /**
     * Channel() with no capacity is a rendezvous channel: trySend only succeeds while a collector
     * is waiting, and otherwise the result is dropped.
     */
    private val resultChannel = Channel<BiometricResult>()

    private val manager by lazy {
        BiometricManager.from(activity)
    }

    /**
     * Only strong biometrics can unlock a CryptoObject. Device credentials are not allowed, so the
     * prompt needs a negative button text.
     */
    private val authenticators = BiometricManager.Authenticators.BIOMETRIC_STRONG

    /**
     * With receiveAsFlow each result reaches one collector only; several collectors split the
     * results between them.
     */
    val promptResults = resultChannel.receiveAsFlow()

    /**
     * True only for BIOMETRIC_SUCCESS. Every other status, including unknown or security-update
     * errors, reads as unavailable.
     */
    fun isBiometricAvailable(): Boolean {
        return manager.canAuthenticate(authenticators) == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun showBiometricPrompt(
        target: BiometricTarget,
        title: String = activity.getString(R.string.title_biometric_login),
        description: String = activity.getString(R.string.label_biometric_login)
    ) {
        // Confirmation is off, so passive biometrics such as face succeed without an extra tap.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setDescription(description)
            .setAllowedAuthenticators(authenticators)
            .setConfirmationRequired(false)
            .setNegativeButtonText(activity.getString(R.string.button_cancel))

        // Only these three codes are reported up front. Success and every other status fall
        // through and the prompt is attempted.
        when (manager.canAuthenticate(authenticators)) {
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
                resultChannel.trySend(BiometricResult.HardwareUnavailable)

            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED ->
                resultChannel.trySend(BiometricResult.AuthenticationNotSet)

            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->
                resultChannel.trySend(BiometricResult.FeatureUnavailable)

            else -> {
                // These callbacks run on the main executor given to BiometricPrompt below.
                val authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        resultChannel.trySend(BiometricResult.AuthenticationError(errString.toString()))
                    }

                    // Fires when a finger or face is rejected while the prompt stays open, so it
                    // can arrive several times in one prompt.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        resultChannel.trySend(BiometricResult.AuthenticationFailed)
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        // The cipher is unlocked only through the CryptoObject. A success without
                        // it is useless for crypto, so it is reported as a failure.
                        val cipher = result.cryptoObject?.cipher
                        if (cipher != null) {
                            resultChannel.trySend(BiometricResult.AuthenticationSuccess(target, cipher))
                        } else {
                            resultChannel.trySend(BiometricResult.AuthenticationFailed)
                        }
                    }
                }

                val biometricPrompt = BiometricPrompt(
                    activity,
                    ContextCompat.getMainExecutor(activity),
                    authenticationCallback
                )

                // Login decrypts with the stored IV. Store encrypts with a fresh cipher, and the
                // caller must keep that cipher's IV for the next Login.
                val cipher = when (target) {
                    is BiometricTarget.Login -> BiometricCrypto.getInitializedCipherForDecryption(initializationVector = target.biometricIv)
                    BiometricTarget.Store -> BiometricCrypto.getInitializedCipherForEncryption()
                }

                if (cipher != null) {
                    biometricPrompt.authenticate(promptInfo.build(), BiometricPrompt.CryptoObject(cipher))
                } else {
                    // Unlike trySend above, send suspends until a collector takes the crash
                    // result. It is cancelled if the activity's lifecycle ends first.
                    activity.lifecycleScope.launch {
                        resultChannel.send(BiometricResult.AuthenticationCrash)
                    }
                }
            }
        }
    }
}
