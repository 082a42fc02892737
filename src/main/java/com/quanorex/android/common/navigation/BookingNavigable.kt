/*
 * Declares a single move from an Activity to the passengers info screen.
 */
package com.quanorex.android.common.navigation

import android.app.Activity

interface BookingNavigable {

    fun navigateToPassengersInfoView(fromActivity: Activity)
}
