package com.quanorex.android.common.core_ui.utils

/**
 * Marker for theme previews; like [FontScalePreviews] it declares no meta-annotations.
 */
annotation class ThemePreviews
