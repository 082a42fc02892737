/*
 * Models a voucher as nested immutable value types whose fields are all nullable, apart from the
 * two company strings.
 */
package com.quanorex.android.user_data.dto.vouchers

import com.quanorex.android.data.core.dto.shared.common.CurrencyDTO

data class VoucherInfoDto(
    val id: String?,
    val amount: Double?,
    val type: String?,
    val code: String?,
    val commercialCode: String?,
    val status: String?,
    val maxUsages: Int?,
    val hashedEmail: String?,
    val bookingReferences: List<VoucherBookingReferenceDto>?,
    val currency: CurrencyDTO?,
    val expiryDate: DateRangeDto?,
    val percentage: Boolean?,
    val remaining: Double?,
    val journey: JourneyDto?,


    ) {
    data class VoucherBookingReferenceDto(
        val reference: String?,
        val date: String?,
        val amount: Double?
    )

    /**
     * Reused by expiryDate and by each journey limit's allowed window; both ends stay raw strings.
     */
    data class DateRangeDto(
        val from: String?,
        val to: String?
    )

    data class JourneyDto(
        val arrival: JourneyLimitDto?,
        val companies: List<CompanyDto?>?,
        val departure: JourneyLimitDto?
    )

    data class JourneyLimitDto(
        val allowed: DateRangeDto?,
        val blackout: List<String?>?,
        val daysAllowed: List<String?>?,
        val daysBefore: Int?
    )

    /**
     * Not a data class, so instances compare by identity; omitted arguments default to empty
     * strings, not null.
     */
    class CompanyDto(
        val code: String = "",
        val description: String = ""
    )
}
