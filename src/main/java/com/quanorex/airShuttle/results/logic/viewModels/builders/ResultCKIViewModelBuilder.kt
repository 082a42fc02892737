/*
 * Builds the results view model from a booking response by combining segment view models from
 * SegmentViewModelBuilder with one passenger info model mapped from each passenger.
 */
package com.quanorex.airShuttle.results.logic.viewModels.builders

import com.quanorex.airShuttle.common.logic.viewModels.builders.SegmentViewModelBuilder
import com.quanorex.airShuttle.results.logic.viewModels.PassengerInfoViewModel
import com.quanorex.airShuttle.results.logic.viewModels.ResultCKIViewModel
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.core.utils.Lists
import javax.inject.Inject

class ResultCKIViewModelBuilder @Inject constructor(private val segmentViewModelBuilder: SegmentViewModelBuilder) {

    fun buildForAirShuttleResults(response: GetBookingResponse): ResultCKIViewModel {
        val segmentViewModels = segmentViewModelBuilder.build(response)
        val passengerViewModels = passengerInfoViewModels(response)
        return ResultCKIViewModel(segmentViewModels, passengerViewModels)
    }

    /**
     * A passenger is flagged when optionalInformation lists "FREQUENT_FLYER" or a frequent flyer
     * is already attached; for example, a passenger with that entry but no attached frequent flyer
     * is still flagged. optionalInformation must not be null.
     */
    private fun passengerInfoViewModels(response: GetBookingResponse): List<PassengerInfoViewModel> {
        return Lists.map(response.passengers, { passenger ->
            PassengerInfoViewModel(passenger.displayName, passenger.id, passenger.optionalInformation!!.contains("FREQUENT_FLYER")
                    || passenger.frequentFlyer != null) })
    }

}
