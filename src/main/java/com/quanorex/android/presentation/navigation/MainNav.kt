/*
 * Builds the nested navigation graph under BaseRoute.HOME, starting at the route of the given
 * NavItem, by registering permission, home, settings and voucher screens through four private
 * builders. Every recommended-destination step finds the back stack entry of the enclosing home
 * graph and asks Hilt for a RecommendedDestinationViewModel owned by it. As a result, the cities,
 * dates, passengers and flights steps share one view model instance for as long as the home graph
 * stays on the back stack. Screens report user actions through callbacks, which this graph turns
 * into navigate, goToNavItem or popBackStack calls on the IberiaNavController. The flights step
 * leaves the graph by handing a filled intent to the view model's navigator.
 */
package com.quanorex.android.presentation.navigation

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.squareup.moshi.Types
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.android.presentation.screens.composable.IberiaNavController
import com.quanorex.android.presentation.screens.home.HomeNavigation
import com.quanorex.android.presentation.screens.home.HomeView
import com.quanorex.android.presentation.screens.home.model.RecommendedDestinationUiModel
import com.quanorex.android.presentation.screens.permissions.PermissionsScreen
import com.quanorex.android.presentation.screens.recommendeddestinations.FlightsRecommendedDestination
import com.quanorex.android.presentation.screens.recommendeddestinations.RecommendedDestinationViewModel
import com.quanorex.android.presentation.screens.recommendeddestinations.RecommendedDestinationsScreen
import com.quanorex.android.presentation.screens.recommendeddestinations.SelectCitiesRecommendedDestination
import com.quanorex.android.presentation.screens.recommendeddestinations.SelectDatesRecommendedDestination
import com.quanorex.android.presentation.screens.recommendeddestinations.SelectPassengersRecommendedDestination
import com.quanorex.android.presentation.screens.settings.SettingsCurrencyScreen
import com.quanorex.android.presentation.screens.settings.SettingsHomeScreen
import com.quanorex.android.presentation.screens.voucher.VouchersScreen

/**
 * startIn.completeRoute becomes the graph's start destination, so it has to name one of the routes
 * registered by the builders below.
 */
fun NavGraphBuilder.mainNav(
    navController: IberiaNavController,
    context: Context,
    startIn: NavItem,
) = navigation(
    startDestination = startIn.completeRoute,
    route = BaseRoute.HOME.route
) {
    // The context is passed only to the builders whose screens open app settings or finish the
    // hosting activity.
    permissionNav(navController, context)
    homeNav(navController)
    settingsNav(navController, context)
    voucherNav(navController, context)
}

