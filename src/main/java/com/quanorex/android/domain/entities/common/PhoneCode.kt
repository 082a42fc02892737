/*
 * Dialing code entry whose text form is its description and whose identity depends on code alone.
 */
package com.quanorex.android.domain.entities.common

import java.io.Serializable

data class PhoneCode(
    val code: String,
    val description: String,
    val countryCode: String
) : Serializable {
    override fun toString(): String {
        return description
    }

    /**
     * Entries with the same code but a different description or countryCode are equal, so a set
     * keeps only one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PhoneCode

        if (code != other.code) return false

        return true
    }

    /**
     * Hashes only code, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return code.hashCode()
    }
}
