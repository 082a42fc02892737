package app.security.credentials

/**
 * Opens credentials sealed by CredentialEncoder. A value that was never sealed (a credential as
 * typed, or stored before sealing) is returned as it is; null gives an empty string.
 */
object CredentialDecryptor {

    /**
     * Throws when a sealed value cannot be opened (other key, or tampered with).
     */
    @JvmStatic
    fun decrypt(value: String?): String = when {
        value == null -> ""
        CredentialCipher.isSealed(value) -> CredentialCipher.open(value)
        else -> value
    }
}
