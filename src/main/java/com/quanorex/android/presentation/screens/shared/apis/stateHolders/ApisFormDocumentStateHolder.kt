/*
 * Holds the Compose state for one passenger travel-document section of a form, with one observable
 * ApisFormField per input. updateFields loads a saved document: it first calls updateDocument to
 * set the type field, then overwrites the other fields with the document's own values.
 * updateDocument alone handles a type pick, either copying the matching template's fields or
 * resetting them all. The document-number validators read documentType each time they run, so they
 * follow the type selected at that moment. With isOptional set, saved documents are ignored and
 * isValid always returns true.
 */
package com.quanorex.android.presentation.screens.shared.apis.stateHolders

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.utils.validation.getErrorString
import com.quanorex.android.common.utils.validation.isValid
import com.quanorex.android.common.utils.validation.ValidationUtils
import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.entities.security.PassengerSecurityDocumentSpec
import com.quanorex.android.domain.entities.security.PassengerSecurityDocumentSpec.DocumentType

import java.time.LocalDate

class ApisFormDocumentStateHolder(
    private val documentTemplates: List<PassengerSecurityDocumentSpec>? = null,
    private val isOptional: Boolean = false,
    private val validationUtils: ValidationUtils,
    private val localizationUtils: LocalizationUtils
) : ApisStateHolder {
    /**
     * Starts neither mandatory nor optional, so it stays hidden until updateDocument replaces it.
     */
    val documentType: MutableState<ApisFormField<DocumentType>> = mutableStateOf(ApisFormField<DocumentType>())
    val documentNum: MutableState<ApisFormField<String>> = mutableStateOf(
        ApisFormField<String>(
            validationBlock = {
                when {
                    // The type is read when validation runs, not when the field is built: a "DNI"
                    // code selects DNI rules, and any other code or no type selects the empty and
                    // special-character check.
                    documentType.value.value?.code == "DNI" ->
                        validationUtils.validateDNI(it).isValid()
                    else ->
                        validationUtils.validateEmptyAndSpecialCharacter(it).isValid()
                }
            },
            invalidReasonBlock = {
                when {
                    // Uses the same branches as validationBlock, so the error text matches the
                    // check that failed.
                    documentType.value.value?.code == "DNI" ->
                        validationUtils.validateDNI(it)
                            .getErrorString(localizationUtils)
                    else ->
                        validationUtils.validateEmptyAndSpecialCharacter(it)
                            .getErrorString(localizationUtils)
                }
            }
        )
    )
    val documentIssue: MutableState<ApisFormField<LocalDate>> = mutableStateOf(ApisFormField<LocalDate>())
    val documentExpiration: MutableState<ApisFormField<LocalDate>> = mutableStateOf(ApisFormField<LocalDate>())
    val issuerCountry: MutableState<ApisFormField<Country>> = mutableStateOf(ApisFormField<Country>())
    val issuerCity: MutableState<ApisFormField<String>> = mutableStateOf(ApisFormField<String>())
    val birthDate: MutableState<ApisFormField<LocalDate>> = mutableStateOf(ApisFormField<LocalDate>())
    val residentNum: MutableState<ApisFormField<String>> = mutableStateOf(ApisFormField<String>())

    /**
     * Order matters: the template values applied by updateDocument are then replaced by the
     * document's values. In optional mode, or when document is null, a null type is passed, so all
     * fields reset and nothing from the document is applied.
     */
    fun updateFields(document: PassengerSecurityDocumentSpec?, countries: List<Country>) {
        updateDocument(if (!isOptional) document?.type else null, countries)
        if (!isOptional && document != null) {
            documentNum.value = documentNum.value.updatedBy(document.number)
            documentIssue.value = documentIssue.value.updatedBy(document.issuedDate)
            documentExpiration.value = documentExpiration.value.updatedBy(document.expiryDate)
            issuerCountry.value = issuerCountry.value.updatedBy(document.issuerCountry)
            issuerCity.value = issuerCity.value.updatedBy(document.issuerCity)
            birthDate.value = birthDate.value.updatedBy(document.birthDate)
            residentNum.value = residentNum.value.updatedBy(document.residentNum)
        }
    }

    /**
     * isMandatory is true in required mode; in optional mode it is true only for a non-empty
     * template list. For example, isOptional true with no templates gives a field that is not
     * mandatory but still visible. options is null when there are no templates.
     */
    fun updateDocument(type: DocumentType?, countries: List<Country>) {
        documentType.value = ApisFormField(
            value = type,
            isMandatory = !isOptional || documentTemplates?.isNotEmpty() == true,
            isOptional = isOptional,
            options = documentTemplates?.map { it.type }
        )
        if (type != null) {
            // If no template has this type, the other fields keep their current values.
            documentTemplates?.find { it.type == type }?.let {
                documentNum.value = documentNum.value.updatedBy(it.number)
                documentIssue.value = documentIssue.value.updatedBy(it.issuedDate)
                documentExpiration.value = documentExpiration.value.updatedBy(it.expiryDate)
                // Only the country field gets the passed list as options; updatedBy keeps the
                // existing options only when valueOptions is null.
                issuerCountry.value =
                    issuerCountry.value.updatedBy(it.issuerCountry.copy(valueOptions = countries))
                issuerCity.value = issuerCity.value.updatedBy(it.issuerCity)
                birthDate.value = birthDate.value.updatedBy(it.birthDate)
                residentNum.value = residentNum.value.updatedBy(it.residentNum)
            }
        } else {
            // Rebuilt with the type-aware validators, because a default ApisFormField would use
            // only the non-blank check.
            documentNum.value = ApisFormField(
                validationBlock = {
                    when {
                        documentType.value.value?.code == "DNI" ->
                            validationUtils.validateDNI(it).isValid()
                        else ->
                            validationUtils.validateEmptyAndSpecialCharacter(it).isValid()
                    }
                },
                invalidReasonBlock = {
                    when {
                        documentType.value.value?.code == "DNI" ->
                            validationUtils.validateDNI(it)
                                .getErrorString(localizationUtils)
                        else ->
                            validationUtils.validateEmptyAndSpecialCharacter(it)
                                .getErrorString(localizationUtils)
                    }
                }
            )
            // Default fields are hidden and not mandatory.
            documentIssue.value = ApisFormField()
            documentExpiration.value = ApisFormField()
            issuerCountry.value = ApisFormField()
            issuerCity.value = ApisFormField()
            birthDate.value = ApisFormField()
            residentNum.value = ApisFormField()
        }
    }

    /**
     * Returns false only when every field is at its non-mandatory default, for example after a
     * reset to no type.
     */
    override fun hasRequiredFields(): Boolean =
        documentType.value.isMandatory ||
            documentNum.value.isMandatory ||
            documentIssue.value.isMandatory ||
            documentExpiration.value.isMandatory ||
            issuerCountry.value.isMandatory ||
            this.issuerCity.value.isMandatory ||
            birthDate.value.isMandatory ||
            residentNum.value.isMandatory

    override fun isValid(isFromMMB: Boolean): Boolean {
        // An optional section never blocks validation.
        if (isOptional) return true
        return listOf(
            documentType.value,
            documentNum.value,
            documentIssue.value,
            documentExpiration.value,
            issuerCountry.value,
            issuerCity.value,
            birthDate.value,
            residentNum.value
        ).all {
            // Non-mandatory fields are skipped. A mandatory field with a null value fails the
            // default check, so the whole section is invalid.
            !it.isMandatory || it.isValid
        }
    }
}
