/*
 * Describes a voucher as serializable data: one top-level record of amounts, usage limits, status
 * and code, with nested journey, company, date-range and booking-reference models, where every
 * date field is converted through LocalDateTimeSerializer.
 */
package com.quanorex.android.domain.user.voucher.entities

import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.core.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class VoucherInfoModel(
    val amount: Double,
    val bookingReferences: List<VoucherBookingReferenceModel>,
    val type: String,
    val code: String,
    val commercialCode: String,
    val currency: Currency,
    val expiryDate: DateRangeModel,
    val id: String,
    val percentage: Boolean,
    val maxUsages: Int,
    val remaining: Double,
    val journey: JourneyModel,
    val status: VoucherStatus,
    val hashedEmail: String,
) {

    /**
     * Has no backing field, so it is derived on each access and not serialized; the match is exact
     * and case-sensitive.
     */
    val isGiftCard: Boolean
        get() = type == "GIFT_CARD"

    @Serializable
    data class JourneyModel(
        val arrival: JourneyLimitModel,
        val companies: List<CompanyModel>,
        val departure: JourneyLimitModel
    )

    /**
     * Not a data class, so equality is by reference; missing keys decode to the defaults.
     */
    @Serializable
    class CompanyModel(
        val code: String = "",
        val description: String = ""
    )

    @Serializable
    data class JourneyLimitModel(
        val allowed: DateRangeModel,
        val blackout: List<String>,
        val daysAllowed: List<String>,
        val daysBefore: Int
    )

    /**
     * Either end may be null, leaving the range unbounded on that side.
     */
    @Serializable
    data class DateRangeModel(
        @Serializable(with = LocalDateTimeSerializer::class) val from: LocalDateTime?,
        @Serializable(with = LocalDateTimeSerializer::class) val to: LocalDateTime?
    )

    @Serializable
    data class VoucherBookingReferenceModel(
        val reference: String,
        @Serializable(with = LocalDateTimeSerializer::class) val date: LocalDateTime?,
        val amount: Double
    )

    /**
     * Decoded by constant name; a name outside this list fails decoding.
     */
    enum class VoucherStatus { CREATED, FRAUD, REFUND, CHANGE, DUPLICATE, MERGE, EMD, REVENUE_ACCOUNTING, VOUCHER_DUPLICATED }
}
