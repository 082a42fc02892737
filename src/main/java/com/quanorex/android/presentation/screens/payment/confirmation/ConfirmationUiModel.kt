/*
 * Carries the texts and action buttons that ConfirmationView renders; only the main title has a
 * fixed default resource.
 */
package com.quanorex.android.presentation.screens.payment.confirmation

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * checkTitle and actions have no defaults, so every caller must supply them; email and supportText
 * may stay null.
 */
data class ConfirmationUiModel(
    val mainTitle: UiText = UiText.StringResource(R.string.title_booking_confirmation),
    val checkTitle: UiText,
    val email: UiText? = null,
    val supportText: UiText? = null,
    val actions: List<ActionButtonModel>,
)
