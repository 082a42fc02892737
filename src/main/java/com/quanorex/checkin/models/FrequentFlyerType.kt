/*
 * Airline frequent-flyer program keyed by its IATA company code. The name serves as toString and
 * as the picker label, and toPickerSelectable keeps this instance as the original reference.
 */
package com.quanorex.checkin.models

import com.quanorex.core.models.PickerSelectable

class FrequentFlyerType(
    val iataCompanyCode: String,
    val airlineName: String
) {

    constructor(iataCompanyCode: String) : this(iataCompanyCode, "")

    val isIberia: Boolean get() = iataCompanyCode == "IB"
    fun isNone(): Boolean = iataCompanyCode == NONE_CODE

    override fun toString(): String = airlineName

    /**
     * Equality and hashCode use only the code, so entries with different names for the same
     * airline are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as FrequentFlyerType
        if (iataCompanyCode != other.iataCompanyCode) return false

        return true
    }

    override fun hashCode(): Int = iataCompanyCode.hashCode()

    fun toPickerSelectable() = PickerSelectable(
        id = iataCompanyCode,
        originalReference = this,
        label = airlineName
    )

    companion object {
        const val NONE_CODE = "NONE" // aux code to identify a kind of FrequentFlyer with no input declared (FrequentFlyerType.isNone)
    }

}
