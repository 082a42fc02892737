/*
 * Holds one passenger row for a form list, marked incomplete unless the caller says otherwise.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.holders

import com.quanorex.android.common.core_ui.utils.UiText

data class FormPassengerUiModel(
    val id: String,
    val name: UiText,
    val icon: Int,
    val isFormComplete: Boolean = false
)
