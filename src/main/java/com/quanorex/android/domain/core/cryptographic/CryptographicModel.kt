/*
 * Pairs encrypted bytes with their initialization vector as a serializable value; equals and
 * hashCode are overridden so instances match by array contents, whereas generated data-class
 * versions would compare array references.
 */
package com.quanorex.android.domain.core.cryptographic

import java.io.Serializable

data class CryptographicModel(
    val encryptedValue: ByteArray,
    val initializationVector: ByteArray
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CryptographicModel

        if (!encryptedValue.contentEquals(other.encryptedValue)) return false
        if (!initializationVector.contentEquals(other.initializationVector)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = encryptedValue.contentHashCode()
        result = 31 * result + initializationVector.contentHashCode()
        return result
    }
}
