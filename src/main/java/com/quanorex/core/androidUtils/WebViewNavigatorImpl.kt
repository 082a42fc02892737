/*
 * Sends webview navigation requests to IberiaWebActivityStarter, passing the calling activity and
 * the URL unchanged.
 */
package com.quanorex.core.androidUtils

import android.app.Activity
import com.quanorex.android.common.common.navigation.WebViewNavigator
import com.quanorex.common.web.IberiaWebActivityStarter

object WebViewNavigatorImpl : WebViewNavigator {

    override fun navigateToWebview(fromActivity: Activity, url: String) {
        IberiaWebActivityStarter.start(fromActivity, url)
    }
}
