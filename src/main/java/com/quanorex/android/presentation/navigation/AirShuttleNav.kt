/*
 * Builds the nested air shuttle navigation graph, whose start screen is chosen by the caller
 * through startIn. Each destination looks up the graph's own back stack entry and asks Hilt for an
 * AirShuttleViewModel scoped to it. All screens therefore share one view model instance and its
 * uiState while the graph is on the back stack. The main screen branches on the check-in state it
 * reports, and every check-in path ends at the dangerous items step, either directly or through
 * flight or date selection. Arguments travel inside route strings, and list arguments are decoded
 * from JSON with Moshi. Actions that leave this graph go to AirShuttleNavigator with the context
 * cast to Activity, so context must be an Activity or those callbacks throw ClassCastException.
 */
package com.quanorex.android.presentation.navigation

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.quanorex.android.common.Features
import com.quanorex.android.common.common.connect.OriginDestinationsId
import com.quanorex.android.common.navigation.AirShuttleNavigator
import com.quanorex.android.common.utils.toDate
import com.quanorex.android.presentation.components.flight.FlightSegmentExtendModel
import com.quanorex.android.presentation.screens.ancillary.seat.PassengerSeatAssignmentScreen
import com.quanorex.android.presentation.screens.checkin.airshuttle.AirShuttleCheckinData
import com.quanorex.android.presentation.screens.checkin.airshuttle.AirShuttleCloseSelectionFlights
import com.quanorex.android.presentation.screens.checkin.airshuttle.AirShuttleDangerousItems
import com.quanorex.android.presentation.screens.checkin.airshuttle.AirShuttleDetailsScreen
import com.quanorex.android.presentation.screens.checkin.airshuttle.AirShuttleMMB
import com.quanorex.android.presentation.screens.checkin.airshuttle.AirShuttleOpenSelectionFlights
import com.quanorex.android.presentation.screens.checkin.airshuttle.AirShuttleViewModel
import com.quanorex.android.presentation.screens.checkin.airshuttle.UiEvent
import com.quanorex.android.presentation.screens.checkin.airshuttle.UiState
import com.quanorex.android.presentation.screens.composable.IberiaNavController
import com.quanorex.android.presentation.screens.recommendeddestinations.DatePickerView
import com.squareup.moshi.Types
import java.time.LocalDate
import java.util.Date

/**
 * startIn sets both the first screen and the data first pushed into the view model. goToBannerUrl
 * goes to the main screen, and the passenger, web view, contact, ancillary, upgrade and pass
 * callbacks go to ckiNav.
 */
