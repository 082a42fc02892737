/*
 * Turns a CheckinSegment into a CheckinSegmentViewModel for display. build formats the departure
 * date and both hours through the injected DateUtils, and takes the carrier name, flight number
 * and logo from the segment's flight numbers. It passes the two seat flags through unchanged.
 * Whether the segment is checkable depends on isSingleSegment: a single segment uses its own
 * flags, otherwise the given passengers decide.
 */
package com.quanorex.checkin.common.logic.viewModels.builders

import androidx.annotation.DrawableRes
import com.quanorex.checkin.common.logic.viewModels.CheckinSegmentViewModel
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.models.CheckinSegment
import com.quanorex.core.models.CompanyLogoMapper
import com.quanorex.core.utils.DateUtils

import javax.inject.Inject

class CheckinSegmentViewModelFactory@Inject constructor(
    private val dateUtils: DateUtils
) {
    /**
     * passengers is read only when isSingleSegment is false; with the default empty list such a
     * build is never checkable, since no segment passenger can match.
     */
    fun build(
        checkinSegment: CheckinSegment,
        isSingleSegment: Boolean = false,
        passengers: List<CheckinPassenger> = listOf(),
        freeSeatsPending: Boolean = false,
        freeSeatsAssigned : Boolean = false
    ): CheckinSegmentViewModel {

        val date = dateUtils.getLocalizedUserFriendlyDateWithWeekDay(checkinSegment.departure.date)
        val departureHour = dateUtils.getHourFromDate(checkinSegment.departure.date)
        val arrivalHour = dateUtils.getHourFromDate(checkinSegment.arrival.date)
        val flightNumber = getFlightNumber(checkinSegment)
        val companyName = getCompanyName(checkinSegment)
        val companyLogo = getCompanyLogo(checkinSegment)

        return CheckinSegmentViewModel(
            checkinSegment.id,
            checkinSegment.typeOfTransport,
            companyName,
            companyLogo,
            isCheckable(checkinSegment, isSingleSegment, passengers),
            checkinSegment.isChecked(),
            flightNumber,
            date,
            departureHour,
            checkinSegment.departure.airport.code,
            checkinSegment.departure.airport.description,
            arrivalHour,
            checkinSegment.arrival.airport.code,
            checkinSegment.arrival.airport.description,
            freeSeatsAssigned,
            freeSeatsPending
        )
    }

    // Checkable when at least one allowed passenger is on the segment and none of them is uncheckable
    private fun isCheckable(checkinSegment: CheckinSegment, isSingleSegment: Boolean, passengers: List<CheckinPassenger>) =
        if (isSingleSegment) checkinSegment.isCheckable() || checkinSegment.isChecked() else
            checkinSegment.passengers
                .filter { passenger ->
                    passengers.any { checkinPassenger -> checkinPassenger.id == passenger.id && checkinPassenger.isStatusAllowed }
                }
                .run {
                    // Example: segment passengers A and B, with A allowed in the list and B not;
                    // only A survives the filter, so the result rests on A's isUncheckable alone.
                    isNotEmpty() &&
                            !any { it.isUncheckable }
                }

    /**
     * Prefers the marketing carrier's description, falls back to the operating carrier's, and
     * returns an empty string if neither is present.
     */
    private fun getCompanyName(checkinSegment: CheckinSegment?): String {
        return checkinSegment?.marketingFlightNumber?.company?.description
            ?: checkinSegment?.operatingFlightNumber?.company?.description ?: ""
    }

    /**
     * Built only from the operating flight number, as company code followed by number; code XY
     * with number 123 gives XY123, and a missing piece becomes empty.
     */
    private fun getFlightNumber(checkinSegment: CheckinSegment?): String {
        val operatingFlightNumber = checkinSegment?.operatingFlightNumber
        return (operatingFlightNumber?.company?.code ?: "") + (operatingFlightNumber?.number ?: "")
    }

    @DrawableRes
    private fun getCompanyLogo(checkinSegment: CheckinSegment?): Int {
        // The null check on the code is what lets the non-null assertions in the else branch hold;
        // with no operating carrier code the default logo is used.
        return if (checkinSegment?.operatingFlightNumber?.company?.code == null) CompanyLogoMapper.getDefaultLogo()
        else CompanyLogoMapper.getLogoForCompany(checkinSegment!!.operatingFlightNumber!!.company!!.code!!)
    }
}
