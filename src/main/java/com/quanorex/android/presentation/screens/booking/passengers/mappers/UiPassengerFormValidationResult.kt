/*
 * Outcome of form validation: Invalid carries the rebuilt passenger model, and Valid is a single
 * data-free object.
 */
package com.quanorex.android.presentation.screens.booking.passengers.mappers

import com.quanorex.android.presentation.screens.booking.passengers.BkiPassengerUiModel

sealed interface UiPassengerFormValidationResult {
    data class Invalid(val model: BkiPassengerUiModel) : UiPassengerFormValidationResult
    object Valid : UiPassengerFormValidationResult
}