// region Nav Home
private fun NavGraphBuilder.homeNav(navController: IberiaNavController) {

    composable(NavItem.ContentMain(BaseRoute.HOME)) { navBackStackEntry ->
        val homeParentEntry = remember(navBackStackEntry) {
            // This is the entry of the enclosing home graph, not this screen's own entry. remember
            // keyed on navBackStackEntry repeats the lookup only when this destination gets a new
            // entry.
            navController.getBackStackEntry(BaseRoute.HOME.route)
        }
        // Using the parent entry as the owner gives this screen the same view model instance that
        // the other recommended-destination steps receive.
        val viewModel = hiltViewModel<RecommendedDestinationViewModel>(homeParentEntry)

        HomeView(
            recommendedDestinationViewModel = viewModel,
            onAction = { action ->
                when (action) {
                    is HomeNavigation.GoToRecommendedDestinations -> {
                        // The destination list is put into the route itself, and the
                        // RecommendedDestination composable below reads it back as JSON from the
                        // RecommendedDestinationList argument.
                        navController.navigate(NavItem.RecommendedDestination().createCompleteRoute(action.destinations))
                    }
                    // GoToOffer opens the city selection step, which is registered under the
                    // default RecommendedDestinationOffer item.
                    HomeNavigation.GoToOffer -> navController.goToNavItem(NavItem.RecommendedDestinationOffer())
                    HomeNavigation.GoToVoucher -> {
                        // The voucher and settings screens are registered by voucherNav and
                        // settingsNav under the same HOME base route.
                        navController.goToNavItem(NavItem.ContentSubMain(BaseRoute.HOME, SubRoute.VOUCHER))
                    }
                    HomeNavigation.SettingsClicked -> {
                        navController.goToNavItem(NavItem.ContentSubMain(BaseRoute.HOME, SubRoute.SETTINGS))
                    }
                    else -> Unit
                }
            })
    }

    composable(
        NavItem.SelectDatesRecommendedDestination()
    ) { navBackStackEntry ->
        val homeParentEntry = remember(navBackStackEntry) {
            navController.getBackStackEntry(BaseRoute.HOME.route)
        }
        val recommendedDestinationViewModel = hiltViewModel<RecommendedDestinationViewModel>(
            homeParentEntry
        )
        // The dates step moves on to the passengers step, and back pops one entry off the stack.
        SelectDatesRecommendedDestination(
            model = recommendedDestinationViewModel,
            onClickBack = { navController.popBackStack() },
            onClickContinue = {
                navController.goToNavItem(
                    NavItem.ContentSubMain(
                        BaseRoute.HOME,
                        SubRoute.RECOMMENDED_DESTINATIONS_PASSENGER
                    )
                )
            })
    }

    composable(NavItem.RecommendedDestinationOffer()) { navBackStackEntry ->

        val homeParentEntry = remember(navBackStackEntry) {
            navController.getBackStackEntry(BaseRoute.HOME.route)
        }
        val recommendedDestinationViewModel = hiltViewModel<RecommendedDestinationViewModel>(
            homeParentEntry
        )
        // City selection is the first step of the offer flow; continue opens the dates step.
        SelectCitiesRecommendedDestination(
            model = recommendedDestinationViewModel,
            onClickBack = { navController.popBackStack() },
            onClickContinue = {
                navController.goToNavItem(NavItem.SelectDatesRecommendedDestination())
            }
        )
    }

    composable(NavItem.RecommendedDestination()) { navBackStackEntry ->

        // The list argument is mandatory; unparseable JSON falls back to an empty list
        val recommendedList = requireNotNull(
            navBackStackEntry.arguments
                ?.getString(NavArg.RecommendedDestinationList.key)
        ).let { json ->
            val type = Types.newParameterizedType(
                List::class.java,
                RecommendedDestinationUiModel::class.java
            )
            // The parameterized List<RecommendedDestinationUiModel> type makes Moshi decode each
            // element into the model. A missing argument makes requireNotNull throw
            // IllegalArgumentException, and a JSON literal null also decodes to null and so
            // becomes an empty list.
            val adapter = moshi.adapter<List<RecommendedDestinationUiModel>>(type)
            try {
                adapter.fromJson(json)
            } catch (e: Exception) {
                null
            }
        }.orEmpty()

        // The JSON decoding above is not inside remember, so it runs again on every recomposition
        // of this destination.
        val homeParentEntry = remember(navBackStackEntry) {
            navController.getBackStackEntry(BaseRoute.HOME.route)
        }
        val recommendedDestinationViewModel = hiltViewModel<RecommendedDestinationViewModel>(
            homeParentEntry
        )

        // onClickOffer passes HOME and RECOMMENDED_DESTINATIONS_OFFER explicitly, unlike the
        // default item used for city selection.
        RecommendedDestinationsScreen(
            viewModel = recommendedDestinationViewModel,
            recommendedDestinations = recommendedList,
            onClickBack = { navController.popBackStack() },
            onClickOffer = {
                navController.goToNavItem(
                    NavItem.RecommendedDestinationOffer(
                        BaseRoute.HOME,
                        SubRoute.RECOMMENDED_DESTINATIONS_OFFER
                    )
                )
            }
        )
    }

    composable(NavItem.ContentSubMain(BaseRoute.HOME, subRoute = SubRoute.RECOMMENDED_DESTINATIONS_PASSENGER)) { navBackStackEntry ->
        val homeParentEntry = remember(navBackStackEntry) {
            navController.getBackStackEntry(BaseRoute.HOME.route)
        }
        val recommendedDestinationViewModel = hiltViewModel<RecommendedDestinationViewModel>(
            homeParentEntry
        )
        // onShowResults leads toward the flights step, still sharing the view model scoped to the
        // home graph.
        SelectPassengersRecommendedDestination(
            model = recommendedDestinationViewModel,
            onClickBack = { navController.popBackStack() },
            onShowResults = {
                navController.goToNavItem(
                    NavItem.RecommendedDestinationOffer(
                        BaseRoute.HOME,
                        SubRoute.RECOMMENDED_DESTINATIONS_FLIGHTS
                    )
                )
            }
        )
    }

    composable(NavItem.ContentSubMain(BaseRoute.HOME, subRoute = SubRoute.RECOMMENDED_DESTINATIONS_FLIGHTS)) { navBackStackEntry ->
        val homeParentEntry = remember(navBackStackEntry) {
            navController.getBackStackEntry(BaseRoute.HOME.route)
        }
        val recommendedDestinationViewModel = hiltViewModel<RecommendedDestinationViewModel>(
            homeParentEntry
        )
        // The cast needs this destination to be hosted in IberiaComposableActivity; any other
        // context makes it throw ClassCastException.
        val activity = LocalContext.current as IberiaComposableActivity
        FlightsRecommendedDestination(
            viewModel = recommendedDestinationViewModel,
            onClickBack = { navController.popBackStack() },
            onModifyFlight = { bookingSearchParam ->
                recommendedDestinationViewModel.navigator.navigateToBookingSearch(activity) {
                    // it is the intent the navigator passes in. Each putExtra overload is chosen
                    // from the static type of its value, so the booking search side must read
                    // every key with that same type.
                    with(it) {
                        putExtra("BEGIN_CITY_01", bookingSearchParam.originCode)
                        putExtra("END_CITY_01", bookingSearchParam.arrivalCode)
                        putExtra("TRIP_TYPE", bookingSearchParam.tripType)

                        // The departure and arrival dates are passed as separate day, month and
                        // year extras rather than as one date value.
                        putExtra("BEGIN_DAY_01", bookingSearchParam.departureDay)
                        putExtra("BEGIN_MONTH_01", bookingSearchParam.departureMonth)
                        putExtra("BEGIN_YEAR_01", bookingSearchParam.departureYear)

                        putExtra("END_DAY_01", bookingSearchParam.arrivalDay)
                        putExtra("END_MONTH_01", bookingSearchParam.arrivalMonth)
                        putExtra("END_YEAR_01", bookingSearchParam.arrivalYear)

                        // The adult, child and infant counts travel as three separate extras.
                        putExtra("ADT", bookingSearchParam.adultCount)
                        putExtra("CHD", bookingSearchParam.childCount)
                        putExtra("INF", bookingSearchParam.infantCount)
                        putExtra("residentCode", bookingSearchParam.resident)
                        putExtra("familianumerosa", bookingSearchParam.largeFamily)
                        // This flag is set to true on every hand-off from this screen, whatever
                        // the search parameters are.
                        putExtra("ANALYTIC_BRIDGE", true)
                    }
                }
            },
        )
    }
}

