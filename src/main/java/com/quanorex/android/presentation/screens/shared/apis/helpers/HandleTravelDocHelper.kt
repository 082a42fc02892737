/*
 * Fills a passenger's security form from a saved travel document, and picks which entered
 * documents should be saved or updated. fillDataFromTravelDocument fills nationality and document
 * type in place. It then drops that group's number, date, country and city fields and appends
 * fresh ones built by updateTypeDocToUi from the security data's required fields. The other public
 * methods turn fields or stored documents into TravelDocumentUiModel and keep only the candidates
 * that are new or, for a DNI, have a changed expiry date.
 */
package com.quanorex.android.presentation.screens.shared.apis.helpers

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.card.traveldocument.TravelDocumentUiModel
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.security.form.SecDocumentInputModel
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping
import com.quanorex.android.domain.user.traveldocuments.entities.TravelDocumentModel
import com.quanorex.android.presentation.screens.shared.apis.PassengerFormData
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HandleTravelDocHelper @Inject constructor() {
    /**
     * Returns the passenger unchanged when travelDocument is null. Otherwise it returns a copy
     * whose formModel is rebuilt for documentGrouping, and fields of other groupings pass through
     * untouched.
     */
    fun fillDataFromTravelDocument(
        documentGrouping: Int?,
        passenger: PassengerFormData,
        countries: List<Country>,
        travelDocument: TravelDocumentModel?,
    ) = travelDocument?.let { doc ->
        // The travel documentation group uses the mandatory documents, any other group the optional ones
        val isMandatory = documentGrouping == SecurityFieldsGrouping.TRAVEL_DOCUMENTATION.group
        // Null when no country has the document's code, so nationality then gets an empty value
        // and no selected option.
        val country = countries.firstOrNull { it.code == doc.countryCode }
        val mappedFields = passenger.formModel.mapNotNull { inputModel ->
            when {
                // Nationality is filled whatever its own grouping is, but only for the mandatory
                // group. The field must be a Generic picker, or the cast throws.
                SecurityFields.NATIONALITY.fieldName == inputModel.id && isMandatory -> {
                    val generic = inputModel as FormInputModel.InputCustomPickerModel.Generic
                    generic.copy(
                        value = country?.description.orEmpty(),
                        selectedItem = generic.options.find { it.id == country?.code }
                    )
                }

                // The shown value falls back to the type code when the type has no description.
                // selectedItem stays null when no option id equals the code, and each Document
                // subtype keeps its own class.
                SecurityFields.DOC_TYPE.fieldName == inputModel.id && inputModel.grouping == documentGrouping -> {
                    val document = when (val item = inputModel as FormInputModel.InputCustomPickerModel.Document) {
                        is FormInputModel.InputCustomPickerModel.Document.CommonDocument -> item.copy(
                            value = doc.typeCode.description ?: doc.typeCode.code,
                            selectedItem = item.options.find { type -> type.id == doc.typeCode.code }
                        )

                        is FormInputModel.InputCustomPickerModel.Document.DocumentOptionalOcr -> item.copy(
                            value = doc.typeCode.description ?: doc.typeCode.code,
                            selectedItem = item.options.find { type -> type.id == doc.typeCode.code }
                        )

                        is FormInputModel.InputCustomPickerModel.Document.OcrScanDocument -> item.copy(
                            value = doc.typeCode.description ?: doc.typeCode.code,
                            selectedItem = item.options.find { type -> type.id == doc.typeCode.code }
                        )
                    }
                    document
                }

                // These five fields of this grouping are removed here and recreated after the map,
                // so the form's old copies are not kept beside the rebuilt ones.
                inputModel.id == SecurityFields.NUM_DOC.fieldName || inputModel.id == SecurityFields.ISSUE_DOC.fieldName ||
                        inputModel.id == SecurityFields.EXPIRY_DOC.fieldName ||
                        inputModel.id == SecurityFields.CNTRY_DOC.fieldName || inputModel.id == SecurityFields.CITY_DOC.fieldName -> {
                    if (inputModel.grouping == documentGrouping) null else inputModel
                }

                else -> inputModel
            }
        }
        // Rebuilt fields go at the end of the list, not back in their old positions. When
        // securityData is null the document list is empty, so nothing is rebuilt and the five
        // removed fields stay absent.
        val documentFormList =
            mappedFields.plus(updateTypeDocToUi(doc.typeCode.code,
                documentGrouping,
                if (isMandatory) passenger.securityData?.mandatoryDocuments.orEmpty()
                else passenger.securityData?.optionalDocuments.orEmpty(),
                countries,
                doc))
        passenger.copy(formModel = documentFormList)
    } ?: passenger

    /**
     * Builds the fields named in requiredFields of the first document whose type code equals
     * travelDocumentType, each tagged with documentGrouping. Returns an empty list when no
     * document matches.
     */
    private fun updateTypeDocToUi(
        travelDocumentType: String,
        documentGrouping: Int?,
        documents: List<SecDocumentInputModel>,
        countries: List<Country>,
        doc: TravelDocumentModel,
    ): List<FormInputModel> {
        val requiredFields = arrayListOf<FormInputModel>()
        documents
            .firstOrNull { it.type.code == travelDocumentType }
            ?.requiredFields
            ?.forEach {
                // Number, expiry, country, issue date and city are rebuilt. Any other required
                // field adds nothing. The stored document has no issue date or city, so both start empty.
                when (it) {
                    SecurityFields.NUM_DOC -> requiredFields += FormInputModel.InputTextModel(
                        it.fieldName,
                        documentGrouping,
                        doc.docNumber,
                        UiText.StringResource(R.string.hint_document_number)
                    )

                    SecurityFields.ISSUE_DOC -> requiredFields += FormInputModel.InputCustomPickerModel.Date(
                        it.fieldName,
                        grouping = documentGrouping,
                        hint = UiText.StringResource(R.string.hint_document_issue),
                        maxDate = LocalDate.now()
                    )

                    SecurityFields.CITY_DOC -> requiredFields += FormInputModel.InputTextModel(
                        it.fieldName,
                        documentGrouping,
                        hint = UiText.StringResource(R.string.hint_address_city)
                    )

                    // Expiry must be tomorrow or later. The stored date preselects the picker and
                    // is shown as day/month/year with slashes, or empty when the document has
                    // none.
                    SecurityFields.EXPIRY_DOC -> requiredFields += FormInputModel.InputCustomPickerModel.Date(
                        it.fieldName,
                        grouping = documentGrouping,
                        hint = UiText.StringResource(R.string.hint_document_expiration),
                        selectedLocalDate = doc.expiryDate,
                        minDate = LocalDate.now().plusDays(1),
                        value = doc.expiryDate?.toSelectedFormat(
                            DateExtension.DateFormat.DAY_MONTH_YEAR_SLASH_SEPARATED,
                        ).orEmpty(),
                    )

                    // Every country is offered and the one with the document's country code is
                    // preselected. The hint switches to the visa text only when the type code is
                    // exactly "VISA".
                    SecurityFields.CNTRY_DOC -> {
                        val listOfCountries = countries
                            .map { country ->
                                OptionItem(id = country.code, description = country.description.asUiText())
                            }
                        requiredFields += FormInputModel.InputCustomPickerModel.Generic(
                            it.fieldName,
                            documentGrouping,
                            options = listOfCountries,
                            selectedItem = listOfCountries.find { doc.countryCode == it.id && it.id == doc.countryCode },
                            hint = if (doc.typeCode.code == "VISA") UiText.StringResource(R.string.hint_visa_country) else UiText.StringResource(R.string.hint_document_country),
                            value = countries.find { country -> country.code == doc.countryCode }?.description.orEmpty()
                        )
                    }

                    else -> {}
                }
            }
        return requiredFields
    }

    /**
     * Returns null when myDocuments is null. Otherwise it keeps the stored documents whose type
     * code is listed; for example, ["VISA"] keeps a VISA document and drops every other type.
     */
    fun filterOptionalTravelDocument(
        myDocuments: List<TravelDocumentModel>?,
        availableOptionalDocuments: List<String>,
    ) = myDocuments?.filter { it.typeCode.code in availableOptionalDocuments }
        ?.map { it.toTravelDocumentUiModel() }

    /**
     * Each grouping, including a null one, becomes one candidate document, and groups whose
     * conversion gives null are left out.
     */
    fun createTravelDocModelFromData(formModel: List<FormInputModel>) =
        formModel
            .groupBy { it.grouping }
            .mapNotNull { it.value.toTravelDocumentUiModel() }

    /**
     * Returns null when myDocuments is null, and every candidate when it is empty.
     */
    fun hasDocumentsToSave(
        myDocuments: List<TravelDocumentModel>?,
        candidatesToSave: List<TravelDocumentUiModel>,
    ) = myDocuments?.run {
        if (isEmpty()) candidatesToSave
        else candidatesToSave.filterNot { userAdditionalRequirement ->
            val documentNumber = (userAdditionalRequirement.documentNumber as UiText.DynamicString).text
            // A candidate counts as already stored when one document matches its type code, number
            // and country code all at once. documentNumber must be a DynamicString, or the cast
            // throws.
            any { doc ->
                userAdditionalRequirement.code == doc.typeCode.code
                        && documentNumber == doc.docNumber
                        && userAdditionalRequirement.nationality == doc.countryCode
            }
        }
    }

    // Keeps the candidates matching a stored DNI whose expiry date has changed
    fun hasDocumentsToUpdate(
        myDocuments: List<TravelDocumentModel>?,
        candidatesToSave: List<TravelDocumentUiModel>,
    ) = myDocuments?.run {
        // Unlike hasDocumentsToSave, an empty stored list gives null instead of the candidates.
        if (isEmpty()) null
        else candidatesToSave.filter { userAdditionalRequirement ->
            val documentNumber = (userAdditionalRequirement.documentNumber as UiText.DynamicString).text
            // Only documents flagged isDNI can match, so a candidate equal to a non-DNI stored
            // document is never returned.
            val storedDocument = firstOrNull { doc ->
                doc.isDNI
                        && userAdditionalRequirement.code == doc.typeCode.code
                        && documentNumber == doc.docNumber
                        && userAdditionalRequirement.nationality == doc.countryCode
            }
            // This is plain equality, so a null stored expiry set against a candidate date counts
            // as a change and keeps the candidate.
            storedDocument != null && storedDocument.expiryDate != userAdditionalRequirement.expirationDate
        }
    }
}
