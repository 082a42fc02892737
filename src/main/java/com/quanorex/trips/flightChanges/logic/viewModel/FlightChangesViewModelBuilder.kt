/*
 * Turns a retrieved order into the model for the flight-changes screen. `build` derives the screen
 * flags and up to two bottom buttons from the order's options. `buildChanges` walks the order's
 * segments in sequence and groups them into sections of one or two. `buildSegment` maps each
 * segment to a `SegmentInfoViewModel` with its flight number, carrier logo and day offset.
 */
package com.quanorex.trips.flightChanges.logic.viewModel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.common.viewModels.BottomControlsViewModell
import com.quanorex.common.viewModels.ButtonControlItem
import com.quanorex.common.viewModels.SegmentInfoViewModel
import com.quanorex.core.models.CompanyLogoMapper
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.toLocalDateJava
import java.time.temporal.ChronoUnit
import javax.inject.Inject

class FlightChangesViewModelBuilder @Inject constructor(
    val dateUtils: DateUtils,
    val localizationUtils: LocalizationUtils
) {
    fun build(orderResponse: RetrieveOrderResponse): FlightChangesViewModel {
        val changedSegments =
            orderResponse.order.allSegments.filter { segment -> segment.hasFlightChange() }

        val cancelledSegments =
            orderResponse.order.allSegments.filter { segment -> segment.hasFlightCancellation() }
        // Refund is added before date change, so when both apply refund is button 1 and date
        // change is button 2; the activity wires its clicks in that same order.
        val buttons = mutableListOf<ButtonControlItem>()
        if (orderResponse.hasVoucherRefundOptions() || orderResponse.hasCashRefundOption()) {
            buttons.add(
                ButtonControlItem(
                    localizationUtils.get(R.string.label_request_refund),
                    R.drawable.ic_refund
                )
            )
        }
        if (orderResponse.canAllowAcceptChanges && orderResponse.hasInvoluntaryChangeOption()) {
            buttons.add(
                ButtonControlItem(
                    localizationUtils.get(R.string.label_change_date),
                    R.drawable.ic_change_dates
                )
            )
        }

        // The second flag is true only when no segment is cancelled and exactly one is changed.
        // Bottom controls get at most two buttons, with the third slot null, and the whole value
        // is null when no button applies.
        return FlightChangesViewModel(
            buildChanges(orderResponse.order.allSegments),
            cancelledSegments.isEmpty() && changedSegments.size == 1,
            orderResponse.hasVoucherRefundOptions() || orderResponse.hasCashRefundOption(),
            orderResponse.hasInvoluntaryChangeOption() && orderResponse.canAllowAcceptChanges,
            orderResponse.canAllowAcceptChanges,
            orderResponse.order.hasUnconditionalChanges(),
            orderResponse.channel == "IBCOM",
            if (buttons.isNotEmpty()) BottomControlsViewModell(
                buttons[0],
                if (buttons.size > 1) buttons[1] else null,
                null
            ) else null
        )
    }

    /**
     * Builds one section per segment, or one section per pair when a cancelled segment sits next
     * to a segment from the same departure code. Example: A (cancelled, from MAD), B (from MAD), C
     * (from BCN) gives [[B, A], [C]]. With no match, A stands alone and B is tried again as the
     * start of the next pair.
     */
    private fun buildChanges(
        segments: List<RetrieveSegment>
    ): List<List<SegmentInfoViewModel>> {
        val changedSections = mutableListOf<List<SegmentInfoViewModel>>()

        val iterator = segments.listIterator()
        while (iterator.hasNext()) {
            val segment = iterator.next()
            if (iterator.hasNext()) {
                val nextSegment = iterator.next()
                // The pair qualifies when either segment is cancelled and both depart from the
                // same code. Both pair branches consume two segments before continuing.
                if ((segment.hasFlightCancellation() || nextSegment.hasFlightCancellation())
                    && segment.departure.code == nextSegment.departure.code
                ) {
                    // The first element of a pair is built with the flag set to true. It is the
                    // non-cancelled segment when exactly one is cancelled; when both are
                    // cancelled, the second segment takes that place.
                    if (!segment.hasFlightCancellation()) {
                        changedSections.add(
                            mutableListOf(
                                buildSegment(segment, true),
                                buildSegment(nextSegment, false)
                            )
                        )
                        continue
                    } else {
                        changedSections.add(
                            mutableListOf(
                                buildSegment(nextSegment, true),
                                buildSegment(segment, false)
                            )
                        )
                        continue
                    }

                } else {
                    // A mismatch must not consume the segment already read, or it would be skipped
                    // entirely.
                    changedSections.add(mutableListOf(buildSegment(segment, false)))
                    // Step back so the next segment is processed on its own
                    iterator.previous()
                }
            } else {
                // A trailing segment with no neighbour always forms its own section.
                changedSections.add(mutableListOf(buildSegment(segment, false)))
            }
        }

        return changedSections
    }

    /**
     * The flag is true only for the first segment of a pair. It marks that segment in the model
     * and suppresses both its changed and unchanged flags.
     */
    private fun buildSegment(
        segment: RetrieveSegment,
        canceledFlight: Boolean = false
    ): SegmentInfoViewModel {
        // Throws if the segment has no flight.
        val segmentFlight = segment.flight!!
        // Prefers the marketing carrier and falls back to the operating one.
        val carrier = segmentFlight.marketingCarrier ?: segment.flight!!.operationalCarrier
        // Prefers the marketing code plus number, e.g. code "XX" and number "123" gives "XX123".
        // It then tries the operating code plus operating number, and otherwise returns an empty
        // string.
        val flightNumber = segmentFlight.marketingFlightNumber.let {
            if (!it.isNullOrEmpty() && !segmentFlight.marketingCarrier?.code.isNullOrEmpty()) {
                "${segmentFlight.marketingCarrier?.code}$it"
            } else {
                segmentFlight.operationalCarrier?.let { opCarrier ->
                    if (!opCarrier.code.isNullOrEmpty() && !segmentFlight.operationalFlightNumber.isNullOrEmpty()) {
                        "${opCarrier.code}${segmentFlight.operationalFlightNumber}"
                    } else ""

                } ?: ""
            }
        }

        // Counts calendar days between the departure and arrival dates, not elapsed hours. A
        // flight leaving at 23:00 and landing at 06:00 the next day gives 1, shown as "+1".
        val daysDifferenceBetweenArrivalAndDeparture =
            ChronoUnit.DAYS.between(
                segment.departureDateTime.toLocalDate()?.toLocalDateJava(),
                segment.arrivalDateTime.toLocalDate()?.toLocalDateJava(),
            ).toInt()

        // Both city lookups throw if a city is null. The generic logo is used when there is no
        // carrier code. The unchanged flag is true only when the segment is neither cancelled nor
        // changed and is not the first of a pair. The day offset stays null on the same day.
        return SegmentInfoViewModel(
            segment.id,
            dateUtils.getLocalizedUserFriendlyDateWithWeekDay(
                segment.departureDateTime
            ),
            segment.departure.code,
            segment.departure.city!!.description,
            segment.arrival.code,
            segment.arrival.city!!.description,
            dateUtils.getHourFromDate(segment.departureDateTime),
            dateUtils.getHourFromDate(segment.arrivalDateTime),
            flightNumber,
            carrier?.name ?: "",
            carrier?.code?.let { CompanyLogoMapper.getLogoForCompany(it) }
                ?: R.drawable.ic_company_generic,
            false,
            false,
            !segment.hasFlightCancellation() && !segment.hasFlightChange() && !canceledFlight,
            canceledFlight,
            segment.hasFlightCancellation(),
            segment.hasFlightChange() && !canceledFlight,
            segment.hasFlightCancellation(),
            plusDays = if (daysDifferenceBetweenArrivalAndDeparture != 0) "+${daysDifferenceBetweenArrivalAndDeparture}" else null
        )
    }
}
