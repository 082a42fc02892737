package com.quanorex.android.common.core_ui.utils

/**
 * Marker for app previews; like [FontScalePreviews] it declares no meta-annotations.
 */
annotation class IberiaPreviews
