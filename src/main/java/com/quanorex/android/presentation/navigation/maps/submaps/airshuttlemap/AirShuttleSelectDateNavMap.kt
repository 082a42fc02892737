/*
 * Registers the Air Shuttle date picker destination. It shares the AirShuttleViewModel scoped to
 * the parent AirShuttleRoute back stack entry, so the chosen date lands in the same state as the
 * rest of the flow. It reads the segment id from the route arguments and seeds the picker from the
 * view model's state. On selection it sends a ChangeFlight event, then navigates to the change
 * flight route. The parent route must already be on the back stack, or getBackStackEntry throws.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.airshuttlemap

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.android.core.navigation.CommonDestination
import com.android.core.navigation.IberiaNavController
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.utils.extension.toDate
import com.quanorex.android.presentation.screens.checkin.airshuttle.AirShuttleViewModel
import com.quanorex.android.presentation.screens.checkin.airshuttle.UiEvent
import com.quanorex.android.presentation.screens.recommendeddestinations.DatePickerView

import java.time.LocalDate
import java.util.Date

fun NavGraphBuilder.airShuttleSelectDateNavMap(
    navController: IberiaNavController
) {
    composable<CommonDestination.AirShuttleRoutes.AirShuttleSelectDatesRoute> { backStackEntry ->
        val parentBackStackEntry: NavBackStackEntry = remember(backStackEntry) {
            navController.getBackStackEntry(CommonDestination.AirShuttleRoutes.AirShuttleRoute)
        }

        val viewModel: AirShuttleViewModel = hiltViewModel(viewModelStoreOwner = parentBackStackEntry)
        val segmentId = backStackEntry.arguments?.getString(NavArgsKeys.SegmentId.key)
        val uiSate = viewModel.uiState.collectAsState()

        // Without a segment id nothing is drawn, since the ChangeFlight event needs it.
        if(segmentId != null) {
            // When initialDatePicker is null, both the initial date and the minimum selectable
            // date fall back to today.
            val departureDate : Date = uiSate.value.initialDatePicker?.toDate() ?: Date()
            val minSelectDate : LocalDate = uiSate.value.initialDatePicker ?: LocalDate.now()
            val maxSelectableDays : Int = uiSate.value.maxSearchTimeDays.toInt()

            val onBack = remember(navController) {
                {
                    navController.popBackStack()
                }
            }
            // The second date argument is unused, and with rangeSelection off only the departure
            // date is sent. The event is set before navigating, so it is already in the shared
            // view model when the change flight route opens.
            val onDateSelected = remember(viewModel, segmentId, navController) {
                { departureDate: LocalDate, date: LocalDate? ->
                    viewModel.setUiEvent(UiEvent.ChangeFlight(segmentId, departureDate))
                    navController.navigateTo(CommonDestination.AirShuttleRoutes.AirShuttleChangeFlightRoute)

                }
            }
            // departureDate receives the minimum selectable LocalDate, while initialDate takes the
            // java.util.Date conversion of the same value.
            DatePickerView(
                initialDate = departureDate,
                departureDate = minSelectDate,
                arrivalDate = null,
                rangeSelection = false,
                maxSearchTimeDays = maxSelectableDays,
                onClickBack = { onBack() },
                onDateSelected = onDateSelected
            )
        }
    }
}
