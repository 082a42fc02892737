/*
 * Built as one instance per component, it hands storage, locale and the three analytics back ends
 * to IBAnalyticsManagerBase, and the single event goes out through that base class's
 * sendCustomEvent.
 */
package com.quanorex.core.analytics

import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.quanorex.android.common.common.analytics.IBAnalyticsAccessibility
import com.quanorex.core.storage.UserStorageService
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reads the device's accessibility settings (screen reader, font scale) and sends them as one
 * custom event.
 */
@Singleton
class IBAnalyticsAccessibilityManager @Inject constructor(
    @ApplicationContext private val context: Context,
    userStorageService: UserStorageService,
    locale: Locale,
    ibFirebaseAnalytics: IBFirebaseAnalytics,
    ibTealiumAnalytics: IBTealiumAnalytics,
    ibQuantumAnalytics: IBQuantumAnalytics
) : IBAnalyticsManagerBase(userStorageService, ibFirebaseAnalytics, ibTealiumAnalytics, ibQuantumAnalytics, locale),
    IBAnalyticsAccessibility {

    override fun sendAccessibilityParameters() {
        // Looked up on each call, so the event reports the settings in force when it is sent.
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // font_scale is 1.0 at the default text size and larger when the user enlarges text, e.g.
        // 1.3.
        sendCustomEvent(
            "accessibility",
            mapOf(
                "screen_reader" to accessibilityManager.isTouchExplorationEnabled,
                "font_scale" to context.resources.configuration.fontScale
            )
        )
    }
}
