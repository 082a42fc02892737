/*
 * Builds the seat-selection UI model from an ancillaries summary, the seat ancillary response and
 * per-segment flight info, and formats the pending seat payment. createUiModel walks slices, then
 * segments, then passengers, delegating each segment to createSegmentUiModel. For each passenger,
 * that method resolves a pre-selected seat from the summary's pending-payment, free and issued
 * seat items. The class holds no state, so calls can come in any order.
 */
package com.quanorex.android.features.ancillaries.screen.seat.selector

import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils.capitalized
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.seat.PassengersSeatModel
import com.quanorex.android.domain.common.entities.ancillaries.seat.SegmentPassengersSeatModel
import com.quanorex.android.domain.common.entities.ancillaries.seat.SlicePassengersSeatModel
import com.quanorex.android.domain.common.entities.seat.SegmentInfo
import javax.inject.Singleton

@Singleton
class PassengerSeatAssignmentCalculations {

    /**
     * Each slice in summary.context.slices becomes one slice model. A slice with null segmentIds
     * falls back to every segment in the seat response, not only that slice's segments; with no
     * response either, its segment list is empty.
     */
    fun createUiModel(summary: AncillariesSummaryModel, ancillaryResponse: AncillariesModel.AncillaryModel.SeatModel?, segmentInfo: List<SegmentInfo>?): List<SlicePassengersSeatModel> {
        // A slice with segmentIds ["A","B"] gives hadStopOver true, so both segments get isDirect
        // false. The fallback branch always sees null segmentIds, so its segments are all marked
        // direct.
        return summary.context.slices.map { model ->
            SlicePassengersSeatModel(
                id = model.id,
                segments = model.segmentIds?.map { segmentId ->
                    createSegmentUiModel(
                        segmentId = segmentId,
                        summary = summary,
                        ancillaryResponse = ancillaryResponse,
                        hadStopOver = model.segmentIds?.count()?.let { it > 1 } ?: false,
                        segmentInfo = segmentInfo?.firstOrNull { segment -> segment.id == segmentId }
                    )
                }
                    ?: ancillaryResponse?.segments?.map { segment ->
                        createSegmentUiModel(
                            segmentId = segment.segmentId,
                            summary = summary,
                            ancillaryResponse = ancillaryResponse,
                            hadStopOver = model.segmentIds?.count()?.let { it > 1 } ?: false,
                            segmentInfo = segmentInfo?.firstOrNull { segment.segmentId == it.id }
                        )
                    }
                    ?: listOf()
            )
        }
    }

    /**
     * Combines three sources matched by segmentId: seat availability from the ancillary response,
     * dates from the summary context, and codes, cities and cabin from segmentInfo. Any of
     * segmentInfo's fields may be missing, and missing ones become empty strings or a null cabin.
     */
    private fun createSegmentUiModel(segmentId: String, summary: AncillariesSummaryModel, ancillaryResponse: AncillariesModel.AncillaryModel.SeatModel?, hadStopOver: Boolean, segmentInfo: SegmentInfo?): SegmentPassengersSeatModel {
        // When no response segment matches, seat is null and isAvailable ends up false.
        val seat = ancillaryResponse?.segments?.firstOrNull { it.segmentId == segmentId }

        // This needs a context segment with this id; first throws NoSuchElementException when none
        // exists.
        val segmentContext = summary.context.segments.first { it.id == segmentId }
        return SegmentPassengersSeatModel(
            id = segmentId,
            flight = Pair(segmentInfo?.departureCode.orEmpty(), segmentInfo?.arrivalCode.orEmpty()),
            flightFull = Pair("${segmentInfo?.departureCity?.capitalized().orEmpty()} (${segmentInfo?.departureCode.orEmpty()})", "${segmentInfo?.arrivalCity?.capitalized().orEmpty()} (${segmentInfo?.arrivalCode.orEmpty()})"),

            departureDate = segmentContext.departureDate,
            arrivalDate = segmentContext.arrivalDate,
            isDirect = hadStopOver.not(),
            passengers = summary.context.passengers.map { passengerContext ->

                val seatFromFree =
                    summary.freeItems.filterIsInstance<AncillariesSummaryModel.SummarySeatItem>().firstOrNull()?.segments?.firstOrNull { it.id == segmentId }
                // Only the first SummarySeatItem in each list is searched, so seats in any later
                // seat items are ignored.
                val seatFromCart =
                    summary.issuedItems.filterIsInstance<AncillariesSummaryModel.SummarySeatItem>().firstOrNull()?.segments?.firstOrNull { it.id == segmentId }
                val seatFromPaid =
                    summary.pendingPaymentItems.filterIsInstance<AncillariesSummaryModel.SummarySeatItem>().firstOrNull()?.segments?.firstOrNull { it.id == segmentId }

                // Pending payment wins over free and issued seats; the latter two only count when selected
                val selectedSeatOption: AncillariesSummaryModel.SummarySeatItem.SummaryItemSeatPassenger? =
                    seatFromPaid?.passengers?.firstOrNull { it.id == passengerContext.id }
                        ?: seatFromFree?.passengers?.firstOrNull { it.id == passengerContext.id && it.selected }
                        ?: seatFromCart?.passengers?.firstOrNull { it.id == passengerContext.id && it.selected }

                // selectedSeat always starts as null, and any existing choice goes into
                // preSelectedSeat. Without a resolved seat, amount is 0.0 and currencyCode is
                // empty. isPendingPayment is true only when the resolved option sits in the
                // pending-payment or free item, so a seat taken from the issued item gives false.
                PassengersSeatModel(
                    id = passengerContext.id,
                    completeName = "${passengerContext.name} ${passengerContext.surname}",
                    preSelectedSeat = selectedSeatOption?.seat,
                    selectedSeat = null,
                    cabin = segmentInfo?.cabinDescription,
                    amount = selectedSeatOption?.amount ?: 0.0,
                    currencyCode = selectedSeatOption?.currency.orEmpty(),
                    isPendingPayment = seatFromPaid?.passengers?.contains(selectedSeatOption) == true || seatFromFree?.passengers?.contains(selectedSeatOption) == true
                )
            },
            isAvailable = seat?.status?.isAvailable() == true
        )
    }

    /**
     * Returns the total of the first pending-payment seat item, formatted by CurrencyUtils. For
     * example, a total of 25.5 is formatted as 25.5, while a missing total is formatted as 0.0.
     */
    fun getPendingPayment(summary: AncillariesSummaryModel, localizationUtils: LocalizationUtils): String {
        val totalCost = summary.pendingPaymentItems.filterIsInstance<AncillariesSummaryModel.SummarySeatItem>().firstOrNull()?.total
        // When summary.currency is null, this falls back to the first entry of currencies and
        // throws if that list is empty.
        val currency = summary.currency ?: summary.currencies.first()

        // The null and zero branches both format 0.0, so a null total and a zero total produce the
        // same text.
        return when {
            totalCost == null -> CurrencyUtils.getAsString(0.0, currency)
            totalCost == 0.0 -> CurrencyUtils.getAsString(0.0, currency)
            else -> CurrencyUtils.getAsString(totalCost, currency)
        }
    }
}
