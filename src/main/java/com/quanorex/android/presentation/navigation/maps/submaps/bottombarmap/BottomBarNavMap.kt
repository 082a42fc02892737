/*
 * Registers the five bottom-bar destinations in a navigation graph and turns the events raised by
 * the Home, My Trips and More screens into navigation. Each of those three screens gets a
 * remembered callback that forwards its events to a private handler. The handler then does one of
 * three things: it pushes a route on navDependencies.navController, hands a MapEvent to
 * navDependencies.onActionEvent, or switches tabs through navDependencies.navHostController. In
 * all three handlers, the Book and Flight Status items are always sent out as MapEvents. Any other
 * item goes through navigateToBottomNavItem, which keeps one copy of each tab on the back stack
 * and saves and restores tab state.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.bottombarmap

import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.android.core.navigation.BottomNavItem
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.MapEvent
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.presentation.navigation.maps.NavigationDependencies
import com.quanorex.android.presentation.screens.home.HomeAviosEvent
import com.quanorex.android.presentation.screens.home.HomeNavigation
import com.quanorex.android.presentation.screens.home.HomeView
import com.quanorex.android.presentation.screens.more.MoreNavigation
import com.quanorex.android.presentation.screens.more.MoreScreen
import com.quanorex.android.presentation.screens.mytrips.SearchScreen
import com.quanorex.android.presentation.screens.mytrips.interactions.MyTripsEvent
import com.quanorex.android.presentation.screens.recommendeddestinations.RecommendedDestinationViewModel

/**
 * Must be called inside a NavHost builder; every route's callback captures the same
 * navDependencies, so all three screens share one set of controllers and one event sink.
 */
fun NavGraphBuilder.bottomBarNavMap(
    navDependencies: NavigationDependencies
) {
    // No deep links are registered for any of these routes, so they are reached only through
    // in-app navigation.
    composable<CommonDestination.BottomBarRoutes.HomeRoute>(deepLinks = emptyList()) {
        // Passing the back stack entry scopes the view model to this Home entry rather than to the
        // activity, so it lives as long as that entry does.
        val viewModel: RecommendedDestinationViewModel = hiltViewModel(it)
        // Keyed on navDependencies, so the lambda keeps its identity across recompositions and is
        // rebuilt only when a different dependencies object is passed in.
        val onAction = remember(navDependencies) {
            { event: HomeNavigation -> handleHomeViewOnAction(navDependencies, event) }
        }

        HomeView(recommendedDestinationViewModel = viewModel, onAction = onAction)
    }

    composable<CommonDestination.BottomBarRoutes.BookSearchRoute>(
        deepLinks = emptyList()
    ) { Text("Book & Search Screen") }


    composable<CommonDestination.BottomBarRoutes.MyTripsRoute>(
        deepLinks = emptyList()
    ) {
        // Same remembered-callback pattern as Home; no view model is created for My Trips in this
        // graph.
        val onAction = remember(navDependencies) {
            { event: MyTripsEvent -> handleMyTripsViewOnAction(navDependencies, event) }
        }
        SearchScreen(onAction = onAction)
    }
    composable<CommonDestination.BottomBarRoutes.FlightStatusRoute>(
        deepLinks = emptyList()
    ) { Text("Book & Search Screen") }

    composable<CommonDestination.BottomBarRoutes.MoreRoute>(
        deepLinks = emptyList()
    ) {
        // More takes its handler through a parameter named onNavigate, but it receives the same
        // kind of remembered lambda.
        val onAction = remember(navDependencies) {
            { event: MoreNavigation -> handleMoreViewOnAction(navDependencies, event) }
        }
        MoreScreen(onNavigate = onAction)
    }
}

/**
 * Each HomeNavigation case ends in one of three ways: a route pushed on navController, a MapEvent
 * handed to onActionEvent, or no action at all, as for the check-in and reels branch at the end.
 */
