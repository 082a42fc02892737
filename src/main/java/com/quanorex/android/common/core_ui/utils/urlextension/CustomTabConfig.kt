/*
 * Holds Custom Tabs settings as an immutable value that Context.openUrl passes, along with the URL
 * and interaction level, to NavigationManager.navigateToUrl.
 */
package com.quanorex.android.common.core_ui.utils.urlextension

data class CustomTabConfig(
    val toolbarColor: Int? = null,
    val navigationBarColor: Int? = null,
    val showTitle: Boolean = true,
    val instantAppsEnabled: Boolean = true,
    val shareMenuEnabled: Boolean = false,
    val urlBarHidingEnabled: Boolean = true,
    val closeButtonIcon: Int? = null,
    val startAnimations: Pair<Int, Int>? = null,
    val exitAnimations: Pair<Int, Int>? = null
)
