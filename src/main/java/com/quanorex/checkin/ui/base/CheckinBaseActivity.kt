/*
 * Gives every checkin screen the same exit paths: each hides loading, releases the checkin
 * component held by app, then navigates to trips, or to the MMB start when the session expired.
 */
package com.quanorex.checkin.ui.base

import android.view.Menu

import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.trips.common.ui.TripsNavigator

/**
 * Base activity for checkin.
 * Takes care of properly closing the checkin flow
 */
abstract class CheckinBaseActivity : BaseActivity(), CheckinBaseViewController {
    override fun navigateToCheckinStart() {
        hideLoading()
        releaseCheckinComponent()
        Navigator.navigateToTrips(this)
    }

    override fun navigateToCheckinStart(locatorAndSurname: LocatorAndSurname) {
        hideLoading()
        releaseCheckinComponent()
        Navigator.navigateToTrips(this, locatorAndSurname)
    }

    override fun onCheckinSessionExpired(locatorAndSurname: LocatorAndSurname) {
        hideLoading()
        releaseCheckinComponent()
        TripsNavigator.navigateToMMBStart(this, locatorAndSurname)
    }

    override fun releaseCheckinComponent() {
        app.releaseCheckinComponent()
    }

    /**
     * Returning true with no inflated items means subclasses that don't override this show no menu
     * entries.
     */
    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
