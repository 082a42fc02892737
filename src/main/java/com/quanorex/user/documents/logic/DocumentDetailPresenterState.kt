/*
 * Holds the travel document being edited on the detail screen, together with the country list, the
 * required fields and a validity flag for each field. Construction ignores the passed formDirty,
 * sets it from the flow, and runs validateForm once, so validValues is filled before any caller
 * reads it. After changing editingDocument or mandatoryFields, callers must call validateForm
 * again before isFormValid reflects the change.
 */
package com.quanorex.user.documents.logic

import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.trm.responses.entities.IdentificationDocument
import com.quanorex.core.services.trm.responses.entities.RequiredDocumentField
import com.quanorex.core.utils.IdentityFormValidatorUtils
import com.quanorex.user.documents.ui.DocumentDetailViewController

class DocumentDetailPresenterState(
    editingDocument: IdentificationDocument,
    val newDocumentFlow: Boolean,
    val countries: List<Country>,
    mandatoryFields: List<RequiredDocumentField>,
    formDirty: Boolean = false
) {

    var editingDocument: IdentificationDocument = editingDocument
    var mandatoryFields: List<RequiredDocumentField> = mandatoryFields
    var formDirty = formDirty
    var validValues = HashMap<DocumentDetailViewController.Id, Boolean>()
    val identityFormValidatorUtils = IdentityFormValidatorUtils()

    init {
        // An existing document starts dirty, so its errors can show at once; a new document starts
        // clean.
        this.formDirty = !newDocumentFlow
        validateForm()
    }

    fun isFormValid(): Boolean {
        for (entry in validValues.entries) {
            if (!entry.value) {
                return false
            }
        }
        // An empty map counts as invalid. After validateForm runs, the map always holds at least
        // the DOC_TYPE entry.
        return validValues.isNotEmpty()
    }

    fun validateForm() {
        // The map is rebuilt on each call, so fields no longer in mandatoryFields lose their old
        // entries. The type is valid only when its code is not empty.
        validValues = hashMapOf(DocumentDetailViewController.Id.DOC_TYPE to (editingDocument.type.code != ""))
        for (field in mandatoryFields) {
            when (field) {
                RequiredDocumentField.NUM_DOC -> validValues[DocumentDetailViewController.Id.NUM_DOC] =
                    if (editingDocument.issuerCountry?.code == "ES") {
                        identityFormValidatorUtils.isValidDocumentWithCode(editingDocument.type.code, editingDocument.number)
                    } else {
                        identityFormValidatorUtils.isValidDocumentNumber(editingDocument.number)
                    }
                RequiredDocumentField.EXPIRY_DOC -> validValues[DocumentDetailViewController.Id.EXPIRY_DOC] = editingDocument.expiryDate != null
                RequiredDocumentField.CNTRY_DOC -> validValues[DocumentDetailViewController.Id.CNTRY_DOC] = editingDocument.issuerCountry != null
                else -> { }
            }
        }
    }

}
