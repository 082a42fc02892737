package com.quanorex.android.domain.common.entities.checkin

import java.io.Serializable

data class FlightNumberModel(
    val company: CompanyModel,
    val number: String
) : Serializable {

    companion object {
        /**
         * Codes are lowercase, so each check below lowercases company.code before comparing.
         */
        object AirlineCompany {
            const val WAMOS = "eb"
            const val IBERO_JET = "e9"
            const val PRIVILEGE = "p6"
            const val HIFLY = "3l"
            const val IBERIA = "ib"
        }
    }

    /**
     * Keeps the code's own case: code "IB" with number "3166" gives "IB3166".
     */
    fun displayNumber() = company.code + number

    fun isWamos(): Boolean = company.code.lowercase() == AirlineCompany.WAMOS

    fun isIberoJet(): Boolean = company.code.lowercase() == AirlineCompany.IBERO_JET

    fun isPrivilege(): Boolean = company.code.lowercase() == AirlineCompany.PRIVILEGE

    fun isHifly(): Boolean = company.code.lowercase() == AirlineCompany.HIFLY

    fun isIberia(): Boolean = company.code.lowercase() == AirlineCompany.IBERIA
}
