/*
 * Turns a Compose Color into a lowercase #rrggbb string with no alpha; each channel is scaled by
 * 255 and truncated.
 */
package com.quanorex.android.common.common.utils.extension

import androidx.compose.ui.graphics.Color

fun Color.toHexCode(): String {
    val red = (this.red * 255).toInt()
    val green = (this.green * 255).toInt()
    val blue = (this.blue * 255).toInt()
    return java.lang.String.format("#%02x%02x%02x", red, green, blue)
}
