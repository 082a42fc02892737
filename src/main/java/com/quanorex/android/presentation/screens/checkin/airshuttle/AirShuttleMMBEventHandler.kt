/*
 * Routes an event from the air shuttle screen to the matching navigation callback, or for
 * notifications to the view model. A null event, or any event type without its own branch, reaches
 * the else branch and does nothing. The seat selector always gets an empty segment list.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import android.content.Context

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.seat.SegmentInfo
import com.quanorex.android.presentation.screens.notification.model.NotificationMapper

internal suspend fun handleAirShuttleMMBEvent(
    event: UiState.Event?,
    onClickCheckIn: (UiState.CheckInInfo) -> Unit,
    onClickPassengerData: () -> Unit,
    onClickChangeFlight: (String) -> Unit,
    goToBoardingPass: () -> Unit,
    goToSeatSelector: (AncillariesModel.AncillaryModel.SeatModel, AncillariesSummaryModel, List<SegmentInfo>) -> Unit,
    goToContactData: (String, String) -> Unit,
    goToSeatMap: (String, String) -> Unit,
    viewModel: AirShuttleViewModel,
    context: Context
) {
    when (event) {
        // NavigateToAirShuttleCheckIn is matched by equality as an object and carries no data, so
        // it sends CheckInInfo.NoInfo. NavigateToCheckIn is type-checked and passes along its own
        // check-in info.
        UiState.Event.NavigateToAirShuttleCheckIn -> onClickCheckIn(UiState.CheckInInfo.NoInfo)
        UiState.Event.NavigateToPassengerData -> onClickPassengerData()
        is UiState.Event.NavigateToCheckIn -> onClickCheckIn(event.checkInInfo)
        is UiState.Event.NavigateToDateSelection -> onClickChangeFlight(event.segmentId)
        is UiState.Event.NavigateToBoardingPassDownload -> goToBoardingPass()
        is UiState.Event.NavigateToSeatSelector -> goToSeatSelector(
            event.ancillaryResponse,
            event.ancillarySummary,
            emptyList()
        )

        is UiState.Event.NavigateToContactData -> goToContactData(
            event.passengerId,
            event.airShuttleAction
        )

        is UiState.Event.NavigateToSeatMap -> goToSeatMap(
            event.segmentId,
            event.airShuttleAction
        )

        is UiState.Event.SendNotification -> {
            // The event model is mapped with the context first, so the view model receives the
            // mapped notification model and not the raw event payload.
            viewModel.sendNotification(NotificationMapper.toModel(event.model, context))
        }

        else -> Unit // no-op
    }
}