fun NavGraphBuilder.airShuttle(
    navController: IberiaNavController,
    context: Context,
    startIn: NavItem,
    airShuttleNavigator: AirShuttleNavigator,
    goToBannerUrl: (url: String) -> Unit,
    onEditPassengerData: (passengerId: String) -> Unit,
    openWebView: (url: String) -> Unit,
    goToContactData: () -> Unit,
    goToAncillaries: () -> Unit,
    goToUpgrading: () -> Unit,
    goToPasses: () -> Unit
) {
    // BaseRoute.AIRSHUTTLE.route is the key that every destination passes to getBackStackEntry to
    // reach the shared view model, so it must stay equal to this graph's route.
    navigation(
        startDestination = startIn.completeRoute,
        route = BaseRoute.AIRSHUTTLE.route
    ) {
        // ckiNav is given the same controller, context and startIn, and registers its destinations
        // inside this nested graph.
        ckiNav(navController, context, startIn, onEditPassengerData, openWebView, goToContactData, goToAncillaries, goToUpgrading, goToPasses)
        composable(NavItem.ContentMain(BaseRoute.AIRSHUTTLE)) { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                // remember is keyed on backStackEntry, so the lookup runs once per entry and not
                // on every recomposition; getBackStackEntry throws if the graph route is not on
                // the back stack.
                navController.getBackStackEntry(BaseRoute.AIRSHUTTLE.route)
            }
            // Scoping to the parent entry gives this screen the same view model instance as the
            // other destinations.
            val viewModel = hiltViewModel<AirShuttleViewModel>(parentEntry)
            // The model is pushed into the view model only when the graph was entered through an
            // AirShuttle item.
            if (startIn is NavItem.AirShuttle) {
                viewModel.setUiEvent(UiEvent.SetAirShuttle(startIn.airShuttleModel))
            }
            AirShuttleMMB(
                viewModel = viewModel,
                onClickCheckIn = {
                    when (it) {
                        is UiState.CheckInInfo.CheckInComplete -> {
                            // A completed check-in leaves for the passenger and segments screen,
                            // passing the check-in info, the free passenger information and false.
                            navController.goToNavItem(
                                NavItem.CheckInPassengerAndSegments().addArguments(
                                    it.checkInInfo,
                                    it.passengerFreeInformation,
                                    false
                                )
                            )
                        }
                        is UiState.CheckInInfo.CheckInSimple -> {
                            // A simple check-in skips flight selection and opens dangerous items
                            // with empty offer and origin-destination lists and "-" as the slice
                            // and order ids. That destination requires every argument to be
                            // present, and these values supply the slots that this path has no
                            // data for.
                            navController.navigate(
                                NavItem.AirShuttleDangerousItems().createCompleteRoute(
                                    emptyList(),
                                    emptyList(),
                                    it.segmentId,
                                    "-",
                                    it.flowId,
                                    "-"
                                )
                            )
                        }
                        // Without check-in info, the flight selection sub route inside this same
                        // graph opens.
                        UiState.CheckInInfo.NoInfo -> {
                            navController.goToNavItem(
                                NavItem.ContentSubMain(
                                    BaseRoute.AIRSHUTTLE,
                                    SubRoute.AIRSHUTTLE_CKI
                                )
                            )
                        }
                    }
                },
                onClickPassengerData = {
                    airShuttleNavigator.navigateToPassengerAndContact(context as Activity)
                },
                onClickShowDetails = {
                    navController.navigate(NavItem.AirShuttleDetails().createCompleteRoute(it))
                },
                onClickFare = {
                    airShuttleNavigator.navigateToFare(context as Activity, it)
                },
                goToBannerUrl = goToBannerUrl,
                onClickChangeFlight = {
                    navController.navigate("select-dates/${it}")
                },
                onBackPressed = {
                    (context as Activity).finish()
                },
                goToBoardingPass = {
                    airShuttleNavigator.navigateToBoardingPassDownload(context as Activity)
                },
                goToSeatSelector = { ancillaryResponse, summary, segmentsInfo ->
                    if (Features.SEAT_MAP && segmentsInfo.isNotEmpty()) {
                        // This branch runs only when Features.SEAT_MAP is on and segmentsInfo has
                        // at least one entry; the in-app seat screen receives the summary and the
                        // ancillary response as arguments.
                        navController.goToNavItem(
                            NavItem.AncillarySeatSelection(startIn.baseRoute)
                                .addArguments(summary, ancillaryResponse)
                        )
                    } else {
                        // When the feature is off or there are no segments, seat selection is
                        // handed to the navigator outside this graph.
                        airShuttleNavigator.navigateToSeatSelector(context as Activity)
                    }
                },
                goToSeatMap = { segmentId, airShuttleAction ->
                    airShuttleNavigator.navigateToSeatMap(
                        context as Activity,
                        segmentId,
                        airShuttleAction
                    )
                },
                goToContactData = { passengerId, airShuttleAction ->
                    airShuttleNavigator.navigateToContactData(context as Activity, passengerId, airShuttleAction)
                },
            )
        }
        // This flight selection screen is reached from NoInfo above, or first when startIn points
        // at it.
        composable(NavItem.ContentSubMain(BaseRoute.AIRSHUTTLE, SubRoute.AIRSHUTTLE_CKI)) { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry(BaseRoute.AIRSHUTTLE.route)
            }
            val viewModel = hiltViewModel<AirShuttleViewModel>(parentEntry)
            // Back pops by default and is replaced below when check-in was started directly.
            var onBackPressed: () -> Unit = {
                navController.popBackStack()
            }
            // For a direct check-in start with a non-null airShuttleCKI, back finishes the
            // Activity instead of popping.
            if (startIn is NavItem.AirShuttleCKI) {
                val directCheckIn = startIn.airShuttleCKI
                directCheckIn?.let {
                    // LaunchedEffect(Unit) sends the direct check-in event once while this
                    // destination stays in composition, not on every recomposition.
                    LaunchedEffect(Unit) {
                        viewModel.setUiEvent(UiEvent.CheckInDirect(it))
                    }
                    onBackPressed = {
                        (context as Activity).finish()
                    }
                }
            }
            // onClickConfirm wraps the single originDestinationsId in a list because the dangerous
            // items route carries a list.
            AirShuttleOpenSelectionFlights(
                viewModel = viewModel,
                onClickConfirm = {
                    navController.navigate(
                        NavItem.AirShuttleDangerousItems().createCompleteRoute(
                            it.offerItemId,
                            listOf(it.originDestinationsId),
                            it.selectedSegmentId,
                            it.selectedSliceId,
                            it.flowId,
                            it.orderId
                        )
                    )
                },
                onBackPressed = onBackPressed
            )
        }
        // Every entry path, whether main screen, flight selection or change-flight, navigates here
        // through createCompleteRoute with the same six arguments.
        composable(NavItem.AirShuttleDangerousItems()) { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry(BaseRoute.AIRSHUTTLE.route)
            }
            // requireNotNull throws IllegalArgumentException when the argument is absent; the
            // value is a JSON array of strings.
            val offerItemId = requireNotNull(backStackEntry.arguments?.getString(NavArg.AirShuttleOfferItemId.key))
            // A null result or a parse exception both become an empty list, so a malformed offer
            // id string does not crash the screen.
            val offerItemIdList =
                moshi.adapter<List<String>>(
                    Types.newParameterizedType(
                        List::class.java,
                        String::class.java
                    )
                ).let { adapter ->
                    try {
                        adapter.fromJson(offerItemId)
                    } catch (e: Exception) {
                        null
                    }
                }
                    ?: emptyList()
            // This argument is required as well, and its value is decoded below as a JSON list of
            // OriginDestinationsId.
            val originDestinations = requireNotNull(backStackEntry.arguments?.getString(NavArg.AirShuttleOriginDestinationId.key))

            // Unlike the offer ids, a failed decode stays null here and is turned into an empty
            // list only when AirShuttleCheckinData is built.
            val originDestinationId =
                moshi.adapter<List<OriginDestinationsId>>(
                    Types.newParameterizedType(
                        List::class.java,
                        OriginDestinationsId::class.java
                    )
                ).let { adapter ->
                    try {
                        adapter.fromJson(originDestinations)
                    } catch (e: Exception) {
                        null
                    }
                }

            // Each of these four arguments is required, and the first one missing throws before
            // the screen is composed.
            val selectedSegmentId = requireNotNull(backStackEntry.arguments?.getString(NavArg.AirShuttleSelectedSegmentId.key))
            val flowId = requireNotNull(backStackEntry.arguments?.getString(NavArg.AirShuttleFlowId.key))
            val orderId = requireNotNull(backStackEntry.arguments?.getString(NavArg.AirShuttleOrderId.key))
            val selectedSliceId = requireNotNull(backStackEntry.arguments?.getString(NavArg.AirShuttleSelectedSliceId.key))
            // Route data and the shared view model state both reach the dangerous items screen,
            // which receives them separately.
            val viewModel = hiltViewModel<AirShuttleViewModel>(parentEntry)
            AirShuttleDangerousItems(
                viewModel = viewModel,
                airShuttleCheckinData = AirShuttleCheckinData(
                    offerItemIds = offerItemIdList,
                    originDestinationIds = originDestinationId ?: emptyList(),
                    selectedSegmentId = selectedSegmentId,
                    selectedSliceId = selectedSliceId,
                    flowId = flowId,
                    orderId = orderId
                ),
                goToContactData = { passengerId, airShuttleAction ->
                    airShuttleNavigator.navigateToContactData(context as Activity, passengerId, airShuttleAction)
                },
                goToSeatMap = { segmentId, airShuttleAction ->
                    airShuttleNavigator.navigateToSeatMap(
                        context as Activity,
                        segmentId,
                        airShuttleAction
                    )
                },
                goToBoardingPass = {
                    airShuttleNavigator.navigateToBoardingPassDownload(context as Activity)
                },
                onBackPressed = {
                    navController.popBackStack()
                }
            )
        }
        // The details screen gets only a segment id in its route and reads the flight itself from
        // the shared view model state.
        composable(NavItem.AirShuttleDetails()) { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry(BaseRoute.AIRSHUTTLE.route)
            }
            val viewModel = hiltViewModel<AirShuttleViewModel>(parentEntry)
            val selectedSegmentId = requireNotNull(backStackEntry.arguments?.getString(NavArg.AirShuttleSelectedSegmentId.key))
            // collectAsState recomposes this destination whenever uiState changes, so the lookup
            // below runs again.
            val uiState = viewModel.uiState.collectAsState()
            // If no air shuttle has a matching segmentId, nothing is drawn for this destination.
            uiState.value.airShuttles.firstOrNull { it.segmentId == selectedSegmentId }?.let {
                AirShuttleDetailsScreen(
                    flight = FlightSegmentExtendModel(it.flight, it.flightDetails),
                    locator = uiState.value.locator,
                    onClickFare = {
                        airShuttleNavigator.navigateToFare(context as Activity, selectedSegmentId)
                    },
                    onBackPressed = {
                        navController.popBackStack()
                    }
                )
            }
        }
        // The plain string route must match the "select-dates/${it}" path built by
        // onClickChangeFlight on the main screen.
        composable("select-dates/{segmentId}") { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry(BaseRoute.AIRSHUTTLE.route)
            }
            val viewModel = hiltViewModel<AirShuttleViewModel>(parentEntry)
            // The argument is read as nullable; when it is absent, the date picker is not shown.
            val segmentId = backStackEntry.arguments?.getString("segmentId")
            val uiState = viewModel.uiState.collectAsState()
            segmentId?.let {
                // With no initialDatePicker in state, both the initial Date and the departure
                // LocalDate fall back to today.
                val date = uiState.value.initialDatePicker?.toDate() ?: Date()
                // Single date mode ignores the second date in onDateSelected. The change-flight
                // event is sent before navigating, so the next screen reads the updated state from
                // the shared view model; maxSearchTimeDays is narrowed with toInt.
                DatePickerView(
                    initialDate = date,
                    departureDate = uiState.value.initialDatePicker ?: LocalDate.now(),
                    arrivalDate = null,
                    rangeSelection = false,
                    maxSearchTimeDays = uiState.value.maxSearchTimeDays.toInt(),
                    onClickBack = {
                        navController.popBackStack()
                    },
                    onDateSelected = { dep, _ ->
                        viewModel.setUiEvent(UiEvent.ChangeFlight(segmentId, dep))
                        navController.goToNavItem(NavItem.AirShuttleChangeFlight())
                    }
                )
            }
        }
        // onFinish closes the whole Activity, while onBack only pops to the date picker.
        composable(NavItem.AirShuttleChangeFlight()) { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry(BaseRoute.AIRSHUTTLE.route)
            }
            AirShuttleCloseSelectionFlights(
                viewModel = hiltViewModel<AirShuttleViewModel>(parentEntry),
                onFinish = {
                    (context as Activity).finish()
                },
                onSegmentSelected = {
                    navController.navigate(
                        NavItem.AirShuttleDangerousItems().createCompleteRoute(
                            it.offerItemId,
                            listOf(it.originDestinationsId),
                            it.selectedSegmentId,
                            it.selectedSliceId,
                            it.flowId,
                            it.orderId
                        )
                    )
                },
                onBack = {
                    navController.popBackStack()
                }
            )
        }
        // The route is built from startIn.baseRoute, the same value goToSeatSelector uses when it
        // navigates here, so both must keep using it for the route to resolve.
        composable(
            NavItem.AncillarySeatSelection(
                baseRoute = startIn.baseRoute
            )
        ) {
            PassengerSeatAssignmentScreen(
                onBackClick = {
                    navController.popBackStack()
                },
                navigateToSeatMap = { },
                onGoToNextScreen = { }
            )
        }
    }
}
