/*
 * Holds one waiting-list screen's state: flight and gate segments and waiting-list counts are
 * fixed per instance, while passenger rows and per-cabin seat figures arrive through Compose State
 * holders.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList

import androidx.compose.runtime.State
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.presentation.components.flight.GateSegmentModel

/**
 * Reading these lists through Compose State means composables that read their value recompose when
 * it changes, and the var fields also let the holders be swapped.
 */
data class WaitingListUiState(
	val flightSegmentModel: FlightSegmentModel,
	val gateSegmentModel: GateSegmentModel,
	val totalWaitingList: Int,
	val totalWaitingListEconomy: Int,
	val totalWaitingListBusiness: Int,
	var passengersUiState: State<List<PassengerSeatUiModel>>,
	var seatsAndCabinsUiState: State<List<SeatsAndCabinUiModel>>
) {

	data class PassengerSeatUiModel(
		val name: String,
		val seat: String,
		val cabin: String,
		val position: Int,
	)

	/**
	 * Holds the seat counts for one cabin, exactly as given; none of the counts is worked out from
	 * the others.
	 */
	data class SeatsAndCabinUiModel(
		val totalNumberOfSeats: Int,
		val notSoldSeats: Int,
		val soldSeats: Int,
		val cabin: String
	)
}
