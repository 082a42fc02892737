package com.quanorex.core.utils

import android.content.Context
import android.util.DisplayMetrics
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Collection of methods for processing dimension units in the app.
 */
class DimensionUtils @Inject constructor(
    @ApplicationContext context: Context
) {
    /**
     * with() skips injection, so the given context, not the application context, supplies the
     * display metrics.
     */
    companion object {
        /**
         * Creates a new DimensionUtils object for the given context.
         */
        @JvmStatic fun with(context: Context): DimensionUtils = DimensionUtils(context)
    }

    private val displayMetrics: DisplayMetrics = context.resources.displayMetrics

    /**
     * The width of the device's screen measured in pixels.
     */
    val screenWidth: Float
        get() = displayMetrics.widthPixels.toFloat()

    /**
     * Fixed at construction; e.g. densityDpi 480 over DENSITY_DEFAULT 160 gives 3, so dpToPx(10f)
     * returns 30f.
     */
    private val pixelsPerOneDp: Float = (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)

    /**
     * Converts a [Float] measured in pixels to density independent pixels.
     */
    fun pxToDp(px: Float): Float = px / pixelsPerOneDp

    /**
     * Converts a [Float] measured in density independent pixels to pixels.
     */
    fun dpToPx(dp: Float): Float = dp * pixelsPerOneDp
}