private fun handleHomeViewOnAction(
    navDependencies: NavigationDependencies,
    event: HomeNavigation
) {
    when (event) {
        is HomeNavigation.NavigateToBottomNavItem -> {
            // Book and Flight Status are not switched inside this graph; they are reported as
            // NavigateToNavigateToClassicItem so that the event sink opens them. Any other item,
            // such as More, becomes a tab switch on navHostController.
            when (event.item) {
                BottomNavItem.BookBottomItem ->{
                    navDependencies.onActionEvent(MapEvent.NavigateToNavigateToClassicItem(event.item))
                }
                BottomNavItem.FlightStatusBottomItem -> {
                    navDependencies.onActionEvent(MapEvent.NavigateToNavigateToClassicItem(event.item))
                }

                else ->
                    navigateToBottomNavItem(
                        navDependencies.navHostController,
                        event.item
                    )
            }
        }

        // Routes that need data, like RecommendedDestinationRoute below, pass a map from
        // NavArgsKeys keys to values through navigateToWithParameterService; routes without data
        // use navigateTo.
        HomeNavigation.GoToOffer -> navDependencies.navController.navigateTo(CommonDestination.BookingRoutes.RecommendedDestinationOfferRoute)
        is HomeNavigation.GoToRecommendedDestinations -> navDependencies.navController.navigateToWithParameterService(
            CommonDestination.BookingRoutes.RecommendedDestinationRoute,
            mapOf(NavArgsKeys.RecommendedDestinationList.key to event.destinations)
        )

        is HomeNavigation.GoToWeb -> navDependencies.onActionEvent(MapEvent.NavigateToWebView(event.url))
        HomeNavigation.GoToVoucher -> navDependencies.navController.navigateTo(CommonDestination.HomeRoutes.VoucherRoute)
        HomeNavigation.NotificationClicked -> navDependencies.navController.navigateTo(
            CommonDestination.NotificationRoutes.NotificationRoute
        )

        HomeNavigation.OpenDebugMenu ->  navDependencies.onActionEvent(MapEvent.NavigateToDebugMenu)
        HomeNavigation.SettingsClicked -> navDependencies.navController.navigateTo(CommonDestination.SettingsRoutes.SettingsRoute)
        is HomeNavigation.SurveyUrlClick -> navDependencies.onActionEvent(MapEvent.NavigateToWebView(event.startURL))
        is HomeNavigation.AviosEvent -> when (val action = event.event.action) {
            // Three Avios actions produce the same user-area event with false: this one, plus
            // OnIberiaPassClick and OnViewMovementsClick on the last branch. OnUseAviosClick
            // instead opens booking search with search = true and reset = false.
            HomeAviosEvent.NavigateToUserArea -> navDependencies.onActionEvent(MapEvent.NavigateToUserArea(false))
            HomeAviosEvent.OnUseAviosClick -> navDependencies.onActionEvent(MapEvent.NavigateToBookingSearchActivity(search = true, reset = false))
            is HomeAviosEvent.SendIberiaPassClick -> navDependencies.onActionEvent(MapEvent.NavigateToWebView(action.iberiaPassUrlInfo.url))
            HomeAviosEvent.OnIberiaPassClick, HomeAviosEvent.OnViewMovementsClick -> navDependencies.onActionEvent(MapEvent.NavigateToUserArea(false))
        }
        is HomeNavigation.BaggageTrackingInfo -> navDependencies.navController.navigateToWithParameterService(
            CommonDestination.ManageMyBookingRoutes.BaggageTrackingRoute,
            mapOf(
                NavArgsKeys.BaggageTrackingInfo.key to event.event.baggageTrackingInfo,
                NavArgsKeys.BaggageTrackingInfoLocator.key to event.event.locator
            )
        )
        // Check-in needs the app navigator, which this graph does not hold (HomeView opens it);
        // reels clicks are only reported to analytics.
        is HomeNavigation.CheckInEvent, is HomeNavigation.ReelsClick -> Unit
    }

}

/**
 * Applies the same tab rules as the Home handler. Check-in, OTP validation, duplicated surname and
 * invoice screens are pushed on navController together with their arguments, while payment and web
 * pages go out as MapEvents.
 */
