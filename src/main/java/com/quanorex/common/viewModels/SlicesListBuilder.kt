/*
 * Turns an order response into a list of slice view models for display, each holding one view
 * model per flight segment. When the order status is "UNCONFIRMED_CHANGES", each segment becomes
 * its own item. Otherwise each slice becomes one item and carries its stop count. buildHeaders
 * does the per-segment work: it matches a check-in segment id, picks the carrier and flight
 * number, and computes a day offset for arrivals on a later date.
 */
package com.quanorex.common.viewModels

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.extension.DateExtension.DateFormat.YEAR_MONTH_DAY_NOT_SEPARATED
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.core.models.CompanyLogoMapper
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.toLocalDateJava
import java.time.temporal.ChronoUnit.DAYS
import javax.inject.Inject

class SlicesListBuilder @Inject constructor(val dateUtils: DateUtils) {

    fun buildSliceList(
            retrieveOrderResponse: RetrieveOrderResponse,
            checkInInfoModel: CheckInInfoModel? = null
    ): List<SliceMMBInfoItemViewModel> {

        // In this branch slices are ignored, and no stopsNumber is passed, so each single-segment
        // item gets the constructor's default.
        return if (retrieveOrderResponse.order.status == "UNCONFIRMED_CHANGES") {
            retrieveOrderResponse.order.allSegments
                    .map { segment ->
                        SliceMMBInfoItemViewModel(buildHeaders(listOf(segment), checkInInfoModel?.allSegments))
                    }
        } else {
            retrieveOrderResponse.order.slices
                    .map{ SliceMMBInfoItemViewModel(buildHeaders(it.segments, checkInInfoModel?.allSegments), stopsNumber = it.stopsNumber) }
        }

    }

    private fun buildHeaders(
        segments: List<RetrieveSegment>,
        allSegments: List<CheckInInfoModel.CheckInSegmentModel>?
    ): List<SegmentInfoViewModel> {
        return segments.map {
            // Check-in segment whose carrier code + flight number + departure date matches this segment's id
            val id = allSegments?.find { model ->
                (model.marketingFlightNumber?.company?.code
                    ?: model.operatingFlightNumber?.company?.code) +
                        model.operatingFlightNumber?.number +
                        model.departure.date?.toSelectedFormat(YEAR_MONTH_DAY_NOT_SEPARATED) == it.id
            }?.id ?: ""

            // flight!! throws if a segment has no flight, so every segment passed in needs one.
            val carrier = it.flight!!.marketingCarrier ?: it.flight.operationalCarrier
            // The marketing code and number are used only when both are non-empty. Otherwise the
            // operational pair is used under the same condition, and if neither pair is complete
            // the flight number is empty.
            val flightNumberString = when {
                it.flight?.marketingFlightNumber?.isNotEmpty() == true && it.flight.marketingCarrier?.code?.isNotEmpty() == true -> it.flight.marketingCarrier?.code + it.flight.marketingFlightNumber
                it.flight?.operationalCarrier?.code?.isNotEmpty() == true && it.flight.operationalFlightNumber?.isNotEmpty() == true -> it.flight.operationalCarrier?.code + it.flight.operationalFlightNumber
                else -> ""
            }

            // Only the final segment of the list can be marked, and only when it has already been
            // flown.
            val isCardDissabled = it.flown && segments.last().id == it.id
            // This counts calendar days between the departure and arrival dates. A same-day
            // arrival gives 0, which becomes null, and a next-day arrival gives "+1".
            val plusDays: String? = DAYS.between(
                it.departureDateTime.toLocalDate()?.toLocalDateJava(),
                it.arrivalDateTime.toLocalDate()?.toLocalDateJava()
            )
                .toInt().takeIf { it != 0 }?.let { "+$it" }

            // city!! on both airports throws when either city is missing. The generic logo is used
            // only when the carrier or its code is null.
            SegmentInfoViewModel(
                id = it.id,
                flightDate = dateUtils.getLocalizedUserFriendlyDateWithWeekDay(it.departureDateTime),
                departureAirportCode = it.departure.code,
                departureAirportCity = it.departure.city!!.description,
                arrivalAirportCode = it.arrival.code,
                arrivalAirportCity = it.arrival.city!!.description,
                departureTime = dateUtils.getHourFromDate(it.departureDateTime),
                arrivalTime = dateUtils.getHourFromDate(it.arrivalDateTime),
                flightNumber = flightNumberString,
                company = carrier?.name ?: "",
                companyLogo = if (carrier?.code != null) CompanyLogoMapper.getLogoForCompany(carrier.code) else R.drawable.ic_company_generic,
                isPast = it.flown,
                isLastPast = isCardDissabled,
                canceledFlight = it.hasFlightCancellation(),
                changedFlight = it.hasFlightChange(),
                segmentId = id,
                plusDays = plusDays
            )
        }
    }
}
