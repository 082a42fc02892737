/*
 * Holds an ancillaries summary as serializable data: one context describing passengers, slices and
 * segments, plus summary items split into free, pending-payment and issued lists. It also carries
 * the currencies list and an optional voucher discount, which is null when none applies.
 */
package com.quanorex.android.domain.common.entities.ancillaries

import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.VoucherDiscount
import java.io.Serializable
import java.time.LocalDate

data class AncillariesSummaryModel(
    val context: AncillariesSummaryContext,
    val currencies: List<Currency>,
    val freeItems: List<SummaryItem>,
    val pendingPaymentItems: List<SummaryItem>,
    val issuedItems: List<SummaryItem>,
    val voucherDiscount: VoucherDiscount?
) : Serializable {

    /**
     * Common shape of every summary item. The two helpers decide an item's kind only by comparing
     * its type, so implementers just supply total and type.
     */
    interface SummaryItem {
        val total: Double?
        val type: AncillaryType
        fun isSeatItem() = type == AncillaryType.SEAT
        fun isMeal() = type == AncillaryType.SPECIAL_MEALS
    }
    data class AncillariesSummaryContext(
        val issueCurrency: String,
        val passengers: List<AncillariesSummaryPassenger>,
        val slices: List<AncillariesModel.AncillarySliceModel>,
        val issueCountry: String,
        val segments: List<AncillariesSummarySegment>
    ) : Serializable

    /**
     * A passenger may nest an infant as another passenger, which defaults to null when absent.
     */
    data class AncillariesSummaryPassenger(
        val id: String,
        val surname: String,
        val name: String,
        val birthDate: LocalDate?,
        val passengerType: String,
        val title: String?,
        val infant: AncillariesSummaryPassenger? = null
    ) : Serializable

    /**
     * Flight, cabin and cabin class nest in that order, and every field is nullable.
     */
    data class AncillariesSummaryFlight(
        val flightNumber: String?,
        val cabin: AncillariesSummaryCabin?
    ) : Serializable

    data class AncillariesSummaryCabin(
        val carrier: String?,
        val cabinClass: AncillariesSummaryCabinClass?
    ) : Serializable

    data class AncillariesSummaryCabinClass(
        val type: String?,
        val rbd: String?
    ) : Serializable
}
