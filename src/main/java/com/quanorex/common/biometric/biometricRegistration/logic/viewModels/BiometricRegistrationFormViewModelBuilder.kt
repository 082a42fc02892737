/*
 * Builds the biometric registration form view model from three inputs: the presenter's current
 * field values, the allowed-documents response and the per-field validation result. Every field
 * gets its value from the presenter state, its validity from the validation result keyed by the
 * controller's Id enum, and the same formDirty flag, so all fields turn dirty together. The
 * country picker offers every country that any allowed document lists. The document picker is
 * narrowed to the documents of the chosen country.
 */
package com.quanorex.common.biometric.biometricRegistration.logic.viewModels

import com.quanorex.common.biometric.biometricRegistration.logic.BiometricRegisterFormPresenterState
import com.quanorex.common.biometric.biometricRegistration.ui.BiometricRegistrationFormViewController
import com.quanorex.common.biometric.biometricRegistration.ui.BiometricRegistrationFormViewController.Id
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.net.responses.GetAllowedDocumentsResponse
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.CheckboxFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.utils.ValidationResult
import javax.inject.Inject

class BiometricRegistrationFormViewModelBuilder @Inject constructor() {
    fun build(
        presenterState: BiometricRegisterFormPresenterState,
        getAllowedDocumentsResponse: GetAllowedDocumentsResponse,
        validations: ValidationResult<BiometricRegistrationFormViewController.Id>,
    ): BiometricRegistrationFormViewModel {
        // The view model constructor takes its arguments by position in the order email, document
        // type, document number, country, check. Swapping the two text fields would still compile
        // but would bind the wrong values.
        return BiometricRegistrationFormViewModel(
            TextFieldViewModel(
                id = "EMAIL",
                value = presenterState.email,
                valid = validations.isValid(Id.EMAIL),
                dirty = presenterState.formDirty,
            ),
            getDocuments(
                presenterState.documentType,
                presenterState.countryCode,
                getAllowedDocumentsResponse,
                validations,
                presenterState.formDirty
            ),
            TextFieldViewModel(
                id = "DOCUMENT_NUMBER",
                value = presenterState.documentNumber,
                valid = validations.isValid(Id.DOCUMENT_NUMBER),
                dirty = presenterState.formDirty
            ),
            getCountries(
                presenterState.countryCode,
                getAllowedDocumentsResponse,
                validations,
                presenterState.formDirty
            ),
            CheckboxFieldViewModelBuilder("CONDITIONS")
                .setEnabled(true)
                .setDirty(presenterState.formDirty)
                .setValue(presenterState.conditions)
                .setValid(validations.isValid(Id.CONDITIONS))
                .build()
        )
    }

    private fun getCountries(
        country: String,
        getAllowedDocumentsResponse: GetAllowedDocumentsResponse,
        validations: ValidationResult<BiometricRegistrationFormViewController.Id>,
        formDirty: Boolean
    ): PickerFieldViewModel {
        // Countries from all documents are merged and passed through distinct, which relies on the
        // country type's equality. Example: documents listing [ES, FR] and [ES] give [ES, FR] when
        // the two ES entries are equal. The selected value is matched by code, so an empty or
        // unlisted code leaves the picker with no selection.
        val values = getAllowedDocumentsResponse.documents.flatMap { it.countries }.distinct()
        return PickerFieldViewModelBuilder("COUNTRY")
            .setValueList(values.map { it.toPickerSelectable() })
            .setValue(values.firstOrNull { it.code == country }?.toPickerSelectable())
            .setValid(validations.isValid(Id.COUNTRY))
            .setDirty(formDirty)
            .build()
    }

    private fun getDocuments(
        documentType: String,
        country: String,
        getAllowedDocumentsResponse: GetAllowedDocumentsResponse,
        validations: ValidationResult<BiometricRegistrationFormViewController.Id>,
        formDirty: Boolean
    ): PickerFieldViewModel {

        // filter documents
        val filteredDocuments = if (country.isEmpty()) {
            // With no country chosen yet, every allowed document is offered.
            getAllowedDocumentsResponse.documents
        } else {
            // Example: if passport lists ES and FR and ID card lists only ES, choosing FR keeps
            // only passport in the list.
            getAllowedDocumentsResponse.documents.filter { document ->
                document.countries.any { it.code == country }
            }
        }

        // get selected document type

        val selectedDocument = getAllowedDocumentsResponse.documents.firstOrNull { document ->
            document.type.type == documentType &&
                (country.isEmpty() || document.countries.any { it.code == country })
        }

        // The selection is searched in the full response, but once a country is chosen it only matches
        // a document that also lists it. A type not offered there therefore shows unselected. Each
        // option carries the document itself, with the type as id and the description as label.
        return PickerFieldViewModelBuilder("DOCUMENT_TYPE")
            .setValueList(filteredDocuments.map {
                PickerSelectable(
                    it.type.type,
                    it,
                    it.type.description
                )
            })
            .setValue(
                selectedDocument?.let {
                    PickerSelectable(
                        it.type.type,
                        it,
                        it.type.description
                    )
                }
            )
            .setValid(validations.isValid(Id.DOCUMENT_TYPE))
            .setDirty(formDirty)
            .build()
    }
}
