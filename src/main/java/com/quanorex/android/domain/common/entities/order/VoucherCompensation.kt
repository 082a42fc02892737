/*
 * Serializable compensation: a currency and total, plus vouchers that each link a passenger and
 * external name details to their own total.
 */
package com.quanorex.android.domain.common.entities.order

import java.io.Serializable

data class VoucherCompensation(
    val currency: String,
    val total: Double,
    val vouchers: List<Voucher>
) : Serializable {

    data class Voucher(val externalPersonalInfo: ExternalPersonalInfo,
                       val name: String,
                       val passenger: Passenger,
                       val total: Double): Serializable

    data class Passenger(val firstName: String,
                         val firstSurname: String,
                         val lastSurname: String): Serializable {
        /**
         * Joins the three parts with single spaces and trims only the ends, so an empty last
         * surname gives "Ana Ruiz", but an empty first surname gives "Ana  Gil" with a double
         * space.
         */
        fun getCompleteName() = "$firstName $firstSurname $lastSurname".trim()
    }

    data class ExternalPersonalInfo(val firstSurname: String,
                                    val lastSurname: String,
                                    val name: String) : Serializable
}
