/*
 * Represents a country by its code, which alone decides equality and hashing, while toString shows
 * the description instead.
 */
package com.quanorex.android.domain.common.entities.common

import kotlinx.serialization.Serializable

@Serializable
data class Country(
    val code: String,
    val description: String = "",
    val isoCode: String = ""
) : java.io.Serializable {
    constructor(code: String) : this(code, "", "")

    fun isUSA(): Boolean {
        return code == "US"
    }

    fun isSpain(): Boolean {
        return code == "ES"
    }

    override fun toString(): String  = description

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country) return false
        // The description and isoCode are ignored, so two instances with the same code compare
        // equal and share a hash.
        return (this.code == other.code)
    }

    override fun hashCode(): Int {
       return code.hashCode()
    }
}