private fun handleMyTripsViewOnAction(
    navDependencies: NavigationDependencies,
    event: MyTripsEvent
) {
    when (event) {
        is MyTripsEvent.NavigateToBottomNavItem -> {
            when (event.item) {
                BottomNavItem.BookBottomItem ->{
                    navDependencies.onActionEvent(MapEvent.NavigateToNavigateToClassicItem(event.item))
                }
                BottomNavItem.FlightStatusBottomItem -> {
                    navDependencies.onActionEvent(MapEvent.NavigateToNavigateToClassicItem(event.item))
                }

                else -> navigateToBottomNavItem(
                    navDependencies.navHostController,
                    event.item
                )
            }

        }

        is MyTripsEvent.GoToCheckIn -> navDependencies.navController.navigateToWithParameterService(
            CommonDestination.CheckInRoutes.PassengersCkiRoute,
            mapOf(
                NavArgsKeys.CheckInInfoModel.key to event.model,
                NavArgsKeys.PassengerFreeInfo.key to event.passengerInformation,
                NavArgsKeys.WaitingListError.key to event.waitingListError
            )
        )


        is MyTripsEvent.NavigateToSecurityOtp -> navDependencies.navController.navigateToWithParameterService(
            CommonDestination.SecurityOtpValidationRoute,
            mapOf(NavArgsKeys.SecurityOtpData.key to event.screenModel)
        )

        is MyTripsEvent.GoToPayment -> {
            // Only the payment data is forwarded from My Trips; no price breakdown provider is
            // passed, so the field is null.
            navDependencies.onActionEvent(
                MapEvent.NavigateToPayment(
                    data = event.paymentDataBridge,
                    priceBreakdownProvider = null
                )
            )
        }


        is MyTripsEvent.OpenWebView -> {
            navDependencies.onActionEvent(MapEvent.NavigateToWebView(event.url))
        }

        MyTripsEvent.NotificationClicked -> {
            navDependencies.navController.navigateTo(CommonDestination.NotificationRoutes.NotificationRoute)
        }

        is MyTripsEvent.GoToDuplicatedSurname -> navDependencies.navController.navigateToWithParameterService(
            CommonDestination.MyTripsRoutes.DuplicatedSurnameRoute,
            mapOf(
                NavArgsKeys.Locator.key to event.locator,
                NavArgsKeys.CheckinId.key to event.checkinId
            )
        )

        is MyTripsEvent.InvoiceRequestedClicked -> navDependencies.navController.navigateToWithParameterService(
            CommonDestination.ManageMyBookingRoutes.InvoiceRequestRoute,
            mapOf(
                NavArgsKeys.InvoiceList.key to event.invoicesDetail,
                NavArgsKeys.FlowId.key to event.flowId
            )
        )
    }
}


/**
 * Handles four More actions: boarding passes leave through the event sink, and the rest are
 * handled by this graph's controllers.
 */
private fun handleMoreViewOnAction(
    navDependencies: NavigationDependencies,
    event: MoreNavigation
) {
    when (event) {

        is MoreNavigation.NavigateToBottomNavItem -> {
            when (event.item) {
                BottomNavItem.BookBottomItem ->{
                    navDependencies.onActionEvent(MapEvent.NavigateToNavigateToClassicItem(event.item))
                }
                BottomNavItem.FlightStatusBottomItem -> {
                    navDependencies.onActionEvent(MapEvent.NavigateToNavigateToClassicItem(event.item))
                }

                else ->
                    navigateToBottomNavItem(
                        navDependencies.navHostController,
                        event.item
                    )
            }
        }

        MoreNavigation.NavigateToBoardingPasses -> {
            navDependencies.onActionEvent(MapEvent.NavigateToBoardingPasses)
        }

        MoreNavigation.NavigateToNotification -> {
            navDependencies.navController.navigateTo(CommonDestination.NotificationRoutes.NotificationRoute)
        }

        MoreNavigation.NavigateToVoucher -> {
            // The same VoucherRoute is opened here with navigateSafely, whereas the Home handler
            // opens it with navigateTo.
            navDependencies.navController.navigateSafely(CommonDestination.HomeRoutes.VoucherRoute)
        }
    }
}

/**
 * Performs the tab switch that all three handlers use for every bottom item other than Book and
 * Flight Status.
 */
private fun navigateToBottomNavItem(
    navHostController: NavHostController,
    item: BottomNavItem
) {
    // Any exception thrown by navigate, for example for a route missing from the current graph, is
    // caught and discarded, so the current screen stays as it was and nothing is reported.
    runCatching {
        navHostController.navigate(item.route) {
            // Pops every entry above the graph's start destination and saves the popped entries'
            // state. Example: with the stack start, A, A-detail, choosing tab C pops A and
            // A-detail, keeps their state, and leaves start, C.
            popUpTo(navHostController.graph.findStartDestination().id) {
                saveState = true
            }
            // Stops a second copy of the tab from being pushed when it is already on top, as when
            // the current tab is chosen again.
            launchSingleTop = true
            // Restores state saved earlier for item.route. In the example above, choosing A again
            // rebuilds start, A, A-detail instead of showing a fresh A.
            restoreState = true
        }
    }
}
