/*
 * Reads the device's accessibility and display settings from Android on each call. Font scale and
 * density come from the context's resources, and service state comes from a lazily fetched
 * AccessibilityManager. Colour inversion and animation scales come from the Settings tables, and
 * captions from CaptioningManager. Only the manager is kept between calls, so every other value
 * reflects the settings at the moment of the call. isTalkBackEnabled calls
 * isAnyAccessibilityServiceEnabled first and returns early when it is false.
 */
package com.quanorex.android.data.services.accessibility

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.CaptioningManager
import com.quanorex.android.common.common.accessibility.AccessibilityService

class GoogleAccessibilityService(
    private val context: Context
) : AccessibilityService {

    /**
     * Fetched on first access and reused afterwards; the plain cast throws if the system returns
     * null instead of a manager.
     */
    private val accessibilityManager: AccessibilityManager by lazy {
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    override val fontScale: Float get() = context.resources.configuration.fontScale

    override val displayDensity: Float get() = context.resources.displayMetrics.density

    override val displayDensityDpi: Int get() = context.resources.displayMetrics.densityDpi

    /**
     * When accessibility is on, lists the services that give spoken feedback and matches by
     * substring, so any package name containing TALKBACK_PACKAGE counts; an entry with null
     * resolveInfo or serviceInfo does not match.
     */
    override fun isTalkBackEnabled(): Boolean {
            if (!isAnyAccessibilityServiceEnabled()) {
                return false
            }
            return accessibilityManager
                .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
                .any { it.resolveInfo?.serviceInfo?.packageName?.contains(TALKBACK_PACKAGE) == true }
        }

    /**
     * fontWeightAdjustment only exists from API 31 (S), so older devices always report false; a
     * value of 0 or below also gives false.
     */
    override fun isBoldTextEnabledForHighContrast(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.resources.configuration.fontWeightAdjustment > 0
        } else false

    /**
     * A missing setting falls back to 0, so only a stored value of exactly 1 returns true.
     */
    override fun isColorInversionEnabled(): Boolean = Settings.Secure.getInt(
            context.contentResolver,
            ACCESSIBILITY_DISPLAY_INVERSION_ENABLED,
            0
        ) == 1

    override fun areClosedCaptionsEnabled(): Boolean {
        // The as? cast yields null instead of throwing when the service is unavailable, and null
        // then gives false.
        val captioningManager =
            context.getSystemService(Context.CAPTIONING_SERVICE) as? CaptioningManager
        return captioningManager?.isEnabled == true
    }

    /**
     * Any one scale below 1 counts as reduced: animator 0.5 with window and transition at 1
     * returns true, while all three at 1 or 1.5 return false; missing settings default to 1 and so
     * count as not reduced.
     */
    override fun areAnimationsReduced(): Boolean {
        val contentResolver = context.contentResolver
        val animation = Settings.Global.getFloat(
            contentResolver,
            ANIMATOR_DURATION_SCALE,
            DEFAULT_ANIMATION_SCALE
        )
        val windowAnimation = Settings.Global.getFloat(
            contentResolver,
            WINDOW_ANIMATION_SCALE,
            DEFAULT_ANIMATION_SCALE
        )
        val transitionAnimation = Settings.Global.getFloat(
            contentResolver,
            TRANSITION_ANIMATION_SCALE,
            DEFAULT_ANIMATION_SCALE
        )
        return animation < DEFAULT_ANIMATION_SCALE ||
                windowAnimation < DEFAULT_ANIMATION_SCALE ||
                transitionAnimation < DEFAULT_ANIMATION_SCALE
    }

    override fun isAnyAccessibilityServiceEnabled(): Boolean = accessibilityManager.isEnabled

    /**
     * Touch exploration is checked without looking at the package, so any service that enables it
     * makes this true, unlike isTalkBackEnabled.
     */
    override fun isScreenReaderActive(): Boolean = accessibilityManager.isTouchExplorationEnabled

    /**
     * Comes from the static ViewConfiguration, not from the context, so it is the same for every
     * instance.
     */
    override val systemDefaultLongPressTimeout: Int get() = ViewConfiguration.getLongPressTimeout()

    companion object {
        // Used both as the fallback for missing scale settings and as the threshold below which
        // animations count as reduced.
        private const val DEFAULT_ANIMATION_SCALE = 1f

        private const val ACCESSIBILITY_DISPLAY_INVERSION_ENABLED =
            "accessibility_display_inversion_enabled"
        private const val ANIMATOR_DURATION_SCALE = "animator_duration_scale"
        private const val WINDOW_ANIMATION_SCALE = "window_animation_scale"
        private const val TRANSITION_ANIMATION_SCALE = "transition_animation_scale"

        private const val TALKBACK_PACKAGE = "com.google.android.marvin.talkback"
    }
}
