/*
 * Declares the callbacks that the flight-detail screen implements for its presenter: render a
 * model, start sharing by messaging or email, end a failed refresh, and open booking management.
 */
package com.quanorex.flightStatus.detail.ui

import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.flightStatus.detail.logic.viewmodel.DetailViewModel

interface DetailViewController : BaseViewController {

    fun update(model: DetailViewModel)

    fun launchShareForMessaging(sharingText: String)

    fun launchShareForEmail(sharingText: String)

    fun onErrorRefresh()

    fun navigateToMMB(detailedFlightReservationInfo: LocatorAndSurname)
}
