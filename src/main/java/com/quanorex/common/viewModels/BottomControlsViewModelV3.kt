/*
 * Holds the list of UiOnHoldOption entries for the bottom controls.
 */
package com.quanorex.common.viewModels

import com.quanorex.android.common.core_ui.model.UiOnHoldOption

data class BottomControlsViewModelV3(
    val options: List<UiOnHoldOption>,
)
