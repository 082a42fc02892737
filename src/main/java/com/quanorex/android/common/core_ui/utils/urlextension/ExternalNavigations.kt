package com.quanorex.android.common.core_ui.utils.urlextension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast

import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Opens a URL with navigation based on the interaction level.
 *
 * @param url Target URL
 * @param interactionLevel Required level of interaction
 * @param config Custom configuration for Custom Tabs
 */
fun Context.openUrl(
    url: String,
    interactionLevel: WebInteractionLevel = WebInteractionLevel.NONE,
    config: CustomTabConfig? = null
): NavigationResult {
    return NavigationManager.getInstance(this).navigateToUrl(this, url, interactionLevel, config)
}

/**
 * Same as [Context.openUrl] with the context passed as the first argument.
 */
fun openUrl(context: Context, url: String): NavigationResult = context.openUrl(url)

/**
 * Opens the app's settings in the system Settings UI.
 */
fun Context.goToSettingsApp(): NavigationResult {
    return NavigationManager.getInstance(this).openAppSettings(this)
}

/**
 * Checks if an app is installed on the device.
 */
fun Context.isAppInstalled(packageName: String): Boolean {
    // On API 30+, package visibility rules can hide an installed package, so false may also mean
    // "not visible".
    return try {
        val pm: PackageManager = packageManager
        pm.getPackageInfoCompat(packageName)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * Unwraps ContextWrapper layers until an Activity appears. An application or service context
 * returns null because its base chain ends without reaching an Activity.
 */
internal fun Context.findActivity(): Activity? {
    var ctx = this
    while (ctx is ContextWrapper) {
        if (ctx is Activity) {
            return ctx
        }
        ctx = ctx.baseContext
    }
    return null
}

/**
 * Looks up the package info, throwing [PackageManager.NameNotFoundException] if the package is missing.
 */
@Throws(PackageManager.NameNotFoundException::class)
private fun PackageManager.getPackageInfoCompat(packageName: String) {
    // API 33 deprecates the int-flags overload. Flags 0 request only basic package info in either
    // branch.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
    } else {
        getPackageInfo(packageName, 0)
    }
}

internal fun Context.showToast(message: UiText) {
    Toast.makeText(this, message.asString(this), Toast.LENGTH_SHORT).show()
}
