package app.security.credentials

/**
 * Seals credentials and tokens before they are stored, and opens them again on read.
 */
object CredentialEncoder {

    /**
     * The sealed form of the value, or null for a null value or when sealing fails.
     */
    @JvmStatic
    fun encode(value: String?): String? = value?.let {
        try {
            CredentialCipher.seal(it)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The value sealed by [encode], or null for a null value or one that cannot be opened.
     */
    @JvmStatic
    fun decode(value: String?): String? = value?.let {
        try {
            CredentialCipher.open(it)
        } catch (e: Exception) {
            null
        }
    }
}
