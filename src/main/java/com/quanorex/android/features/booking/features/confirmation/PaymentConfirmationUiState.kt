/*
 * Immutable screen state for payment confirmation, combining display flags, action buttons, an
 * optional header, email and locator texts, and optional Avios section data.
 */
package com.quanorex.android.features.booking.features.confirmation

import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.confirmation.model.ConfirmModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * Defaults give an empty state with both flags false, no actions and null header and Avios info,
 * so copy() can fill fields one at a time.
 */
data class PaymentConfirmationUiState(
    val showToast: Boolean = false,
    val showSurvey: Boolean = false,
    val actions: List<ActionButtonModel> = emptyList(),
    val confirmationHeader: ConfirmModel? = null,
    val email: UiText = "".asUiText(),
    val locator: UiText = "".asUiText(),
    val aviosInfo: AviosSectionInfoUiModel? = null,
)
