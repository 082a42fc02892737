/*
 * Registers the duplicated-surname screen in the My Trips graph and wires its callbacks to the
 * shared navController. The screen's BookingInformation is turned into an argument map for the
 * passengers check-in route, and back presses pop the stack. Both branches send the same three
 * keys to the same route, so check-in gets arguments of the same shape in either case.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.bottombarmap.mytripsmap

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.domain.common.entities.checkin.BookingInformation
import com.quanorex.android.presentation.navigation.maps.NavigationDependencies
import com.quanorex.android.presentation.screens.checkin.duplicatedsurname.DuplicatedSurnameScreen

/**
 * This is an extension on NavGraphBuilder, so it must be called while a NavHost graph is being
 * built; navDependencies supplies the controller that every callback here uses.
 */
fun NavGraphBuilder.myTripsNavMap(navDependencies: NavigationDependencies) {
    composable<CommonDestination.MyTripsRoutes.DuplicatedSurnameRoute> {
        DuplicatedSurnameScreen(
            goToCheckIn = { bookingInformation ->
                when (bookingInformation) {
                    is BookingInformation.Book -> {
                        // A plain booking has no free passenger information or waiting-list error,
                        // so those keys are sent as null and false rather than left out.
                        navDependencies.navController.navigateToWithParameterService(
                            CommonDestination.CheckInRoutes.PassengersCkiRoute,
                            mapOf(
                                NavArgsKeys.CheckInInfoModel.key to bookingInformation.checkInInfoModel,
                                NavArgsKeys.PassengerFreeInfo.key to null,
                                NavArgsKeys.WaitingListError.key to false
                            )
                        )
                    }

                    is BookingInformation.WaitingList -> {
                        // For a waiting-list booking both extra values are read from
                        // bookingInformation.information, so a waiting-list error flagged there
                        // reaches the check-in route.
                        navDependencies.navController.navigateToWithParameterService(
                            CommonDestination.CheckInRoutes.PassengersCkiRoute,
                            mapOf(
                                NavArgsKeys.CheckInInfoModel.key to bookingInformation.checkInInfoModel,
                                NavArgsKeys.PassengerFreeInfo.key to bookingInformation.information.passengerFreeInformation,
                                NavArgsKeys.WaitingListError.key to bookingInformation.information.isWaitingListError
                            )
                        )
                    }
                }
            },
            onBackPressed = { navDependencies.navController.popBackStack() }
        )
    }
}
