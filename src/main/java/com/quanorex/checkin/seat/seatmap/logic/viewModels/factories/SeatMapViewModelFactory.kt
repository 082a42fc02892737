/*
 * Assembles the complete SeatMapViewModel for the seat map screen from the presenter state and the
 * seat map response. Each build overload collects flight info from FlightInfoViewModelFactory, the
 * legend from SeatMapLegendViewModelBuilder, the passenger entries from
 * PassengerSeatMapViewModelsFactory and the flat cabin and row list from SeatMapItemsFactory, then
 * wraps them together with the selected cabin. The three overloads run the same steps and differ
 * only in what they pass to FlightInfoViewModelFactory.create: a check-in segment, a possibly null
 * fare slice segment, or a slice.
 */
package com.quanorex.checkin.seat.seatmap.logic.viewModels.factories

import com.quanorex.checkin.models.BaseCheckinSegment
import com.quanorex.checkin.seat.seatmap.logic.state.SeatMapPresenterState
import com.quanorex.checkin.seat.seatmap.logic.viewModels.SeatMapViewModel
import com.quanorex.checkin.ui.viewModels.factories.FlightInfoViewModelFactory
import com.quanorex.core.services.avm.responses.entities.availability.Slice
import com.quanorex.core.services.avm.responses.entities.fares.FareSliceSegment
import com.quanorex.core.services.cism.responses.GetSeatMapResponse

import javax.inject.Inject

class SeatMapViewModelFactory @Inject constructor(
    private val passengerSeatMapViewModelsFactory: PassengerSeatMapViewModelsFactory,
    private val seatMapItemsFactory: SeatMapItemsFactory,
    private val seatMapLegendViewModelBuilder: SeatMapLegendViewModelBuilder,
    private val flightInfoViewModelFactory: FlightInfoViewModelFactory
) {

    /**
     * In this overload, flight info is built from the BaseCheckinSegment.
     */
    fun build(
        seatMapPresenterState: SeatMapPresenterState,
        seatMapResponse: GetSeatMapResponse,
        checkinSegment: BaseCheckinSegment
    ): SeatMapViewModel {
        val cabins = seatMapResponse.cabins
        val selectedCabin = seatMapPresenterState.selectedCabin
        // Any disabled cabin marks the aircraft as incomplete, which makes SeatMapItemsFactory
        // drop the plane head and tail images.
        val incompleteAircraft = seatMapResponse.cabins.any { !it.enabled }

        val flightInfoViewModel = flightInfoViewModelFactory.create(checkinSegment)

        val seatMapLegendViewModel = seatMapLegendViewModelBuilder.build(
            seatMapResponse = seatMapResponse,
            shouldShowLegend = seatMapPresenterState.shouldShowLegend()
        )

        // Passenger seats are priced with the response's seatPriceInfo, the same info the legend
        // reads its price ranges from.
        val passengerSeatMapViewModels = passengerSeatMapViewModelsFactory.build(
            presenterState = seatMapPresenterState,
            seatPriceInfo = seatMapResponse.seatPriceInfo
        )

        // The presenter's selectedCabin sizes the head and tail images and is also returned in the
        // view model. currentPassengerId must be non-null if any cabin is enabled.
        val itemsList = seatMapItemsFactory.getSeatMapViewModel(
            cabins = cabins,
            selectedCabin = selectedCabin,
            currentPassengerId = seatMapPresenterState.currentPassengerId,
            passengerSeats = seatMapPresenterState.passengerSeats,
            incompleteAircraft = incompleteAircraft
        )

        return SeatMapViewModel(
            flightInfoViewModel,
            seatMapLegendViewModel,
            passengerSeatMapViewModels,
            itemsList,
            selectedCabin
        )
    }

    /**
     * In this overload, flight info is built from a FareSliceSegment that may be null; how null is
     * handled is up to FlightInfoViewModelFactory.create.
     */
    fun build(
        seatMapPresenterState: SeatMapPresenterState,
        seatMapResponse: GetSeatMapResponse,
        fareSliceSegment: FareSliceSegment?
    ): SeatMapViewModel {
        val cabins = seatMapResponse.cabins
        val selectedCabin = seatMapPresenterState.selectedCabin
        // This is computed the same way as in the other overloads, so plane images appear only
        // when every cabin is enabled.
        val incompleteAircraft = seatMapResponse.cabins.any { !it.enabled }

        val flightInfoViewModel = flightInfoViewModelFactory.create(fareSliceSegment)

        val seatMapLegendViewModel = seatMapLegendViewModelBuilder.build(
            seatMapResponse = seatMapResponse,
            shouldShowLegend = seatMapPresenterState.shouldShowLegend()
        )

        val passengerSeatMapViewModels = passengerSeatMapViewModelsFactory.build(
            presenterState = seatMapPresenterState,
            seatPriceInfo = seatMapResponse.seatPriceInfo
        )

        val itemsList = seatMapItemsFactory.getSeatMapViewModel(
            cabins = cabins,
            selectedCabin = selectedCabin,
            currentPassengerId = seatMapPresenterState.currentPassengerId,
            passengerSeats = seatMapPresenterState.passengerSeats,
            incompleteAircraft = incompleteAircraft
        )

        return SeatMapViewModel(
            flightInfoViewModel,
            seatMapLegendViewModel,
            passengerSeatMapViewModels,
            itemsList,
            selectedCabin
        )
    }

    /**
     * In this overload, flight info is built from a Slice; the remaining steps match the other
     * overloads.
     */
    fun build(
        seatMapPresenterState: SeatMapPresenterState,
        seatMapResponse: GetSeatMapResponse,
        slice: Slice
    ): SeatMapViewModel {
        val cabins = seatMapResponse.cabins
        val selectedCabin = seatMapPresenterState.selectedCabin
        val incompleteAircraft = seatMapResponse.cabins.any { !it.enabled }

        val flightInfoViewModel = flightInfoViewModelFactory.create(slice)

        val seatMapLegendViewModel = seatMapLegendViewModelBuilder.build(
            seatMapResponse = seatMapResponse,
            shouldShowLegend = seatMapPresenterState.shouldShowLegend()
        )

        val passengerSeatMapViewModels = passengerSeatMapViewModelsFactory.build(
            presenterState = seatMapPresenterState,
            seatPriceInfo = seatMapResponse.seatPriceInfo
        )

        // This produces the same item list as the other overloads; if the selected cabin's map is
        // empty, this call throws.
        val itemsList = seatMapItemsFactory.getSeatMapViewModel(
            cabins = cabins,
            selectedCabin = selectedCabin,
            currentPassengerId = seatMapPresenterState.currentPassengerId,
            passengerSeats = seatMapPresenterState.passengerSeats,
            incompleteAircraft = incompleteAircraft
        )

        return SeatMapViewModel(
            flightInfoViewModel,
            seatMapLegendViewModel,
            passengerSeatMapViewModels,
            itemsList,
            selectedCabin
        )
    }

}
