/*
 * Wraps a FormInputModel in a sealed type that names the form section it updates, so a `when` over
 * it must cover all three cases; passenger and document also carry an infant flag.
 */
package com.quanorex.android.common.core_ui.components.forms

sealed class UpdateForm(open val inputModel: FormInputModel) {
    data class PassengerInfo(
        override val inputModel: FormInputModel,
        val isInfant: Boolean = false
    ) : UpdateForm(inputModel)

    data class DocumentInfo(
        override val inputModel: FormInputModel,
        val isInfant: Boolean = false
    ) : UpdateForm(inputModel)

    data class EmergencyContactInfo(
        override val inputModel: FormInputModel
    ) : UpdateForm(inputModel)
}
