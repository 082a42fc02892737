/*
 * Holds an optional, mutable company and number, with an emptiness check and a joined display
 * string.
 */
package com.quanorex.core.services.orm.responses.entities

import androidx.annotation.Keep

@Keep
class FrequentFlyerInfo(
    var company: String?,
    var number: String?
) {
    /**
     * True only when both fields are null or empty; one filled field makes the info non-empty.
     */
    fun isEmpty(): Boolean {
        return (company.isNullOrEmpty() && number.isNullOrEmpty())
    }

    override fun toString(): String {
        // The company comes first, joined straight to the number with no separator: "AB" and "123"
        // give "AB123"; a null company gives just the number, and both null give "".
        company?.let {
            return "$it${number ?: ""}"
        }
        number?.let {
            return "$it"
        }
        return ""
    }
}
