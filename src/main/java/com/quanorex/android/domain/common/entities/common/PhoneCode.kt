/*
 * Phone dialling code entry, serializable with kotlinx and java.io, whose printed form is its
 * description and whose identity is the code alone.
 */
package com.quanorex.android.domain.common.entities.common

import kotlinx.serialization.Serializable

@Serializable
data class PhoneCode(val code: String, val description: String, val countryCode: String) : java.io.Serializable {

    override fun toString(): String {
        return description
    }

    /**
     * Equality ignores description and countryCode, so two entries sharing a code are equal and
     * hash alike, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PhoneCode
        if (code != other.code) return false
        return true
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }
}
