/*
 * Declares a single navigation call that takes a caller Activity and a URL.
 */
package com.quanorex.android.common.common.navigation

import android.app.Activity

interface WebViewNavigator {
    fun navigateToWebview(fromActivity: Activity, url: String)
}
