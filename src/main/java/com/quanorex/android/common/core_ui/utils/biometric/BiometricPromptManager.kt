/*
 * Wraps the AndroidX BiometricPrompt so a caller can start a strong-biometric prompt tied to a
 * cipher and receive every outcome as a BiometricResult on one channel, exposed as promptResults.
 * showBiometricPrompt first checks the device's capability and, for three known error states,
 * reports them without showing a prompt. Otherwise it prepares a decryption cipher (Login, using
 * the stored IV) or an encryption cipher (Store) through BiometricCrypto and hands it to the
 * prompt as its CryptoObject. The callback then sends its results back through the same channel.
 */
package com.quanorex.android.common.core_ui.utils.biometric

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.quanorex.android.common.common.R
import java.util.concurrent.Executor
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class BiometricPromptManager(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val executor: Executor,
    private val resultChannel: Channel<BiometricResult>
) {

    sealed interface BiometricTarget {
        /**
         * As a data class property, the ByteArray is compared by reference in equals and hashCode,
         * so two Login values holding equal IV bytes are not equal.
         */
        data class Login(val initializationVector: ByteArray) : BiometricTarget
        data object Store : BiometricTarget
    }

    sealed interface BiometricResult {
        data object HardwareUnavailable : BiometricResult

        data object FeatureUnavailable : BiometricResult

        data class AuthenticationError(val error: String) : BiometricResult

        data object AuthenticationFailed : BiometricResult

        data object AuthenticationCrash : BiometricResult

        data object AuthenticationNotSet : BiometricResult

        data class AuthenticationSuccess(
            val type: BiometricTarget,
            val cipher: Cipher
        ) : BiometricResult
    }

    val manager by lazy {
        androidx.biometric.BiometricManager.from(context)
    }

    private val authenticators by lazy {
        BiometricManager.Authenticators.BIOMETRIC_STRONG
    }

    /**
     * receiveAsFlow hands each result to only one collector, so several collectors would split the
     * results between them.
     */
    val promptResults = resultChannel.receiveAsFlow()

    /**
     * Returns true only for BIOMETRIC_SUCCESS. Any other status, such as no enrolled biometrics or
     * no hardware, gives false.
     */
    fun isBiometricAvailable(): Boolean {
        return manager.canAuthenticate(authenticators) == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun showBiometricPrompt(
        target: BiometricTarget,
        title: String = context.getString(R.string.title_biometric_login),
        description: String = context.getString(R.string.label_biometric_login)
    ) {
        // BiometricPrompt requires negative button text when device credentials are not among the
        // allowed authenticators, and only BIOMETRIC_STRONG is allowed here.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setDescription(description)
            .setAllowedAuthenticators(authenticators)
            .setConfirmationRequired(false)
            .setNegativeButtonText(context.getString(R.string.button_cancel))

        // Only these three status codes stop the flow. Any other code, including
        // BIOMETRIC_SUCCESS, falls through to else and tries to show the prompt.
        when (manager.canAuthenticate(authenticators)) {
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
                resultChannel.trySend(BiometricResult.HardwareUnavailable)

            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                resultChannel.trySend(BiometricResult.AuthenticationNotSet)
            }

            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                resultChannel.trySend(BiometricResult.FeatureUnavailable)
            }

            else -> {
                val authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        resultChannel.trySend(BiometricResult.AuthenticationError(errString.toString()))
                    }

                    // This runs when a biometric is not recognised while the prompt stays open, so
                    // it can be sent several times before a final success or error.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        resultChannel.trySend(BiometricResult.AuthenticationFailed)
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        // The caller needs the unlocked cipher, so a success that carries no
                        // cipher is reported as AuthenticationFailed.
                        val cipher = result.cryptoObject?.cipher
                        if (cipher != null) {
                            resultChannel.trySend(BiometricResult.AuthenticationSuccess(target, cipher))
                        } else {
                            resultChannel.trySend(BiometricResult.AuthenticationFailed)
                        }
                    }
                }

                // The cast throws ClassCastException unless the Context passed in is a
                // FragmentActivity.
                val activity = context as FragmentActivity
                val biometricPrompt =
                    BiometricPrompt(activity, executor, authenticationCallback)

                val cipher = when (target) {
                    is BiometricTarget.Login -> BiometricCrypto.getInitializedCipherForDecryption(initializationVector = target.initializationVector)
                    BiometricTarget.Store -> BiometricCrypto.getInitializedCipherForEncryption()
                }

                // If BiometricCrypto returns no cipher, no prompt is shown. AuthenticationCrash is
                // sent with the suspending send, which waits for room or a receiver instead of
                // returning a failed result the way trySend can.
                if (cipher != null) {
                    biometricPrompt.authenticate(
                        promptInfo.build(),
                        BiometricPrompt.CryptoObject(cipher)
                    )
                } else {
                    coroutineScope.launch {
                        resultChannel.send(BiometricResult.AuthenticationCrash)
                    }
                }
            }
        }
    }
}
