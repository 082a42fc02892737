/*
 * Opens web addresses and the app's system settings page from any Context, and reports each
 * attempt as a NavigationResult instead of throwing. navigateToUrl first normalizes the string and
 * then routes by WebInteractionLevel: NONE goes to a Custom Tab, while LIGHT and DEEP both end in
 * an ACTION_VIEW intent for an external browser. The Custom Tab path drops to that browser method
 * when there is no Activity or no Custom Tabs handler, so the browser method is the shared end
 * point. Both launch paths build their Uri through buildSafeUri. A lazily created shared instance
 * keeps only the application context, and each call passes in the context used to start
 * activities.
 */
package com.quanorex.android.common.core_ui.utils.urlextension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite

/**
 * NavigationManager handles URL navigation with different interaction levels
 * Uses Custom Tabs for no interaction and the device browser for light and deep interaction
 */
class NavigationManager(
    private val appContext: Context,
    private val logger: NavigationLogger = DefaultNavigationLogger,
    private val errorHandler: NavigationErrorHandler = DefaultNavigationErrorHandler(appContext)
) {

    companion object {
        private const val TAG = "NavigationManager"

        // Singleton instance for easy access
        @Volatile
        private var INSTANCE: NavigationManager? = null

        /**
         * After the first call the context argument is ignored and the existing instance is
         * returned.
         */
        fun getInstance(context: Context): NavigationManager {
            return INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building an instance; storing the application context keeps the shared
                // instance from holding an Activity.
                INSTANCE ?: NavigationManager(context.applicationContext).also { INSTANCE = it }
            }
        }
    }

    // Default configuration using centralized colors
    private val defaultCustomTabConfig = CustomTabConfig(
        toolbarColor = ibColorPrimaryRed500.toArgb(),
        navigationBarColor = ibColorWhite.toArgb(),
        showTitle = true,
        instantAppsEnabled = true,
        urlBarHidingEnabled = true
    )

    /**
     * Navigate to a URL using the specified interaction level
     */
    fun navigateToUrl(
        context: Context,
        url: String,
        interactionLevel: WebInteractionLevel = WebInteractionLevel.NONE,
        config: CustomTabConfig? = null
    ): NavigationResult {
        return try {
            // The return inside the elvis leaves navigateToUrl with an Error directly, without
            // logging, when validation yields null (blank input or a caught failure).
            val normalizedUrl = validateAndNormalizeUrl(url)
                ?: return NavigationResult.Error(
                    IllegalArgumentException("Invalid URL"),
                    "The provided URL is not valid: $url"
                )

            when (interactionLevel) {
                WebInteractionLevel.NONE -> {
                    // A caller-supplied config replaces the defaults as a whole, but its null
                    // colours still fall back to the theme colours inside buildCustomTabsIntent.
                    openInCustomTabs(context, normalizedUrl, config ?: defaultCustomTabConfig)
                }

                WebInteractionLevel.LIGHT -> {
                    // Use the device browser for light interaction
                    openInDeviceBrowser(context, normalizedUrl)
                }

                WebInteractionLevel.DEEP -> {
                    // TODO: Implement WebView for deep interaction
                    openInWebView(context, normalizedUrl)
                }
            }
        } catch (e: Exception) {
            // Only exceptions that escape the helpers reach here; each helper already catches its
            // own failures and returns its own Error.
            logger.logError(TAG, "Navigation failed for URL: $url", e)
            NavigationResult.Error(e, "Failed to navigate to: $url")
        }
    }

    /**
     * Open app settings
     */
    fun openAppSettings(context: Context): NavigationResult {
        return try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", context.packageName, null)
                // Starting an activity from a non-Activity context such as the application context
                // needs FLAG_ACTIVITY_NEW_TASK, or the platform throws.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
            NavigationResult.Success
        } catch (e: Exception) {
            logger.logError(TAG, "Failed to open app settings", e)
            NavigationResult.Error(e, "Cannot open app settings")
        }
    }

    /**
     * Open URL in Custom Tabs with configuration
     */
    private fun openInCustomTabs(
        context: Context,
        url: String,
        config: CustomTabConfig
    ): NavigationResult {
        return try {
            // When findActivity yields null, the return inside run exits openInCustomTabs and
            // hands the URL to the device browser.
            val activity = context.findActivity() ?: run {
                logger.logWarning(
                    TAG,
                    "No activity context available, falling back to device browser"
                )
                return openInDeviceBrowser(context, url)
            }

            val customTabsIntent = buildCustomTabsIntent(context, config)
            val uri = buildSafeUri(url)

            customTabsIntent.launchUrl(activity, uri)
            NavigationResult.Success

        } catch (e: ActivityNotFoundException) {
            // Thrown by launchUrl when nothing on the device can handle the Custom Tabs intent, so
            // the plain browser intent is tried instead of reporting an error.
            logger.logWarning(TAG, "Custom Tabs not available, falling back to device browser")
            return openInDeviceBrowser(context, url)

        } catch (e: Exception) {
            logger.logError(TAG, "Error opening Custom Tab", e)
            NavigationResult.Error(e, "Failed to open in Custom Tabs")
        }
    }

    /**
     * Build CustomTabsIntent with configuration
     */
    private fun buildCustomTabsIntent(
        context: Context,
        config: CustomTabConfig
    ): CustomTabsIntent {
        return CustomTabsIntent.Builder().apply {
            // Configure UI appearance
            setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(config.toolbarColor ?: ibColorPrimaryRed500.toArgb())
                    .setNavigationBarColor(config.navigationBarColor ?: ibColorWhite.toArgb())
                    .build()
            )

            // Configure features
            setShowTitle(config.showTitle)
            setInstantAppsEnabled(config.instantAppsEnabled)
            // The share menu is driven by config.shareMenuEnabled, a field the default config does
            // not set, so the default comes from CustomTabConfig.
            setShareState(
                if (config.shareMenuEnabled) {
                    CustomTabsIntent.SHARE_STATE_ON
                } else {
                    CustomTabsIntent.SHARE_STATE_OFF
                }
            )
            setUrlBarHidingEnabled(config.urlBarHidingEnabled)

            // Configure close button
            config.closeButtonIcon?.let { iconRes ->
                ContextCompat.getDrawable(context, iconRes)?.let { drawable ->
                    setCloseButtonIcon(drawable.toBitmap())
                }
            }

            // Configure animations
            config.startAnimations?.let { (enter, exit) ->
                setStartAnimations(context, enter, exit)
            }
            // Both animation settings are destructured as (enter, exit) pairs of resource ids and
            // are skipped when null.
            config.exitAnimations?.let { (enter, exit) ->
                setExitAnimations(context, enter, exit)
            }
        }.build()
    }

    /**
     * Open URL in device's default browser
     */
    private fun openInDeviceBrowser(context: Context, url: String): NavigationResult {
        return try {
            val intent = Intent(Intent.ACTION_VIEW, buildSafeUri(url)).apply {
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }

            // The handler is resolved before starting, so a missing browser gives an Error without
            // an exception; that branch calls neither the logger nor the errorHandler.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                NavigationResult.Success
            } else {
                NavigationResult.Error(
                    ActivityNotFoundException("No browser available"),
                    "No browser application found to handle URL"
                )
            }
        } catch (e: Exception) {
            logger.logError(TAG, "Error opening device browser", e)
            // The error handler is called only for thrown exceptions, not for the unresolved case
            // above.
            errorHandler.handleNavigationError(e)
            NavigationResult.Error(e, "Failed to open in device browser")
        }
    }

    /**
     * TODO: Open URL in WebView for deep interaction
     * Currently falls back to the device browser
     */
    private fun openInWebView(context: Context, url: String): NavigationResult {
        logger.logWarning(TAG, "WebView not implemented yet, using device browser as fallback")
        // DEEP therefore behaves exactly like LIGHT.
        return openInDeviceBrowser(context, url)
    }

    /**
     * Validate and normalize URL
     */
    private fun validateAndNormalizeUrl(url: String): String? {
        return try {
            val trimmedUrl = url.trim()
            // Whitespace-only input trims to empty and is rejected here, which navigateToUrl turns
            // into its "Invalid URL" error.
            if (trimmedUrl.isEmpty()) return null

            // Add HTTPS if no protocol specified
            val normalizedUrl = when {
                Regex("^[a-zA-Z][a-zA-Z0-9+.-]*:(?!\\d{1,5}(?:[/?#]|$))").containsMatchIn(trimmedUrl) -> {
                    trimmedUrl
                }

                trimmedUrl.startsWith("www.") -> {
                    "https://$trimmedUrl"
                }

                else -> {
                    "https://$trimmedUrl"
                }
            }

            normalizedUrl
        } catch (e: Exception) {
            logger.logError(TAG, "URL validation failed", e)
            null
        }
    }

    /**
     * Build safe URI from URL string
     */
    private fun buildSafeUri(url: String): Uri {
        return try {
            val uri = Uri.parse(url)
            // Rebuild the URI, defaulting to https when no scheme is present
            Uri.Builder()
                .scheme(uri.scheme ?: "https")
                .authority(uri.authority)
                .path(uri.path)
                .apply {
                    // queryParameterNames throws for opaque URIs such as "mailto:x", which sends
                    // them to the catch below. Every value of a repeated key is kept, and values
                    // are decoded and then re-encoded.
                    uri.queryParameterNames?.forEach { key ->
                        uri.getQueryParameters(key).forEach { value ->
                            appendQueryParameter(key, value)
                        }
                    }
                    // The fragment is set only when present, so no trailing "#" is added.
                    uri.fragment?.let { fragment(it) }
                }
                .build()
        } catch (e: Exception) {
            // Opaque URIs such as "mailto:x" always land here, so they reach the intent exactly as
            // Uri.parse reads the original string.
            logger.logWarning(TAG, "Error building safe URI, using original: $url")
            Uri.parse(url) // Fallback to original
        }
    }
}
