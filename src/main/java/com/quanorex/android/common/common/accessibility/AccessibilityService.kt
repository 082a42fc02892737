package com.quanorex.android.common.common.accessibility

/**
 * A service to expose information related to accessibility properties.
 */
interface AccessibilityService {

    /**
     * Provides the font scale, as defined in system preferences.
     */
    val fontScale: Float

    /**
     * Provides density as a scaling factor.
     */
    val displayDensity: Float

    /**
     * Provides density expressed as dots-per-inch.
     */
    val displayDensityDpi: Int

    /**
     * Returns the system default timeout for long press action.
     */
    val systemDefaultLongPressTimeout: Int

    /**
     * Indicates if animations have been reduced through system settings.
     */
    fun areAnimationsReduced(): Boolean

    /**
     * Returns a boolean if any accessibility service is enabled
     */
    fun isAnyAccessibilityServiceEnabled(): Boolean

    /**
     * Returns a boolean to determine if TalkBack is enabled
     */
    fun isTalkBackEnabled(): Boolean
    /**
     * Indicates if color inversion has been enabled
     */
    fun isColorInversionEnabled(): Boolean

    /**
     * Indicates if a closed caption has been enabled
     */
    fun areClosedCaptionsEnabled(): Boolean

    /**
     * Indicates if the high contrast text has been enabled
     */
    fun isBoldTextEnabledForHighContrast(): Boolean

    /**
     * Indicates if the screen reader is active
     */
    fun isScreenReaderActive(): Boolean

}
