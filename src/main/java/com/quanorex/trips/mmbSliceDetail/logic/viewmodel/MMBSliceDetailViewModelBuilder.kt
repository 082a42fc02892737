/*
 * Builds the detail view model for one slice of a retrieved order. It picks the slice, resolves
 * its fare family name, and turns each segment into an item with a header, airports, carrier,
 * duration, fare conditions and a stopover text taken from the following segment. build is the
 * entry point, and getFareInfo, buildHeader and getStepOverText are helpers it calls. When the
 * order has several slices, the choice reads sliceIndex from the injected TripsState, so that
 * index must be set before build runs.
 */
package com.quanorex.trips.mmbSliceDetail.logic.viewmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.common.fare.FareConditionViewModel
import com.quanorex.common.fare.builders.FareConditionViewModelBuilder
import com.quanorex.common.viewModels.SegmentInfoViewModel
import com.quanorex.core.models.CompanyLogoMapper
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSlice
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.FileUtils
import com.quanorex.core.utils.toLocalDateJava
import com.quanorex.trips.common.logic.TripsState
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import org.joda.time.Minutes

/**
 * Only tripsState carries state between calls here; build reads its slice index but never writes
 * it.
 */
class MMBSliceDetailViewModelBuilder @Inject constructor(
    val fileUtils: FileUtils,
    val gson: Gson,
    val localizationUtils: LocalizationUtils,
    val fareConditionViewModelBuilder: FareConditionViewModelBuilder,
    val currencyUtils: CurrencyUtils,
    val dateUtils: DateUtils,
    val tripsState: TripsState
) {

    fun build(locator: String, retrieveOrderResponse: RetrieveOrderResponse, showIfOneSegment: Boolean = true, checkinInfoModel: CheckInInfoModel?): MMBSliceDetailViewModel {

        // With three slices, an index of -1 or 3 falls back to the last slice. A one-slice order
        // always uses index 0, and an empty slice list throws here.
        val slice = if (retrieveOrderResponse.order.slices.size > 1) {
            val index = tripsState.sliceIndex
            val slice = if (index >= 0 && index < retrieveOrderResponse.order.slices.size) {
                retrieveOrderResponse.order.slices[index]
            } else {
                retrieveOrderResponse.order.slices.last()
            }
            slice
        } else {
            retrieveOrderResponse.order.slices[0]
        }

        // The first value is the matched commercial name, or null; the second is the slice id.
        val fareInfo = getFareInfo(slice, retrieveOrderResponse.fareFamilyConditions)
        val fareINfoName = fareInfo.first
        val fareInfoSliceId = fareInfo.second

        val numOfPax: Int = retrieveOrderResponse.passengers.size

        val items = slice.segments.mapIndexed { index, item ->

            val next = if (index + 1 < slice.segments.size) {
                slice.segments[index + 1]
            } else {
                null
            }

            // Minutes from this segment's arrival to the next departure, so arriving at 10:00 and
            // leaving at 11:30 gives 90; it is null for the slice's last segment.
            val timeDiff = next?.let { nextItem ->
                Minutes.minutesBetween(item.arrivalDateTime, nextItem.departureDateTime).minutes
            }

            var checkInId = ""
            // Every item gets the id of the first check-in segment, not one matched to this
            // segment, or an empty string when the model or its list is missing.
            if (checkinInfoModel != null) {
                val id = checkinInfoModel.allSegments?.firstOrNull()?.id
                checkInId = id ?: ""
            }

            var flightDuration = ""
            val header = buildHeader(item)
            val fromAirport = item.departure.name ?: ""
            val toAirport = item.arrival.name ?: ""
            val airline = item.flight?.operationalCarrier?.name ?: ""
            val airlineLogo = CompanyLogoMapper.getLogoForCompany(item.flight?.operationalCarrier?.code ?: "")
            val terminal = item.departure.terminal ?: ""
            // A segment without flight data throws here, as it also does in buildHeader.
            val plane = item.flight!!.aircraft?.description ?: ""
            val numOfPaxToDisplay = "x $numOfPax"
            // A duration of zero or less leaves the text empty; otherwise the friendly duration
            // replaces the {{n}} placeholder in the localized label.
            if (item.duration > 0) {
                flightDuration = localizationUtils.get(R.string.label_flight_duration).replace("{{n}}", dateUtils.getFriendlyDurationFromMinutes(item.duration))
            }

            var fareConditions: List<FareConditionViewModel>? = null
            if(!retrieveOrderResponse.fareFamilyConditions.isNullOrEmpty()) {
                // Matches on the segment's fare commercial code and falls back to the first
                // condition. When the list is null or empty, fareConditions stays null.
                val fareCondition = retrieveOrderResponse.fareFamilyConditions.firstOrNull { it.commercialCode == item.fareCommercialCode() }
                    ?: retrieveOrderResponse.fareFamilyConditions[0]
                val segmentFareConditions = fareConditionViewModelBuilder.build(fareCondition)
                fareConditions = segmentFareConditions
            }

            // True only for a one-segment slice, unless the caller passes showIfOneSegment as
            // false.
            val isSingleSegment = slice.segments.size == 1 && showIfOneSegment
            // The fallback of 0 is only reached for the last segment, where getStepOverText
            // returns an empty string anyway.
            val stopOverText = getStepOverText(item, next, timeDiff ?: 0)

            // The arguments are positional, so their order must match the item constructor.
            MMBSliceDetailItemViewModel(header, fromAirport, toAirport, airline, airlineLogo, terminal, plane, numOfPaxToDisplay, flightDuration, fareINfoName, checkInId, fareInfoSliceId, fareConditions, isSingleSegment, stopOverText)

        }

        // The Madrid stopover line is shown only when the slice ends in MAD and is not the last slice
        var showPersonalizedLine = retrieveOrderResponse.qualifiers.any {
            // One qualifier with the flag is enough, and the arrival code must equal "MAD"
            // exactly, including case.
            it.isMadridStopOver
        } && slice.segments.last().arrival.code.equals("MAD")

        // This compares the slice picked above with the order's last slice, so the line is hidden
        // for the last slice, including after an out-of-range fallback and on a one-slice order.
        if (showPersonalizedLine && slice === retrieveOrderResponse.order.slices.last()) {
            showPersonalizedLine = false
        }

        return MMBSliceDetailViewModel(locator, items, showPersonalizedLine)
    }

    /**
     * The terminals are compared as nullable values, so null against a set terminal counts as a
     * change and adds that label on its own line. The wait label and duration follow, then the
     * next departure city with its code in parentheses; a missing city throws.
     */
    private fun getStepOverText(segment: RetrieveSegment, nextSegment: RetrieveSegment?, timeDiff: Int): String {
        if (nextSegment == null) {
            return ""
        }
        val change = if (segment.arrival.terminal != nextSegment.departure.terminal) {
            localizationUtils.get(R.string.label_terminal_change) + "\n"
        } else {
            ""
        }
        return change + localizationUtils.get(R.string.label_wait) + " " + dateUtils.getFriendlyDurationFromMinutes(timeDiff) + "\n" + nextSegment.departure.city!!.description + " (${nextSegment.departure.code})"
    }

    private fun getFareInfo(
        retrieveSlice: RetrieveSlice,
        fareFamilyConditions: List<FareFamilyCondition>?
    ): Pair<String?, String> {
        // Keeps, in list order, the names of conditions whose commercial code equals any segment's
        // cabin fare family, and returns the first. The result is null when the list is null or
        // nothing matches.
        val fareInfoName = fareFamilyConditions?.let { conditions ->
            val commercialNames = conditions.mapNotNull { condition ->
                if (retrieveSlice.segments.any { it.cabin.fareFamily == condition.commercialCode }) {
                    condition.commercialName
                } else {
                    null
                }
            }
            commercialNames.firstOrNull()
        }
        val fareInfoSliceId = retrieveSlice.sliceId
        return Pair(fareInfoName, fareInfoSliceId)
    }

    /**
     * The reified type lets the TypeToken keep generic arguments such as List<T>, and the non-null
     * assertion throws when Gson yields null.
     */
    inline fun <reified T> Gson.fromJson(json: String): T = this.fromJson<T>(json, object : TypeToken<T>() {}.type)!!

    private fun buildHeader(segment: RetrieveSegment): SegmentInfoViewModel {
        // The marketing carrier wins over the operational one; it feeds the company name and logo,
        // not the flight number text.
        val carrier = segment.flight!!.marketingCarrier ?: segment.flight.operationalCarrier
        val flightNumber = segment.flight.marketingFlightNumber
        val marketingCarrierCode = segment.flight.marketingCarrier?.code
        val operationalCarrierCode = segment.flight.operationalCarrier?.code
        val operationalFlightNumber = segment.flight.operationalFlightNumber
        // Marketing code plus number are used only when both are non-empty, so "XX" and "123" give
        // "XX123". Otherwise the operational pair is used, and if neither pair is complete the
        // text is empty.
        val name = when {
            segment.flight.marketingFlightNumber.isNullOrEmpty().not() && marketingCarrierCode.isNullOrEmpty().not() ->
                marketingCarrierCode + flightNumber
            operationalCarrierCode.isNullOrEmpty().not() && operationalFlightNumber.isNullOrEmpty().not() ->
                operationalCarrierCode + operationalFlightNumber
            else -> ""
        }
        // Calendar days between the departure and arrival dates: leaving at 23:00 and landing at
        // 06:00 the next day gives 1, shown as "+1"; 0 gives a null plusDays.
        val stopsCount = ChronoUnit.DAYS.between(segment.departureDateTime.toLocalDate().toLocalDateJava(), segment.arrivalDateTime.toLocalDate().toLocalDateJava()).toInt()
        // A missing departure or arrival city throws. The logo falls back to the generic drawable
        // when the carrier or its code is null or empty.
        return SegmentInfoViewModel(
            id = segment.id,
            flightDate = dateUtils.getLocalizedUserFriendlyDateWithWeekDay(segment.departureDateTime),
            departureAirportCode = segment.departure.code,
            departureAirportCity = segment.departure.city!!.description,
            arrivalAirportCode = segment.arrival.code,
            arrivalAirportCity = segment.arrival.city!!.description,
            departureTime = dateUtils.getHourFromDate(segment.departureDateTime),
            arrivalTime = dateUtils.getHourFromDate(segment.arrivalDateTime),
            flightNumber = name,
            company = carrier?.name ?: "",
            companyLogo = if (!carrier?.code.isNullOrEmpty()) CompanyLogoMapper.getLogoForCompany(carrier!!.code) else R.drawable.ic_company_generic,
            changedFlight = segment.hasFlightChange(),
            plusDays = if (stopsCount != 0) "+$stopsCount" else null
        )
    }
}
