/*
 * Identifies a flight by airline company plus number, and is Serializable so it can travel through
 * Java serialization.
 */
package com.quanorex.android.domain.common.entities.checkin

import java.io.Serializable

data class FlightNumberModel(
    val company: CompanyModel,
    val number: String
) : Serializable {

    companion object {
        object AirlineCompany {
            const val WAMOS = "eb"
            const val IBERO_JET = "e9"
            const val PRIVILEGE = "p6"
            const val HIFLY = "3l"
            const val IBERIA = "ib"
        }
    }

    /**
     * Joins with no separator, e.g. code IB and number 3456 give IB3456.
     */
    fun displayNumber() = company.code + number

    /**
     * Each airline check lowercases the company code first, so IB and ib both match the lowercase
     * constants.
     */
    val isWamos: Boolean get() = company.code.lowercase() == AirlineCompany.WAMOS

    val isIberoJet: Boolean get() = company.code.lowercase() == AirlineCompany.IBERO_JET

    val isPrivilege: Boolean get() = company.code.lowercase() == AirlineCompany.PRIVILEGE

    val isHifly: Boolean get() = company.code.lowercase() == AirlineCompany.HIFLY

    val isIberia: Boolean get() = company.code.lowercase() == AirlineCompany.IBERIA
}
