/*
 * Builds sample form input models with fixed placeholder values for UI previews. Text and picker
 * previews each map an InputType to a model carrying the caller's validation, which defaults to a
 * successful one. Each picker model gets a one-entry options list whose label matches its selected
 * value.
 */
package com.quanorex.android.common.core_ui.utils.helpers.preview

import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.asUiText

object InputsModelForPreviewFactory {
	/**
	 * The switch value is stored as the string form of true, not as a Boolean.
	 */
	fun generateInputSwitchPreview(): FormInputModel.InputSwitchModel {
		return FormInputModel.InputSwitchModel(
			hint = "LoreIpsum".asUiText(), validation = Validation.SuccessFullValidation, value = true.toString()
		)
	}

	fun generateInputTextPreview(type: InputType, validation: Validation = Validation.SuccessFullValidation): FormInputModel.InputTextModel {
		// Only PHONE_PREFIX reaches the else branch here, and it gets the NAME sample text.
		return when (type) {
			InputType.SURNAME -> FormInputModel.InputTextModel(
				value = "Surname",
				validation = validation
			)
			InputType.NAME -> FormInputModel.InputTextModel(
				value = "Name",
				validation = validation
			)
			InputType.EMAIL -> FormInputModel.InputTextModel(
				value = "user@mail.example",
				validation = validation
			)
			InputType.PHONE -> FormInputModel.InputTextModel(
				value = "700000000",
				validation = validation
			)
			// Country uses a picker model, see generateInputPickerPreview
			InputType.COUNTRY -> {
				throw NotImplementedError()
			}
			else -> FormInputModel.InputTextModel(
				value = "Name",
				validation = validation
			)
		}
	}

	fun generateInputPickerPreview(type: InputType, validation: Validation = Validation.SuccessFullValidation): FormInputModel.InputCustomPickerModel.Generic {
		// SURNAME, NAME, EMAIL and PHONE fall to the else branch and get the same model as
		// COUNTRY.
		return when (type) {
			InputType.COUNTRY -> {
				val items = listOf(OptionItem("1", "España".asUiText()))
				FormInputModel.InputCustomPickerModel.Generic(
					value = "España",
					validation = validation,
					options = items
				)
			}
			InputType.PHONE_PREFIX -> {
				val items = listOf(OptionItem("1", "+34".asUiText()))
				FormInputModel.InputCustomPickerModel.Generic(
					value = "+34",
					validation = validation,
					options = items
				)
			}
			else -> {
				val items = listOf(OptionItem("1", "España".asUiText()))
				FormInputModel.InputCustomPickerModel.Generic(
					value = "España",
					validation = validation,
					options = items
				)
			}
		}
	}

	/**
	 * Shared by both factory methods; each method gives distinct samples for only some of these
	 * values.
	 */
	enum class InputType {
		SURNAME,
		NAME,
		COUNTRY,
		EMAIL,
		PHONE,
		PHONE_PREFIX
	}
}
