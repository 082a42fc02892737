/*
 * Registers a four-step booking flow for recommended destinations: a list screen, then city, date
 * and passenger selection. Each step moves forward by navigating to the next route and goes back
 * by popping itself. All four destinations take the same RecommendedDestinationViewModel from the
 * HomeRoute back-stack entry, so choices made on one step can be read on the next. The shared
 * state lasts only as long as that Home entry does. Only the list screen reads input from the
 * controller's parameter service; the other steps read and write through the shared model.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.bookingmaps

import android.content.Context
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.IberiaNavController
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.presentation.screens.home.model.RecommendedDestinationUiModel
import com.quanorex.android.presentation.screens.recommendeddestinations.RecommendedDestinationViewModel
import com.quanorex.android.presentation.screens.recommendeddestinations.RecommendedDestinationsScreen
import com.quanorex.android.presentation.screens.recommendeddestinations.SelectCitiesRecommendedDestination
import com.quanorex.android.presentation.screens.recommendeddestinations.SelectDatesRecommendedDestination
import com.quanorex.android.presentation.screens.recommendeddestinations.SelectPassengersRecommendedDestination

fun NavGraphBuilder.recommendedDestinationNavMap(
    navController: IberiaNavController,
    context: Context,
) {

    // The flight destinations are added to the same graph builder with the same controller and
    // context before this flow's own routes.
    recommendedDestinationFlightNavMap(navController = navController, context = context)

    // Kept outside the composable so the fetched list survives recompositions of this destination
    var recommendedDestinationList: List<RecommendedDestinationUiModel> = emptyList()

    composable<CommonDestination.BookingRoutes.RecommendedDestinationRoute>(
    ) { backStackEntry ->
        // Looked up on every composition. A null or empty result keeps the previous list, and a
        // non-empty one replaces it, so a list newly supplied by the home screen is shown.
        val suppliedList = (navController.getDataFromParameterService(
            NavArgsKeys.RecommendedDestinationList.key
        ) as List<RecommendedDestinationUiModel>?)
        if (!suppliedList.isNullOrEmpty()) {
            recommendedDestinationList = suppliedList
        }
        // The view model is shared across the flow by scoping it to the home entry
        val model: RecommendedDestinationViewModel = hiltViewModel(
            remember(backStackEntry) {
                // remember keyed on this destination's entry does the Home lookup once per entry
                // instead of on every recomposition, and again only when a new entry for this
                // route is created.
                navController.getBackStackEntry(
                    CommonDestination.BottomBarRoutes.HomeRoute
                )
            }
        )
        // recommendedDestinationList is a plain variable, not Compose state, so its current value
        // is read only when this content composes; assigning it does not by itself trigger
        // recomposition.
        RecommendedDestinationsScreen(
            viewModel = model,
            recommendedDestinations = recommendedDestinationList,
            onClickBack = remember(navController) { { navController.popBackStack()} },
            onClickOffer = remember(navController) {
                { navController.navigateTo(CommonDestination.BookingRoutes.RecommendedDestinationOfferRoute) }
            }
        )
    }

    // The offer route is the city-selection step. It reads and updates the shared model rather
    // than receiving arguments.
    composable<CommonDestination.BookingRoutes.RecommendedDestinationOfferRoute> { backStackEntry ->
        val model: RecommendedDestinationViewModel = hiltViewModel(
            remember(backStackEntry) {
                navController.getBackStackEntry(
                    CommonDestination.BottomBarRoutes.HomeRoute
                )
            }
        )
        // Remembering the callbacks per controller gives the screen the same lambda instances
        // across recompositions.
        SelectCitiesRecommendedDestination(
            model = model,
            onClickBack = remember(navController) { { navController.popBackStack()} },
            onClickContinue = remember(navController) { { navController.navigateTo(CommonDestination.BookingRoutes.RecommendedDestinationDatesRoute)} }
        )

    }
    // The date step runs after city selection and continues to the passenger step.
    composable<CommonDestination.BookingRoutes.RecommendedDestinationDatesRoute> { backStackEntry ->
        val model: RecommendedDestinationViewModel = hiltViewModel(
            remember(backStackEntry) {
                navController.getBackStackEntry(
                    CommonDestination.BottomBarRoutes.HomeRoute
                )
            }
        )

        SelectDatesRecommendedDestination(
            model = model,
            onClickBack = remember(navController) { { navController.popBackStack()} },
            onClickContinue = remember(navController) { { navController.navigateTo(CommonDestination.BookingRoutes.RecommendedDestinationPassengersRoute)} }
        )

    }

    // The passenger step is the last step of this flow and leaves it for the flights route
    // registered by the flight sub-graph.
    composable<CommonDestination.BookingRoutes.RecommendedDestinationPassengersRoute> { backStackEntry ->
        val model: RecommendedDestinationViewModel = hiltViewModel(
            remember(backStackEntry) {
                navController.getBackStackEntry(
                    CommonDestination.BottomBarRoutes.HomeRoute
                )
            }
        )
        // onShowResults only navigates. Any search input must already be in the shared model when
        // it is called.
        SelectPassengersRecommendedDestination(
            model = model,
            onClickBack = remember(navController) { { navController.popBackStack()} },
            onShowResults = remember(navController) { { navController.navigateTo(CommonDestination.BookingRoutes.RecommendedDestinationFlightsRoute)} }
        )
    }
}
