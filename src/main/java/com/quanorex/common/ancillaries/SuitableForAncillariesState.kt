/*
 * Describes the shared state of the ancillary flow, built on the payment state. It holds the
 * selections for insurance, baggage, special baggage, special meals, seats and priority boarding,
 * alongside service responses and UI flags. Implementers supply the passenger and segment lists,
 * the accepted-passenger queries and the list-based seat update. The default methods look up
 * passengers and segments by id, choose between the two baggage selections and forward seat
 * changes to assignedSeats. The seat methods that dereference assignedSeats with !! require it to
 * be set before they are called.
 */
package com.quanorex.common.ancillaries

import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.models.CheckinSegment
import com.quanorex.checkin.models.PassengerBaggageSelected
import com.quanorex.checkin.models.Seat
import com.quanorex.checkin.models.SegmentSeatSelectionList
import com.quanorex.checkin.models.TripPassengerBaggageSelected
import com.quanorex.checkin.models.seatMap.SegmentSeatSelectionMap
import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse
import com.quanorex.common.ancillaries.baggage.logic.PassengersSelectedBaggage
import com.quanorex.common.ancillaries.insurance.logic.InsuranceHolderInfoPresenterState
import com.quanorex.common.ancillaries.priorityboarding.logic.state.PriorityBoardingSelected
import com.quanorex.common.ancillaries.specialmeals.logic.state.SpecialsMealsSelected
import com.quanorex.common.payment.common.logic.SuitableForPaymentState
import com.quanorex.core.services.ass.responses.ancillaries.AncillariesSummaryResponse
import com.quanorex.core.services.ass.responses.ancillaries.GetAncillariesResponse
import com.quanorex.core.services.ass.responses.ancillaries.InsuranceAncillary
import com.quanorex.core.services.ass.responses.ancillaries.SegmentSeatsSelection
import com.quanorex.core.services.cism.responses.GetSeatMapResponse
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.loc.responses.entities.State
import com.quanorex.core.services.pacc.responses.GetAdditionalInformationResponse

import timber.log.Timber

interface SuitableForAncillariesState: SuitableForPaymentState {

    var insuranceAncillary: InsuranceAncillary?
    var isInsuranceAdded: Boolean

    /**
     * Regular baggage selection, returned by getBaggageSelected(false).
     */
    var passengerSelectedBaggage: PassengersSelectedBaggage
    /**
     * Special baggage selection, returned by getBaggageSelected(true).
     */
    var passengerSelectedSpecialBaggage: PassengersSelectedBaggage
    var selectedPassengerForSpecialsMeals: String
    var selectedSegmentForSpecialMeals: String?
    var specialMealsSelected: SpecialsMealsSelected
    var boardingPassesMethodsResponse: GetBoardingPassesMethodsResponse?
    var ancillariesResponse: GetAncillariesResponse?
    override var ancillariesSummaryResponse: AncillariesSummaryResponse?
    var seatMapResponse: GetSeatMapResponse?
    var assignedSeats: SegmentSeatSelectionMap?
    var ancillariesUpdateNeeded: Boolean
    var hasLegendBeenShown: Boolean
    var additionalInformationResponse: GetAdditionalInformationResponse?
    var insuranceFormState: InsuranceHolderInfoPresenterState.InsuranceFormState?
    var previousInsuranceFormState: InsuranceHolderInfoPresenterState.InsuranceFormState?
    var tripPassengerBaggageSelected: TripPassengerBaggageSelected
    val allSegments: List<CheckinSegment>
    var priorityBoardingSelected: PriorityBoardingSelected?

    val passengers: List<CheckinPassenger>
    val passengersWithInfants: List<CheckinPassenger>
    fun hasAcceptedPassengerForSegment(elementId: String): Boolean
    fun getAcceptedPassengers(segmentId: String): List<CheckinPassenger>

    fun clearPassengersBaggageSelection(tripId: String)
    {
        tripPassengerBaggageSelected.clearPassengersBaggageSelection(tripId)
    }

    fun getPassengerWithId(id: String?): CheckinPassenger?
    {
        // The first passenger whose id equals the argument wins, so duplicate ids resolve to the
        // earliest entry. On a miss the lookup logs through Timber.wtf and still returns null, so
        // callers must handle null.
        return passengers.firstOrNull { it.id == id }.also {
            if (it == null) Timber.wtf("TripsState::getPassengerWithId %s not found", id)
        }
    }
    fun getSegmentWithId(segmentId: String?): CheckinSegment?
    {
        // Same lookup over allSegments: the first match wins, and a miss is logged and returns
        // null.
        return allSegments.firstOrNull { it.id == segmentId }.also {
            if (it == null)
                Timber.wtf("CheckinState::getSegmentWithId %s not found", segmentId)
        }
    }

    fun getBaggageSelected(isSpecial : Boolean) : PassengersSelectedBaggage
    {
        return if (!isSpecial)
            passengerSelectedBaggage
        else
            passengerSelectedSpecialBaggage
    }

    fun getBaggageSelectedForTrip(id: String): PassengerBaggageSelected =
            tripPassengerBaggageSelected.getValue(id)

    /**
     * Hands one segment's String-keyed seat map to assignedSeats. A null assignedSeats makes the
     * !! throw NullPointerException.
     */
    fun updateAssignedSeats(element: String, passengerSeats: Map<String, Seat>) {
        assignedSeats!!.updateSeatsForSegment(element, passengerSeats)
    }

    /**
     * Implementers decide what a null list means.
     */
    fun updateAssignedSeats(newlyAssignedSeats: SegmentSeatSelectionList?)

    /**
     * Applies the selections in list order, each keyed by its own id. With an empty list the loop
     * body never runs, so assignedSeats is not dereferenced and nothing changes.
     */
    fun updateAssignedSeatsV5(segmentPassengerSeatSelections: List<SegmentSeatsSelection>) {
        for (segmentSeatSelection in segmentPassengerSeatSelections)
            assignedSeats!!.updateSeatsForSegmentV5(segmentSeatSelection.id, segmentSeatSelection.passengers)
    }

    /**
     * These overrides only delegate to the SuitableForPaymentState defaults, so behaviour is
     * unchanged.
     */
    override fun getStatesForCountry(country: Country): List<State>?
    {
        return super.getStatesForCountry(country)
    }

    override fun setStatesForCountry(country: String, list: List<State>?)
    {
        super.setStatesForCountry(country, list)
    }

}
