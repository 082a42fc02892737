/*
 * Holds the terminal and gate of a flight as UiText values for display.
 */
package com.quanorex.android.presentation.components.flight

import com.quanorex.android.common.core_ui.utils.UiText

data class GateSegmentModel(
    val terminal: UiText,
    val gate: UiText,
)
