/*
 * Lists the home screen's user actions as one sealed set, each case carrying the locator, surname,
 * URL or other value it needs, so a when over HomeEvent can cover every case without an else
 * branch.
 */
package com.quanorex.android.presentation.screens.home

import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingInfo

sealed interface HomeEvent {
    data class MMBClick(val locator: String, val surname: String): HomeEvent
    data class CheckInClick(val locator: String,val surname: String): HomeEvent
    data class BoardingPassClick(val locator: String,val surname: String): HomeEvent
    /**
     * Carries the locator but no surname, unlike the three booking clicks above.
     */
    data class BaggageTrackingInfoClick(val baggageTrackingInfo: BaggageTrackingInfo, val locator: String): HomeEvent
    data object MyTripsClick: HomeEvent
    data object RecommendedDestinationsClick: HomeEvent
    data object VouchersClick: HomeEvent
    /**
     * Nests a HomeAviosEvent so its actions travel as one HomeEvent case.
     */
    data class AviosEvent(val action: HomeAviosEvent): HomeEvent
    data class ReelsClick(val destination: String): HomeEvent
    /**
     * Both fields are nullable, so handlers must cope with a missing type or value.
     */
    data class ReelsUserAction(val type: String?, val value: String?): HomeEvent
    data object AddBooking: HomeEvent
    data object HireSantander: HomeEvent
    data object SignUp: HomeEvent
    data object GoToOffer: HomeEvent
    data class SurveyUrlClick(val url: String): HomeEvent
    data object AviosCoachMarkEvent: HomeEvent
    data object RefreshClick: HomeEvent
    data object onToastHandled: HomeEvent
}
