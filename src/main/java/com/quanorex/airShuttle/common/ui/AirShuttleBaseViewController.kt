/*
 * Extends the base view controller contract with the navigation calls of the air shuttle screens
 * (trip search, results, seat map, boarding passes, contact data, fare conditions) plus showing a
 * home button.
 */
package com.quanorex.airShuttle.common.ui

import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction
import com.quanorex.core.ui.base.BaseViewController

interface AirShuttleBaseViewController : BaseViewController {
    fun showHomeButton()
    fun navigateToTripsSearch(locator: String?, surname: String?)
    fun navigateToTripResults()
    fun navigateToSeatMap(segmentId: String, changeSeat: AirShuttleAction)
    fun navigateToBoardingPasses()
    fun navigateToContactData(passengerId: String, airShuttleAction: AirShuttleAction)
    fun navigateToFareConditions(segmentId: String)
}
