package com.quanorex.android.common.core_ui.utils.helpers.preview

import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * Fixed sample form models for Compose previews. Each call builds a new instance, so previews
 * never share state.
 */
object InputsModelForPreviewFactory {
	fun generateInputSwitchPreview(): FormInputModel.InputSwitchModel {
		return FormInputModel.InputSwitchModel(
			label = "LoreIpsum", validationState = Validation.SuccessFullValidation, isSelected = true
		)
	}

	/**
	 * Every type but COUNTRY gets a text model carrying the given validation. PHONE_PREFIX falls
	 * to the else branch and shows "Name".
	 */
	fun generateInputTextPreview(type: InputType, validation: Validation = Validation.SuccessFullValidation): FormInputModel.InputTextModel {
		return when (type) {
			InputType.SURNAME -> FormInputModel.InputTextModel(
				stateValue = "Surname",
				validationState = validation
			)
			InputType.NAME -> FormInputModel.InputTextModel(
				stateValue = "Name",
				validationState = validation
			)
			InputType.EMAIL -> FormInputModel.InputTextModel(
				stateValue = "user@mail.example",
				validationState = validation
			)
			InputType.PHONE -> FormInputModel.InputTextModel(
				stateValue = "700000000",
				validationState = validation
			)
			// Country uses a picker model, see generateInputPickerPreview
			InputType.COUNTRY -> {
				throw NotImplementedError()
			}
			else -> FormInputModel.InputTextModel(
				stateValue = "Name",
				validationState = validation
			)
		}
	}

	/**
	 * Only COUNTRY and PHONE_PREFIX have their own picker. Every other type falls back to the
	 * country picker. Each list holds one option whose label equals stateValue.
	 */
	fun generateInputPickerPreview(type: InputType, validation: Validation = Validation.SuccessFullValidation): FormInputModel.InputCustomPickerModel.Generic {
		return when (type) {
			InputType.COUNTRY -> {
				val items = listOf(OptionItem("1", "España".asUiText()))
				FormInputModel.InputCustomPickerModel.Generic(
					stateValue = "España",
					items = items
				)
			}
			InputType.PHONE_PREFIX -> {
				val items = listOf(OptionItem("1", "+34".asUiText()))
				FormInputModel.InputCustomPickerModel.Generic(
					stateValue = "+34",
					items = items
				)
			}
			else -> {
				val items = listOf(OptionItem("1", "España".asUiText()))
				FormInputModel.InputCustomPickerModel.Generic(
					stateValue = "España",
					items = items
				)
			}
		}
	}

	/**
	 * Shared by both generators, which each handle a different subset.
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
