/*
 * Assembles the complete seat map view model from presenter state and a seat map response. The
 * three build overloads differ only in what FlightInfoViewModelFactory receives: a check-in
 * segment, a nullable fare slice segment, or a slice. Everything else comes from the same sources:
 * the legend from the response and the state's legend flag, per-passenger models from the state
 * and the response's price info, and seat map items from the cabins, selected cabin, current
 * passenger, passenger seats and a disabled-cabin flag.
 */
package com.quanorex.airShuttle.seatMap.viewModels.factories

import com.quanorex.airShuttle.seatMap.state.SeatMapPresenterState
import com.quanorex.airShuttle.seatMap.viewModels.SeatMapViewModel
import com.quanorex.checkin.models.BaseCheckinSegment
import com.quanorex.checkin.ui.viewModels.factories.FlightInfoViewModelFactory
import com.quanorex.core.services.avm.responses.entities.availability.Slice
import com.quanorex.core.services.avm.responses.entities.fares.FareSliceSegment
import com.quanorex.core.services.cism.responses.GetSeatMapResponse
import javax.inject.Inject

/**
 * Holds no state of its own; each build call reads only its arguments and the four injected
 * collaborators.
 */
class SeatMapViewModelFactory @Inject constructor(private val passengerSeatMapViewModelsFactory: PassengerSeatMapViewModelsFactory, private val seatMapItemsFactory: SeatMapItemsFactory, private val seatMapLegendViewModelBuilder: SeatMapLegendViewModelBuilder, private val flightInfoViewModelFactory: FlightInfoViewModelFactory) {

    //region Checkin
    fun build(seatMapPresenterState: SeatMapPresenterState, seatMapResponse: GetSeatMapResponse, checkinSegment: BaseCheckinSegment, ): SeatMapViewModel {

        val cabins = seatMapResponse.cabins
        val selectedCabin = seatMapPresenterState.selectedCabin
        // True when at least one cabin has enabled false; an empty cabin list gives false.
        val hasDisabledCabin = seatMapResponse.cabins.any {!it.enabled}

        // The selected cabin is both passed to the item factory and stored on the view model, so
        // the rendered items and the reported selection come from the same state value.
        return SeatMapViewModel(
                flightInfoViewModel = flightInfoViewModelFactory.create(checkinSegment),
                legendViewModel = seatMapLegendViewModelBuilder.build(seatMapResponse, seatMapPresenterState.shouldShowLegend()),
                passengerSeatMapViewModels = passengerSeatMapViewModelsFactory.build(seatMapPresenterState, seatMapResponse.seatPriceInfo),
                seatMapItemViewModels = seatMapItemsFactory.getSeatMapViewModel(
                        cabins,
                        selectedCabin,
                        seatMapPresenterState.currentPassengerId,
                        seatMapPresenterState.passengerSeats,
                        hasDisabledCabin
                ),
                selectedCabin = selectedCabin
        )
    }
    //endregion

    fun build(seatMapPresenterState: SeatMapPresenterState, seatMapResponse: GetSeatMapResponse, fareSliceSegment: FareSliceSegment?): SeatMapViewModel {

        val cabins = seatMapResponse.cabins
        val selectedCabin = seatMapPresenterState.selectedCabin
        // Computed the same way as in the check-in overload; the fare slice segment may be null
        // and is passed unchanged to the flight info factory.
        val hasDisabledCabin = seatMapResponse.cabins.any {!it.enabled}

        return SeatMapViewModel(
                flightInfoViewModel = flightInfoViewModelFactory.create(fareSliceSegment),
                legendViewModel = seatMapLegendViewModelBuilder.build(seatMapResponse, seatMapPresenterState.shouldShowLegend()),
                passengerSeatMapViewModels = passengerSeatMapViewModelsFactory.build(seatMapPresenterState, seatMapResponse.seatPriceInfo),
                seatMapItemViewModels = seatMapItemsFactory.getSeatMapViewModel(
                        cabins,
                        selectedCabin,
                        seatMapPresenterState.currentPassengerId,
                        seatMapPresenterState.passengerSeats,
                        hasDisabledCabin
                ),
                selectedCabin = selectedCabin
        )

    }

    fun build(seatMapPresenterState: SeatMapPresenterState, seatMapResponse: GetSeatMapResponse, slice: Slice): SeatMapViewModel {

        val cabins = seatMapResponse.cabins
        val selectedCabin = seatMapPresenterState.selectedCabin
        // Same disabled-cabin rule as the other overloads; changes to how items are built must be
        // made in all three places to keep them in step.
        val hasDisabledCabin = seatMapResponse.cabins.any {!it.enabled}

        return SeatMapViewModel(
                flightInfoViewModel = flightInfoViewModelFactory.create(slice),
                legendViewModel = seatMapLegendViewModelBuilder.build(seatMapResponse, seatMapPresenterState.shouldShowLegend()),
                passengerSeatMapViewModels = passengerSeatMapViewModelsFactory.build(seatMapPresenterState, seatMapResponse.seatPriceInfo),
                seatMapItemViewModels = seatMapItemsFactory.getSeatMapViewModel(
                        cabins,
                        selectedCabin,
                        seatMapPresenterState.currentPassengerId,
                        seatMapPresenterState.passengerSeats,
                        hasDisabledCabin
                ),
                selectedCabin = selectedCabin
        )

    }

}
