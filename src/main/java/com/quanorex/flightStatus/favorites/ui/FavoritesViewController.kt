/*
 * Declares what a favorites fragment view must offer beyond BaseFragmentViewController: render a
 * FavoritesViewModel, navigate to MMB or flight detail, and share text by messaging or email.
 */
package com.quanorex.flightStatus.favorites.ui

import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.core.ui.base.BaseFragmentViewController
import com.quanorex.flightStatus.favorites.logic.viewmodel.FavoritesViewModel

interface FavoritesViewController: BaseFragmentViewController {

    fun update(model: FavoritesViewModel)

    fun navigateToMMB(detailedFlightReservationInfo: LocatorAndSurname)

    fun launchShareForMessaging(sharingText: String)
    fun navigateToFlightDetail()
    fun launchShareForEmail(sharingText: String)

}
