/*
 * Models a user's voucher payload for kotlinx.serialization. A top-level wrapper holds one data
 * object with an email, a list of plans and a list of vouchers, and each plan or voucher lists its
 * available airlines as code/name pairs. Plans keep their dates and discounts as raw strings,
 * while vouchers turn their dates into LocalDateTime through the shared serializer.
 */
package com.quanorex.android.domain.user.voucher.entities

import com.quanorex.android.domain.core.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class Vouchers(
    val data: VouchersData

) {
    @Serializable
    data class VouchersData(
        val email: String,
        val plans: List<Plan>,
        val vouchers: List<Voucher>
    ) {
        @Serializable
        data class AirlinesAvailable(
            val code: String,
            val name: String
        )

        @Serializable
        data class Plan(
            val airlinesAvailable: List<AirlinesAvailable>,
            val companion: String,
            val destinationCity: String,
            val destinationCityIata: String,
            val expirationDate: String,
            val id: Int,
            val originCity: String,
            val originCityIata: String,
            val promotionalCode: String,
            val remainingDiscount: String,
            val remainingUses: Int,
            val returnFlightLatestDate: String,
            val totalDiscount: String,
            val usable: Boolean
        )

        /**
         * Both dates may be null, and so may remainingUses, unlike the non-null remainingUses in
         * Plan.
         */
        @Serializable
        data class Voucher(
            val airlinesAvailable: List<AirlinesAvailable>,
            val discount: String,
            val discountType: VoucherType,
            @Serializable(with = LocalDateTimeSerializer::class) val expirationDate: LocalDateTime?,
            val id: Int,
            val promotionalCode: String,
            val remainingUses: Int?,
            @Serializable(with = LocalDateTimeSerializer::class) val returnFlightLatestDate: LocalDateTime?
        )

        /**
         * A discountType value is decoded by constant name, so it must match MONEY_REMAINING or
         * PERCENTAGE.
         */
        enum class VoucherType {
            MONEY_REMAINING, PERCENTAGE
        }
    }

}
