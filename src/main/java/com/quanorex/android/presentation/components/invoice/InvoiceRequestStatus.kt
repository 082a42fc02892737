/*
 * Enumerates invoice request statuses, each carrying the colour used to mark it. ON_CONFIRMATION
 * and NONE both use Color.Transparent, so anything drawn in their colour stays invisible.
 */
package com.quanorex.android.presentation.components.invoice

import androidx.compose.ui.graphics.Color
import com.quanorex.android.presentation.theme.ibColorPrimaryOrange
import com.quanorex.android.presentation.theme.ibColorPrimaryRed700
import com.quanorex.android.presentation.theme.ibColorSecondaryGreen

enum class InvoiceRequestStatus(val color: Color) {
    ISSUED(color = ibColorSecondaryGreen),
    REQUESTED(color = ibColorPrimaryOrange),
    ERROR(color = ibColorPrimaryRed700),
    ON_CONFIRMATION(color = Color.Transparent),
    NONE(color = Color.Transparent)
}
