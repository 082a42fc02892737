/*
 * Turns the presenter's form state into a BeneficiaryFormViewModel, building one field view model
 * per input through the shared field builders. Every field except gender takes its valid flag from
 * the validations already stored in the state, looked up by that field's Id, and its dirty flag
 * from formDirty, so the flags mirror whatever the state holds when build runs. Picker fields pair
 * the current selection with a full option list, and the airline and document pickers put a
 * localized "none" entry first. Header name and initials come from the optional saved beneficiary.
 */
package com.quanorex.user.beneficiaries.logic.viewModels

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.checkin.models.FrequentFlyerType
import com.quanorex.checkin.models.Gender
import com.quanorex.core.models.Beneficiary
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.models.Relationship
import com.quanorex.core.services.loc.responses.entities.DocumentType
import com.quanorex.core.ui.viewModels.DateFieldViewModel
import com.quanorex.core.ui.viewModels.GenderFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.DateFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.GenderFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.beneficiaries.logic.BeneficiaryFormPresenterState
import com.quanorex.user.beneficiaries.ui.BeneficiaryFormViewController
import org.joda.time.LocalDate
import javax.inject.Inject

class BeneficiaryFormViewModelBuilder @Inject constructor(
	private val localizationUtils: LocalizationUtils,
	private val dateUtils: DateUtils
) {

	fun build(
		airlineCompanies: List<FrequentFlyerType>,
		beneficiaryFormPresenterState: BeneficiaryFormPresenterState,
		documentsTypeAndFields: List<DocumentType>,
		beneficiary: Beneficiary?
	): BeneficiaryFormViewModel{
		// One flag shared by every field that takes a dirty flag; the gender builder gets none.
		val wasOpenedOnce = beneficiaryFormPresenterState.formDirty
		// Read once and queried per field with isValid and that field's Id; nothing is revalidated
		// here.
		val validationResult = beneficiaryFormPresenterState.validations

		// The last three arguments are positional: full name, initials and the terms flag.
		// Initials take index 0 of name and surname1, so a beneficiary with an empty name or first
		// surname makes this throw; name Ana and surname1 Ruiz give AR. Gender shows as male only
		// for Gender.MALE; any other value shows as not male.
		return BeneficiaryFormViewModel(
			name = beneficiaryFormPresenterState.name.getTextFieldViewModel(
				"NAME",
				BeneficiaryFormViewController.Id.NAME,
				validationResult,
				wasOpenedOnce
			),
			surname = beneficiaryFormPresenterState.surname1.getTextFieldViewModel(
				"SURNAME1",
				BeneficiaryFormViewController.Id.SURNAME1,
				validationResult,
				wasOpenedOnce
			),
			surname2 = beneficiaryFormPresenterState.surname2.getTextFieldViewModel(
				"SURNAME2",
				BeneficiaryFormViewController.Id.SURNAME2,
				validationResult,
				wasOpenedOnce
			),
			docType = getDocumentPickerField(
				beneficiaryFormPresenterState.docType,
				documentsTypeAndFields,
				validationResult,
				wasOpenedOnce
			),
			airline = getAirlinePickerField(
				airlineCompanies,
				beneficiaryFormPresenterState.ffAirline,
				validationResult,
				wasOpenedOnce
			),
			relationship = getRelationshipPickerField(
				beneficiaryFormPresenterState.relationship,
				validationResult,
				wasOpenedOnce
			),
			docNumber = beneficiaryFormPresenterState.docNumber.getTextFieldViewModel(
				"DOCNUM",
				BeneficiaryFormViewController.Id.DOCNUM,
				validationResult,
				wasOpenedOnce
			),
			gender = getGenderViewModel(
				BeneficiaryFormViewController.Id.GENDER,
				beneficiaryFormPresenterState.gender == Gender.MALE
			),
			birthDate = getBirthDatePicker(
				beneficiaryFormPresenterState.birthDate,
				validationResult,
				wasOpenedOnce
			),
			ffNumber = beneficiaryFormPresenterState.ffNumber.getTextFieldViewModel(
				"FFNUMBER",
				BeneficiaryFormViewController.Id.FFNUMBER,
				validationResult,
				wasOpenedOnce
			),
			beneficiary?.fullName,
			beneficiary?.let { "${it.name[0]}${it.surname1[0]}" },
			beneficiaryFormPresenterState.acceptedTerms
		)
	}

	/**
	 * A null or empty code selects a "none" placeholder with an empty label; otherwise the airline
	 * whose iataCompanyCode equals it exactly, or null when none matches.
	 */
	private fun getAirlinePickerField(
		airlineCompanies: List<FrequentFlyerType>,
		ffAirline: String?,
		validationResult: ValidationResult<BeneficiaryFormViewController.Id>,
		wasOpenedOnce: Boolean
	): PickerFieldViewModel {
		val selectedAirline = if(ffAirline.isNullOrEmpty())
			PickerSelectable("none", null, "")
		else {
			val airlineType = airlineCompanies.find {
				it.iataCompanyCode == ffAirline
			}?.toPickerSelectable()
			airlineType
		}
		// Options are the localized "none" entry followed by every airline in input order; the
		// placeholder shares its id but not its label.
		val items = mutableListOf(PickerSelectable("none", null, localizationUtils.get(R.string.label_none)))
		items.addAll(airlineCompanies.map {
			it.toPickerSelectable()
		}
		)

		return PickerFieldViewModelBuilder("AIRLINE").setValue(selectedAirline)
			.setValueList(items)
			.setValid(validationResult.isValid(BeneficiaryFormViewController.Id.AIRLINE))
			.setDirty(wasOpenedOnce).build()
	}

	/**
	 * Unlike the airline picker, a blank code such as " " also counts as no selection, and the
	 * code match ignores case, so "xy" selects a type coded "XY".
	 */
	private fun getDocumentPickerField(
		selectedDocument: String?,
		documentsTypeAndFields: List<DocumentType>,
		validationResult: ValidationResult<BeneficiaryFormViewController.Id>, wasOpenedOnce: Boolean
	): PickerFieldViewModel {
		val selectedAirline = if(selectedDocument.isNullOrBlank()) {
			null
		} else {
			val docType : DocumentType? = documentsTypeAndFields
				.find { it.code.uppercase() == selectedDocument.uppercase() }

			docType
		}

		val withNone =
			PickerSelectable("none", null, localizationUtils.get(R.string.label_none))

		// The selected value carries the code string as its reference while list items carry the
		// DocumentType itself; an unmatched code falls back to the "none" placeholder with an
		// empty label.
		val initialDocumentSelectableValue = if(selectedAirline != null){
			PickerSelectable(selectedAirline.code, selectedAirline.code, selectedAirline.description)
		} else {
			PickerSelectable("none", null, "")
		}

		val items = mutableListOf(withNone)
		items.addAll(documentsTypeAndFields.map { PickerSelectable(id = it.code, originalReference = it, label = it.description) })

		return PickerFieldViewModelBuilder("DOCTYPE")
			.setValue(initialDocumentSelectableValue)
			.setValueList(items)
			.setValid(validationResult.isValid(BeneficiaryFormViewController.Id.DOCTYPE))
			.setDirty(wasOpenedOnce).build()
	}

	/**
	 * No "none" option here: a null relationship gives a null value, and the options are whatever
	 * Relationship.getRelationsList returns, keyed by code.name.
	 */
	private fun getRelationshipPickerField(
		selectedRelationship: Relationship?,
		validationResult: ValidationResult<BeneficiaryFormViewController.Id>,
		wasOpenedOnce: Boolean
	): PickerFieldViewModel {
		val selectableRelationshipItems: PickerSelectable? = if (selectedRelationship != null)
			PickerSelectable(
				selectedRelationship.code.name, selectedRelationship,
				selectedRelationship.description
			) else null

		val items = Relationship.getRelationsList(localizationUtils)
			.map { PickerSelectable(id = it.code.name, originalReference = it, label = it.description) }

		return PickerFieldViewModelBuilder("RELATIONSHIP")
			.setValue(selectableRelationshipItems)
			.setValueList(items)
			.setValid(validationResult.isValid(BeneficiaryFormViewController.Id.RELATIONSHIP))
			.setDirty(wasOpenedOnce).build()
	}

	// utility function to avoid boilerplate
	private fun String?.getTextFieldViewModel(
		id: String,
		validationID: BeneficiaryFormViewController.Id,
		validations: ValidationResult<BeneficiaryFormViewController.Id>,
		wasOpenedOnce: Boolean
	): TextFieldViewModel {
		// Shared by all five text fields; the value may be null and the erase icon is always on.
		return TextFieldViewModelBuilder(id).setValue(this).setEraseIcon(true)
			.setValid(validations.isValid(validationID))
			.setDirty(wasOpenedOnce).build()
	}

	/**
	 * Always visible and enabled with no valid or dirty flag, matching the validator, which always
	 * marks gender valid.
	 */
	private fun getGenderViewModel(
		id: BeneficiaryFormViewController.Id, isMale: Boolean
	) = GenderFieldViewModelBuilder(id.name).setValue(isMale).setVisible(true)
		.setEnabled(true).build()


	private fun getBirthDatePicker(
		birthDate: LocalDate?,
		validations: ValidationResult<BeneficiaryFormViewController.Id>, wasOpenedOnce: Boolean
	): DateFieldViewModel {
		// Today is set as both the max date and the default date.
		val today = dateUtils.getTodayDate()
		val builder = DateFieldViewModelBuilder("BIRTHDATE").setMaxDate(today)
			.setDefaultDate(today).setValid(validations.isValid(BeneficiaryFormViewController.Id.BIRTHDATE))
			.setDirty(wasOpenedOnce)

		// Value and formatted label are set only for a known birth date; a null one leaves both
		// unset.
		birthDate?.let {
			builder.setValue(it)
			builder.setDateLabel(dateUtils.getFullDateRegionDependent(it))
		}
		return builder.build()
	}

}
