/*
 * Maps named card elevation levels to fixed Dp values, rising from 0.dp to 8.dp.
 */
package com.quanorex.android.common.core_ui.model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class CustomCardElevation(val elevation: Dp) {
    NONE(0.dp),
    MINIMUM(1.dp),
    SMALL(2.dp),
    MEDIUM(4.dp),
    LARGE(8.dp)
}
