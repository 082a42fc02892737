/*
 * Declares moves from an Activity to a web view by URL, or to special meals for a flow.
 */
package com.quanorex.android.common.navigation

import android.app.Activity

interface AncillariesNavigator{

    fun navigateToWebview(fromActivity: Activity, url: String)
    fun navigateToSpecialMeals(fromActivity: Activity, flow: String)

}
