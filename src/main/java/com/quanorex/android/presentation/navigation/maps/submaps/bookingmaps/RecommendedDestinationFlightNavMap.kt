/*
 * Registers the recommended-destination flights screen in the navigation graph and wires its three
 * callbacks. The screen's view model is scoped to the home route's back stack entry, so this
 * screen shares that instance with anything else scoped there. Back pops the stack. A booking
 * search leaves Compose by launching an Activity through the view model's navigator, with the
 * search fields copied into intent extras. Choosing a fare builds a BkiPassengerScreenModel and
 * navigates to the passengers route with it.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.bookingmaps

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.IberiaNavController
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.domain.common.entities.booking.passengers.BkiPassengerScreenModel
import com.quanorex.android.domain.common.entities.fare.FareModel
import com.quanorex.android.presentation.screens.recommendeddestinations.BookingSearchParam
import com.quanorex.android.presentation.screens.recommendeddestinations.FlightsRecommendedDestination
import com.quanorex.android.presentation.screens.recommendeddestinations.RecommendedDestinationViewModel

fun NavGraphBuilder.recommendedDestinationFlightNavMap(
    navController: IberiaNavController,
    context: Context,
) {
    composable<CommonDestination.BookingRoutes.RecommendedDestinationFlightsRoute> { navBackStackEntry ->
        val homeEntry = remember(navBackStackEntry) {
            // Keyed on navBackStackEntry, so the home entry is looked up once per entry of this
            // screen rather than on every recomposition.
            navController.getBackStackEntry(CommonDestination.BottomBarRoutes.HomeRoute)
        }
        // Because the home entry owns this view model, its state outlives this screen being popped
        // and is reused when the screen is reopened while home stays on the stack.
        val viewModel = hiltViewModel<RecommendedDestinationViewModel>(viewModelStoreOwner = homeEntry)

        // Keying on navController keeps the same lambda instance across recompositions, which
        // avoids needless recomposition of the screen.
        val onBackPress: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }
        // The context is cast to Activity only when a search runs, so a non-Activity context fails
        // with ClassCastException at that moment, not while the screen is being built.
        val onBookingSearch: (BookingSearchParam) -> Unit = remember(viewModel, context) {
            { param ->
                viewModel.navigator.navigateToBookingSearch(context as Activity) {
                    it.putExtra("BEGIN_CITY_01", param.originCode)
                    it.putExtra("END_CITY_01", param.arrivalCode)
                    it.putExtra("TRIP_TYPE", param.tripType)
                    it.putExtra("BEGIN_DAY_01", param.departureDay)
                    it.putExtra("BEGIN_MONTH_01", param.departureMonth)
                    it.putExtra("BEGIN_YEAR_01", param.departureYear)
                    it.putExtra("END_DAY_01", param.arrivalDay)
                    it.putExtra("END_MONTH_01", param.arrivalMonth)
                    it.putExtra("END_YEAR_01", param.arrivalYear)
                    it.putExtra("ADT", param.adultCount)
                    it.putExtra("CHD", param.childCount)
                    it.putExtra("INF", param.infantCount)
                    it.putExtra("residentCode", param.resident)
                    it.putExtra("familianumerosa", param.largeFamily)
                    // This flag is set to true on every search launched from this screen.
                    it.putExtra("ANALYTIC_BRIDGE", true)
                }
            }
        }
        // The fare callback takes eleven values. fareParams and associate are reordered to match
        // the BkiPassengerScreenModel constructor, and a null fareResponse is passed on as null
        // rather than wrapped in FareModel.Fare.
        FlightsRecommendedDestination(
            viewModel,
            onBackPress,
            onBookingSearch,
            //Set required data for the booking
            remember(navController) {
                { topBarModel, userIberia, securityInfoList, countries, phoneCodesList, familyProgramList, associate, fareResponse, fareParams, discounts, pointsEarnedForBooking ->
                    navController.navigateToWithParameterService(
                        CommonDestination.BookingRoutes.PassengersRoute,
                        mapOf(
                            NavArgsKeys.PassengersScreenModel.key to BkiPassengerScreenModel(
                                topBarModel,
                                userIberia,
                                fareParams,
                                associate,
                                fareResponse?.let { FareModel.Fare(it) },
                                securityInfoList,
                                countries,
                                phoneCodesList,
                                familyProgramList,
                                discounts,
                                pointsEarnedForBooking
                            )
                        ),
                    )
                }
            }
        )
    }
}
