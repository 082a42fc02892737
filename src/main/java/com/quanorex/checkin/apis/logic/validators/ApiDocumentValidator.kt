/*
 * Validates an identification document against the fields that BasicSecurityInformation requires
 * for it, returning the DocumentField values that fail. The mandatory, optional and visa entry
 * points each choose a document list and ask it for this document's required fields. They then
 * pass those fields to validateDocumentFields, which checks number, issuing country, expiry date
 * and issue date. A null document always yields an empty set.
 */
package com.quanorex.checkin.apis.logic.validators

import com.quanorex.android.common.utils.validation.isValid
import com.quanorex.android.common.utils.validation.ValidationUtils
import com.quanorex.checkin.apis.ui.ApisViewController.DocumentField
import com.quanorex.core.services.trm.responses.entities.BasicSecurityInformation
import com.quanorex.core.services.trm.responses.entities.IdentificationDocument
import com.quanorex.core.services.trm.responses.entities.RequiredDocumentField
import com.quanorex.core.utils.Sets
import java.util.HashSet
import javax.inject.Inject

class ApiDocumentValidator @Inject constructor(private val validationUtils: ValidationUtils) {

    fun validateMandatoryDocument(
        identificationDocument: IdentificationDocument?,
        basicSecurityInformation: BasicSecurityInformation
    ): Set<DocumentField> {
        if (identificationDocument == null) {
            return setOf()
        }
        val mandatoryDocuments = basicSecurityInformation.mandatoryDocuments
        val requiredFields = mandatoryDocuments.getRequiredFieldsForDocument(identificationDocument)
        return validateDocumentFields(identificationDocument, requiredFields)
    }

    private fun validateDocumentFields(
        identificationDocument: IdentificationDocument,
        requiredFields: Set<RequiredDocumentField>,
    ): Set<DocumentField> {
        // Only fields named in requiredFields are checked, so an empty requiredFields gives an
        // empty result.
        val invalidFields = HashSet<DocumentField>()
        // The number must pass the empty and special-character rule; each of the other three
        // fields fails only when null.
        if (requiredFields.contains(RequiredDocumentField.NUM_DOC)) {
            if (!validationUtils.validateEmptyAndSpecialCharacter(identificationDocument.number).isValid())
                invalidFields.add(DocumentField.NUM_DOC)
        }
        if (requiredFields.contains(RequiredDocumentField.CNTRY_DOC)) {
            if (identificationDocument.issuerCountry == null) invalidFields.add(DocumentField.CNTRY_DOC)
        }
        if (requiredFields.contains(RequiredDocumentField.EXPIRY_DOC)) {
            if (identificationDocument.expiryDate == null) invalidFields.add(DocumentField.EXPIRY_DOC)
        }
        if (requiredFields.contains(RequiredDocumentField.ISSUE_DOC)) {
            if (identificationDocument.issuedDate == null) invalidFields.add(DocumentField.ISSUE_DOC)
        }
        return invalidFields
    }

    /**
     * Works like the mandatory path but reads the field requirements from optionalDocuments.
     */
    fun validateOptionalDocument(
        identificationDocument: IdentificationDocument?,
        basicSecurityInformation: BasicSecurityInformation,
    ): Set<DocumentField> {
        if (identificationDocument == null) {
            return setOf()
        }
        val optionalDocuments = basicSecurityInformation.optionalDocuments
        val requiredFields = optionalDocuments.getRequiredFieldsForDocument(identificationDocument)
        return validateDocumentFields(identificationDocument, requiredFields)
    }

    fun validateVisaDocument(
        identificationDocument: IdentificationDocument?,
        basicSecurityInformation: BasicSecurityInformation,
    ): Set<DocumentField> {

        if (identificationDocument == null) return setOf()

        // The optional list is checked first, so when both lists contain a visa the optional rules
        // apply, and an empty visa document is then accepted without checks.
        return if (basicSecurityInformation.optionalDocuments.containsVisa()) {
            if (identificationDocument.isEmpty()) Sets.of()
            else validateDocumentFields(
                identificationDocument,
                basicSecurityInformation.optionalDocuments.getRequiredFieldsForDocument(identificationDocument)
            )
        } else if (basicSecurityInformation.mandatoryDocuments.containsVisa()) {
            // A mandatory visa is validated even when the document is empty, so its missing
            // required fields are reported.
            validateDocumentFields(
                identificationDocument,
                basicSecurityInformation.mandatoryDocuments.getRequiredFieldsForDocument(identificationDocument)
            )
        } else {
            // If neither list contains a visa, nothing is checked.
            setOf()
        }
    }
}