// endregion

// region Nav Settings
private fun NavGraphBuilder.settingsNav(
    navController: IberiaNavController,
    context: Context
) {
    composable(
        NavItem.ContentSubMain(
            BaseRoute.HOME,
            SubRoute.SETTINGS,
        )
    ) {
        // Location settings are opened through goToAppSettings with the graph's context rather
        // than through a route in this graph.
        SettingsHomeScreen(
            onBackPressed = { navController.popBackStack() },
            onLocationPressed = { goToAppSettings(context) }
        )
    }

    composable(NavItem.ContentSubMain(BaseRoute.HOME, SubRoute.SETTINGS_CURRENCY)) {
        // The trailing lambda is the currency screen's only exit; it pops back to whichever entry
        // opened it.
        SettingsCurrencyScreen() {
            navController.popBackStack()
        }
    }
}

// endregion

// region Nav Voucher
private fun NavGraphBuilder.voucherNav(
    navController: IberiaNavController,
    context: Context
) {
    composable(NavItem.ContentSubMain(BaseRoute.HOME, SubRoute.VOUCHER)) {
        // The previous route is read while the voucher destination composes. A null value means
        // nothing in the controller sits below this entry.
        val previousRoute = navController.previousBackStackEntry?.destination?.route
        VouchersScreen{
            if (previousRoute != null) {
                // Popping is only used when an earlier entry exists; otherwise popping would leave
                // the controller with nothing to show.
                navController.popBackStack()
            } else {
                (context as Activity).run {
                    // Finishing the activity closes the voucher screen when it was the first
                    // entry, and the call right after finish sets the animation_none resources for
                    // both enter and exit. The cast above throws ClassCastException if the context
                    // is not an Activity.
                    finish()
                    overridePendingTransition(
                        R.anim.animation_none,
                        R.anim.animation_none
                    )
                }
            }
        }
    }
}
// endregion

// region Nav Permission
private fun NavGraphBuilder.permissionNav(
    navController: IberiaNavController,
    context: Context
) {
    composable(
        NavItem.ContentSubMain(
            BaseRoute.HOME,
            SubRoute.PERMISSIONS
        )
    ) {
        // Continue leaves permissions for the home content screen, the permission button opens app
        // settings, and back pops the stack.
        PermissionsScreen(
            onContinue = { navController.goToNavItem(NavItem.ContentMain(BaseRoute.HOME)) },
            onPermissionPressed = { goToAppSettings(context) },
            onBack = { navController.popBackStack() }
        )
    }
}
// endregion
