/*
 * Reusable draw block that fills the whole DrawScope area with the white theme colour.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList

import androidx.compose.ui.graphics.drawscope.DrawScope
import com.quanorex.android.presentation.theme.ibColorWhite

internal val AvailableSeatsRowWhiteCanvas: DrawScope.() -> Unit = {
    drawRect(color = ibColorWhite)
}
