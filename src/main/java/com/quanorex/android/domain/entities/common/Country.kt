/*
 * Represents a country by its code; toString returns the description, and isoCode defaults to the
 * code.
 */
package com.quanorex.android.domain.entities.common

import java.io.Serializable

data class Country(
    val code: String,
    val description: String,
    val isoCode: String = code,
) : Serializable {

    /**
     * This one-argument form sets description and isoCode to empty strings; it does not copy code
     * into isoCode.
     */
    constructor(code: String) : this(code, "", "")

    fun isUSA() = code == "US"

    override fun toString(): String = description

    fun isSpain() = this.code == "ES"

    /**
     * Equality checks only code, so Country("US") equals a fully described US; hashCode uses code
     * as well.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Country

        return code == other.code
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }
}
