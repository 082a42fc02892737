/*
 * Turns each HomeEvent from the home screen into analytics calls plus one navigation step,
 * dispatching by event type in a single when. Most branches cast the HomeState's context to
 * Activity and ask the view model's navigator to open a screen; a few instead hand a
 * HomeNavigation to onAction for the caller to route. Loading on HomeState is raised before the
 * enrollment and boarding-pass steps and lowered inside the lambda passed along with them. uiState
 * is read only for recommended destinations, and parameterService holds baggage data for the
 * navigation that follows.
 */
package com.quanorex.android.presentation.screens.home

import android.app.Activity

import androidx.compose.runtime.State

import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R as ibR
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.domain.common.entities.reels.ReelsActionType
import com.quanorex.android.presentation.screens.home.model.HomeModuleUiModel

/**
 * A function object, so it can be passed wherever a (HomeEvent) -> Unit handler is expected; it
 * keeps no mutable state of its own.
 */
private class HomeActionHandler(
    private val homeState: HomeState,
    private val homeViewModel: HomeViewModel,
    private val onAction: (HomeNavigation) -> Unit,
    private val parameterService: ParameterService,
    private val uiState: State<HomeViewModel.UIState>
) : (HomeEvent) -> Unit {

    override fun invoke(action: HomeEvent) {
        // Subject-less when: singleton events are matched with == and data-carrying events with
        // is, the first matching branch wins, and an unmatched event throws
        // NoWhenBranchMatchedException.
        when {
            action == HomeEvent.SignUp -> {
                // The indicator stays up until the navigator invokes the lambda below, which
                // clears it.
                this.homeState.loading(true)
                this.homeViewModel.analyticsManager.sendHomeEvent("Ibplus")
                this.homeViewModel.navigator.navigateToEnrollment(
                    this.homeState.context as Activity,
                    {
                        this.homeState.loading(false)
                    }
                )
            }
            action is HomeEvent.AviosEvent -> {
                // Nested dispatch over the Avios sub-event; each case pairs its own analytics
                // event with a destination.
                when (action.action) {
                    HomeAviosEvent.OnUseAviosClick -> {
                        this.homeViewModel.emitAnalytics(HomeAnalytics.AnalyticsEvent.OnUseAviosClicked)
                        this.homeViewModel.navigator.navigateToBookingSearch(this.homeState.context as Activity) {
                            // The lambda receives the booking-search intent and adds the AVIOS
                            // flag set to true, marking this search as coming from the Avios card.
                            it.putExtra("AVIOS", true)
                        }
                    }
                    HomeAviosEvent.NavigateToUserArea -> {
                        this.homeViewModel.emitAnalytics(HomeAnalytics.AnalyticsEvent.OnAviosCardClicked)
                        this.homeViewModel.navigator.navigateToUserArea(this.homeState.context as Activity)
                    }
                    HomeAviosEvent.OnViewMovementsClick -> {
                        this.homeViewModel.emitAnalytics(HomeAnalytics.AnalyticsEvent.OnSeeAviosMovementClicked)
                        this.homeViewModel.analyticsManager.sendHomeEvent("Avios")
                        this.homeViewModel.navigator.navigateToTransactions(this.homeState.context as Activity)
                    }
                    is HomeAviosEvent.SendIberiaPassClick -> {
                        // The view model is notified first, then the navigator opens Iberia Pass
                        // with the URL info carried by the event.
                        this.homeViewModel.goToIberiaPass()
                        this.homeViewModel.navigator.navigateToIberiaPass(
                            this.homeState.context as Activity,
                            (action.action as HomeAviosEvent.SendIberiaPassClick).iberiaPassUrlInfo
                        )
                    }
                    HomeAviosEvent.OnIberiaPassClick -> { /* do nothing */ }
                }
            }
            action == HomeEvent.HireSantander -> {
                this.homeViewModel.analyticsManager.sendHomeEvent("Santander")
                this.homeViewModel.emitAnalytics(HomeAnalytics.AnalyticsEvent.OnHireSantanderClicked)
                // The target URL is not in the event; it is resolved from the
                // label_url_santanderone string resource through the context.
                this.homeViewModel.navigator.openExternalUri(
                    this.homeState.context as Activity,
                    this.homeState.context.getString(ibR.string.label_url_santanderone)
                )
            }
            action is HomeEvent.MMBClick -> {
                this.homeViewModel.analyticsManager.sendHomeEvent("MMB")
                this.homeViewModel.navigator.navigateToManageBooking(
                    this.homeState.context as Activity,
                    action.locator,
                    action.surname
                )
            }
            action is HomeEvent.CheckInClick -> {
                this.homeViewModel.analyticsManager.sendHomeEvent("Check-in")
                // Unlike the other branches, the raw context is passed uncast to the
                // navigateToCheckIn helper.
                navigateToCheckIn(this.homeState.context,
                    this.homeViewModel.navigator,
                    action.locator,
                    action.surname
                )
            }
            action is HomeEvent.BoardingPassClick -> {
                this.homeViewModel.analyticsManager.sendHomeEvent("Boarding_pass")
                this.homeState.loading(true)
                // Boarding passes are fetched by locator and surname; the callback clears loading
                // and only then navigates with the fetched result bp.
                this.homeViewModel.getBoardingPasses(action.locator, action.surname) { bp ->
                    this.homeState.loading(false)
                    this.homeViewModel.navigator.navigateToBoardingPasses(
                        this.homeState.context as Activity,
                        bp
                    )
                }
            }
            action == HomeEvent.MyTripsClick -> {
                this.homeViewModel.navigator.navigateToTrips(this.homeState.context as Activity)
            }
            action == HomeEvent.VouchersClick -> {
                this.homeViewModel.emitAnalytics(HomeAnalytics.AnalyticsEvent.OnVouchersClicked)
                // Vouchers go through onAction rather than the navigator, leaving the route to the
                // caller.
                this.onAction(HomeNavigation.GoToVoucher)
            }
            action is HomeEvent.SurveyUrlClick -> {
                this.homeViewModel.analyticsManager.sendHomeEvent("Survey")
                this.homeViewModel.navigator.openExternalUri(this.homeState.context as Activity, action.url)
            }
            action == HomeEvent.AddBooking -> {
                this.homeViewModel.analyticsManager.sendHomeEvent("Add_Booking")
                this.homeViewModel.emitAnalytics(HomeAnalytics.AnalyticsEvent.OnAddBookingClicked)
                // Adding a booking opens a sheet in HomeState and does not leave the screen.
                this.homeState.openBookingSheet()
            }
            action == HomeEvent.RecommendedDestinationsClick -> {
                this.homeViewModel.analyticsManager.sendHomeEvent("Recommended_Destinations")
                this.homeViewModel.emitAnalytics(HomeAnalytics.AnalyticsEvent.OnRecommendedDestinationSeeAllClicked)
                // Takes the first RecommendedDestinations module in availableModules; if none is
                // present, orEmpty yields an empty value, so the navigation below still fires with
                // nothing to show.
                val recommendedDestinations = this.uiState.value
                    .availableModules
                    .firstOrNull { it is HomeModuleUiModel.RecommendedDestinations }
                    ?.let { it as HomeModuleUiModel.RecommendedDestinations }
                    ?.recommendedDestinations
                    .orEmpty()
                this.onAction(HomeNavigation.GoToRecommendedDestinations(recommendedDestinations))
            }
            action == HomeEvent.GoToOffer -> {
                this.homeViewModel.emitAnalytics(HomeAnalytics.AnalyticsEvent.OnRecommendedDestinationOfferClicked)
                this.onAction(HomeNavigation.GoToOffer)
            }
            action is HomeEvent.BaggageTrackingInfoClick -> {
                // Both values are saved under NavArgsKeys before navigating, because
                // navigateToBaggageTracking receives only the Activity.
                parameterService.saveValue(NavArgsKeys.BaggageTrackingInfo.key, action.baggageTrackingInfo)
                parameterService.saveValue(NavArgsKeys.BaggageTrackingInfoLocator.key, action.locator)
                homeViewModel.navigator.navigateToBaggageTracking(homeState.context as Activity)
            }
            action is HomeEvent.ReelsUserAction -> {
                // Only the BOOKING action type is handled, compared by its type value; any other
                // reel action is silently ignored.
                if (action.type == ReelsActionType.BOOKING.type) {
                    this.homeViewModel.sendReelLinkEvent()
                    this.homeViewModel.navigator.navigateToBookingSearch(
                        homeState.context as Activity,
                        {
                            // The booking search is prefilled with the reel's value as END_CITY_01
                            // and tagged with FROM set to REELS.
                            it.putExtra("END_CITY_01", action.value)
                            it.putExtra("FROM", "REELS")
                        }
                    )
                }
            }
            action is HomeEvent.ReelsClick -> {
                // A reel click only records a view event and the destination analytics; it
                // triggers no navigation.
                homeViewModel.analyticsManager.sendViewEvent("reels")
                homeViewModel.emitAnalytics(HomeAnalytics.AnalyticsEvent.OnReelsClicked(action.destination))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
