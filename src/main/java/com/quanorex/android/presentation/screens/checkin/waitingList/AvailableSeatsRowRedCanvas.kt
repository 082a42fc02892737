/*
 * Reusable draw block that fills the whole DrawScope area with the primary red theme colour.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList

import androidx.compose.ui.graphics.drawscope.DrawScope
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500

internal val AvailableSeatsRowRedCanvas: DrawScope.() -> Unit = {
    drawRect(color = ibColorPrimaryRed500)
}
