/*
 * Declares one move from an Activity to a web view for a URL.
 */
package com.quanorex.android.common.navigation

import android.app.Activity

interface WebViewNavigator {

    fun navigateToWebview(fromActivity: Activity, url: String)
}
