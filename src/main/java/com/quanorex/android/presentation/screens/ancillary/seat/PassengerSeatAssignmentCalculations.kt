/*
 * Turns an ancillaries summary and an optional seat response into per-slice, per-segment,
 * per-passenger seat models for the UI, and formats the pending seat payment total as a display
 * string. createUiModel walks the summary's slices and hands each segment id to
 * createSegmentUiModel. That method joins the matching context segment, the context passengers and
 * the first seat item of the pending, free and issued lists. getPendingPayment reads only the
 * pending list and works on its own. Nothing is stored between calls, so both public methods can
 * be called in any order.
 */
package com.quanorex.android.presentation.screens.ancillary.seat

import com.quanorex.android.common.utils.CurrencyUtils
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.domain.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.entities.ancillaries.seat.PassengersSeatModel
import com.quanorex.android.domain.entities.ancillaries.seat.SegmentPassengersSeatModel
import com.quanorex.android.domain.entities.ancillaries.seat.SlicePassengersSeatModel
import com.quanorex.android.presentation.R

import javax.inject.Singleton

@Singleton
class PassengerSeatAssignmentCalculations {

    fun createUiModel(
        summary: AncillariesSummaryModel,
        ancillaryResponse: AncillariesModel.AncillaryModel.SeatModel?
    ): List<SlicePassengersSeatModel> {

        // Produces exactly one SlicePassengersSeatModel per context slice, in the same order; with
        // no slices the result is an empty list.
        return summary.context.slices.map { slice ->

            val segmentsUi =
                slice.segmentIds?.map { segmentId ->

                    createSegmentUiModel(
                        segmentId,
                        summary,
                        ancillaryResponse
                    )

                } ?: ancillaryResponse?.segments?.map { segmentStatus ->

                    createSegmentUiModel(
                        segmentStatus.segmentId,
                        summary,
                        ancillaryResponse
                    )

                } ?: emptyList()

            SlicePassengersSeatModel(
                id = slice.id,
                segments = segmentsUi
            )
        }
    }

    private fun createSegmentUiModel(
        segmentId: String,
        summary: AncillariesSummaryModel,
        ancillaryResponse: AncillariesModel.AncillaryModel.SeatModel?
    ): SegmentPassengersSeatModel {

        // When the response is null or lacks this segment, this is null and the segment is
        // reported as not available.
        val segmentAncillary =
            ancillaryResponse
                ?.segments
                ?.find { it.segmentId == segmentId }

        val isSegmentEditable =
            segmentAncillary?.status?.isAvailable() == true

        // Precondition: every segment id reaching here must exist in summary.context.segments,
        // otherwise first throws NoSuchElementException. This includes ids taken from the seat
        // response.
        val segment =
            summary.context.segments.first {
                it.id == segmentId
            }

        val route =
            Pair(
                segment.departureAirport,
                segment.arrivalAirport
            )

        val date =
            segment.departureDate

        // Every context passenger gets an entry, whether or not a seat is found for them, so the
        // list size equals the passenger count.
        val passengers =
            summary.context.passengers.map { passenger ->

                val freeSeat =
                    summary.freeItems
                        .filterIsInstance<AncillariesSummaryModel.SummarySeatItem>()
                        .firstOrNull()
                        ?.segments
                        ?.find { it.id == segmentId }

                // Only the first SummarySeatItem of each list is searched, so seats held in any
                // later seat item of the same list are not seen. These lookups do not depend on
                // the passenger and are repeated for each one.
                val issuedSeat =
                    summary.issuedItems
                        .filterIsInstance<AncillariesSummaryModel.SummarySeatItem>()
                        .firstOrNull()
                        ?.segments
                        ?.find { it.id == segmentId }

                val pendingSeat =
                    summary.pendingPaymentItems
                        .filterIsInstance<AncillariesSummaryModel.SummarySeatItem>()
                        .firstOrNull()
                        ?.segments
                        ?.find { it.id == segmentId }

                var passengerSeat: AncillariesSummaryModel.SummarySeatItem.SummaryItemSeatPassenger?

                // Pending payment seats take precedence over free ones, then issued ones
                passengerSeat = pendingSeat?.passengers?.find {
                    it.id == passenger.id
                }

                // For example, a passenger with both a pending seat and an issued seat on this
                // segment is shown with the pending seat. The issued one is read only when neither
                // the pending nor the free list has them.
                if (passengerSeat == null) {
                    passengerSeat = freeSeat?.passengers?.find {
                        it.id == passenger.id
                    }
                }

                if (passengerSeat == null) {
                    passengerSeat = issuedSeat?.passengers?.find {
                        it.id == passenger.id
                    }
                }

                // With no seat found, amount falls back to 0.0 and the currency to an empty
                // string. isPendingPayment is true only when the chosen entry is contained in the
                // pending list's passengers.
                PassengersSeatModel(
                    id = passenger.id,
                    completeName =
                        "${passenger.name} ${passenger.surname}",
                    seat = passengerSeat?.seat,
                    cabin =
                        segment.operatingFlight?.cabin?.cabinClass?.type,
                    amount = passengerSeat?.amount ?: 0.0,
                    currencyCode = passengerSeat?.currency ?: "",
                    isPendingPayment =
                        pendingSeat?.passengers?.contains(passengerSeat)
                            ?: false
                )
            }

        // isDirect is set to true for every segment built here, whatever the segment data holds.
        return SegmentPassengersSeatModel(
            id = segmentId,
            flight = route,
            date = date,
            isDirect = true,
            passengers = passengers,
            isAvailable = isSegmentEditable
        )
    }

    /**
     * Returns an empty string when there is no pending seat item or its total is null. A total of
     * exactly 0.0 gives the localized free label, and any other total is formatted with the
     * pending currency.
     */
    fun getPendingPayment(
        summary: AncillariesSummaryModel,
        localizationUtils: LocalizationUtils
    ): String {

        val pending =
            summary.pendingPaymentItems
                .filterIsInstance<AncillariesSummaryModel.SummarySeatItem>()
                .firstOrNull()

        val total =
            pending?.total

        // The empty-string fallback matters only when a pending item exists but its currency is
        // null, since a missing item already yields an empty result.
        val currency =
            pending?.currency ?: ""

        return total?.let {

            if (it == 0.0) {

                localizationUtils
                    .get(R.string.label_free_option2)

            } else {

                // Going through toString keeps the short decimal form: a total of 0.1 becomes
                // BigDecimal "0.1" rather than the long binary expansion that BigDecimal(Double)
                // would give.
                CurrencyUtils.getAsString(
                    it.toString().toBigDecimal(),
                    currency,
                    summary.currencies
                )
            }

        } ?: ""
    }
}
