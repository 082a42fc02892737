/*
 * Maps each invoice request state to the dot color that RequestStatusBlock draws beside its label.
 */
package com.quanorex.android.features.mmb.features.invoice.components

import androidx.compose.ui.graphics.Color
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryOrange
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed700
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryGreen

enum class InvoiceRequestStatus(val color: Color) {
    ISSUED(color = ibColorSecondaryGreen),
    REQUESTED(color = ibColorPrimaryOrange),
    ERROR(color = ibColorPrimaryRed700),
    /**
     * Transparent, so no dot shows; this state and NONE share both color and label, differing only
     * in name.
     */
    ON_CONFIRMATION(color = Color.Transparent),
    NONE(color = Color.Transparent)
}
