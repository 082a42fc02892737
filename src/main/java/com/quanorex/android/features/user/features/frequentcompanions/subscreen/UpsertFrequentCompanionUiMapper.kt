/*
 * Builds the add/edit frequent companion form and turns a submitted form back into a save request.
 * mapCompanionModelToForm converts a FrequentCompanionModel and the list of airline programmes
 * into ten FormInputModel fields, each keyed by a SecurityFields name. buildRequestCompanion later
 * finds those same fields by name to fill a SaveFrequentCompanionCloudRequest. Both directions
 * therefore rely on the same ids, option ids ("PSPT", "DNI", enum names, IATA codes) and the
 * "0"/"1" title convention. mapCurrentDocumentType converts stored document codes or localized
 * document names into one of the two document options.
 */
package com.quanorex.android.features.user.features.frequentcompanions.subscreen

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.toStringFormatRegionDepended
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.getInputModelOf
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping
import com.quanorex.android.domain.user.companions.entities.FrequentCompanionModel
import com.quanorex.android.domain.user.companions.entities.Gender
import com.quanorex.android.domain.user.companions.entities.Relationships
import com.quanorex.android.domain.user.companions.entities.SaveFrequentCompanionCloudRequest

import java.time.LocalDate

import javax.inject.Inject

class UpsertFrequentCompanionUiMapper @Inject constructor() {
    companion object {
        private const val SPANISH_DNI = "SPANISH_DNI"
        private const val PASSPORT_DOC_CODE = "Passport"
        const val TITLE_ID_MR = "Mr"
        const val TITLE_ID_MRS = "Mrs"

        /**
         * Localized display names for an identity card. mapCurrentDocumentType matches them
         * without regard to case and maps them to the DNI option, just like the DNI and resident
         * card lists.
         */
        private val DOCUMENT_NIE = listOf(
            "Carné Nacional de Identidad",
            "Local National Identity Card",
            "Carnet Nacional d'Identitat",
            "Carte nationale d'identité",
            "Carta de Identità",
            "Cartão de Identificação Nacional"
        )

        /**
         * Localized passport names. They resolve to the PSPT option; for example, "passaporte" in
         * any letter case matches "Passaporte" after both sides are uppercased.
         */
        private val DOCUMENT_PSPT = listOf(
            "Pasaporte",
            "Passport",
            "Passaport",
            "Passeport",
            "Passaporto",
            "Passaporte"
        )

        private val DOCUMENT_DNI = listOf(
            "DNI español (incl.letra)",
            "Spanish DNI (incl. letter)",
            "DNI espanyol (incl. lletra)",
            "DNI espagnol (lettre incl.)",
            "DNI Spagnolo (incl. lettera)",
            "DNI Espanhol (incl. letra)"
        )

        private val DOCUMENT_RESIDENT_CARD = listOf(
            "Tarjeta Residente en España",
            "Resident Card in Spain",
            "Targeta Resident a Espanya",
            "Carte de résident en Espagne",
            "Permesso di soggiorno",
            "Cartão de residente em Espanha"
        )
    }

    fun mapCompanionModelToForm(
        companion: FrequentCompanionModel,
        companies: List<FrequentFlyerModel>,
    ): List<FormInputModel> {
        val relationshipOptions = getRelationshipOptions()
        val documentsOptions = getDocumentTypeOptions()
        val airlineCompaniesOptions = getFrequentFlyerCompaniesOptions(companies)

        // This uses plain let, not ?.let, so a missing document or type code passes null into
        // mapCurrentDocumentType, which returns no selection.
        val documentOptionFound = companion.documentModel?.typeCode?.code.let {
            mapCurrentDocumentType(it, documentsOptions)
        }

        // The radio value holds "0" or "1", not the TITLE_ID_* option ids. buildRequestCompanion
        // reads the same "0"/"1" convention back. Any title other than FEMALE, including null,
        // starts as "0".
        val titlesFormModel = FormInputModel.InputRadioSelectionModel(
            id = SecurityFields.TITLE.fieldName,
            grouping = SecurityFieldsGrouping.PERSONAL_INFO.group,
            value = if (companion.title == Gender.FEMALE) "1" else "0", // 0 Mr - 1 Mrs
            hint = UiText.StringResource(R.string.hint_title),
            options = getGenderOptions(),
        )

        val nameFormModel = FormInputModel.InputTextModel(
            id = SecurityFields.NAME.fieldName,
            grouping = SecurityFieldsGrouping.PERSONAL_INFO.group,
            value = companion.name,
            hint = UiText.StringResource(R.string.hint_name),
        )

        val surnameFormModel = FormInputModel.InputTextModel(
            id = SecurityFields.SURNAME.fieldName,
            grouping = SecurityFieldsGrouping.PERSONAL_INFO.group,
            hint = UiText.StringResource(R.string.hint_first_surname),
            value = companion.firstSurname
        )

        val secondSurnameFormModel = FormInputModel.InputTextModel(
            id = SecurityFields.LAST_SURNAME.fieldName,
            grouping = SecurityFieldsGrouping.PERSONAL_INFO.group,
            hint = UiText.StringResource(R.string.hint_last_surname),
            value = companion.lastSurname ?: "",
        )

        val relationshipModel = FormInputModel.InputCustomPickerModel.Generic(
            id = SecurityFields.RELATIONSHIP.fieldName,
            grouping = SecurityFieldsGrouping.PERSONAL_INFO.group,
            hint = UiText.StringResource(R.string.label_relationship),
            options = relationshipOptions,
            selectedItem = relationshipOptions.firstOrNull { it.id == companion.relationship?.name }
        )

        val birthDateFormModel = FormInputModel.InputCustomPickerModel.Date(
            id = SecurityFields.BIRTH_DATE.fieldName,
            grouping = SecurityFieldsGrouping.PERSONAL_INFO.group,
            hint = UiText.StringResource(R.string.hint_birth_date),
            value = companion.birthDate?.toStringFormatRegionDepended() ?: "",
            selectedLocalDate = companion.birthDate,
            maxDate = LocalDate.now().minusDays(1),
            minDate = LocalDate.now().minusYears(200),
        )

        val documentTypeFormModel = FormInputModel.InputCustomPickerModel.Document.CommonDocument(
            id = SecurityFields.DOC_TYPE.fieldName,
            grouping = SecurityFieldsGrouping.OPTIONAL_DOCUMENTATION.group,
            hint = UiText.StringResource(R.string.hint_document_type),
            options = documentsOptions + OptionItem(id = "NONE", description = UiText.StringResource(R.string.label_none)),
            selectedItem = documentOptionFound
        )

        val docNumberFormModel = FormInputModel.InputTextModel(
            id = SecurityFields.NUM_DOC.fieldName,
            grouping = SecurityFieldsGrouping.OPTIONAL_DOCUMENTATION.group,
            hint = UiText.StringResource(R.string.hint_document_number),
            value = companion.documentModel?.docNumber ?: "",
        )

        val airlineFormModel = FormInputModel.InputCustomPickerModel.Generic(
            id = SecurityFields.FREQUENT_FLYER_COMPANY.fieldName,
            grouping = SecurityFieldsGrouping.FREQUENT_FLYER.group,
            hint = UiText.StringResource(R.string.hint_frequent_companion_airline_optional),
            options = airlineCompaniesOptions,
            selectedItem = airlineCompaniesOptions.firstOrNull { it.id == companion.frequentFlyerModel?.company?.iataCompanyCode }
        )

        val frequentFlyerNumberFormModel = FormInputModel.InputTextModel(
            id = SecurityFields.FREQUENT_FLYER_NUMBER.fieldName,
            grouping = SecurityFieldsGrouping.FREQUENT_FLYER.group,
            hint = UiText.StringResource(R.string.hint_frequent_companion_card_number_optional),
            value = companion.frequentFlyerModel?.number ?: "",
        )

        return listOf(
            titlesFormModel,
            nameFormModel,
            surnameFormModel,
            secondSurnameFormModel,
            relationshipModel,
            birthDateFormModel,
            documentTypeFormModel,
            docNumberFormModel,
            airlineFormModel,
            frequentFlyerNumberFormModel,
        )
    }

    private fun getFrequentFlyerCompaniesOptions(airlineCompaniesList: List<FrequentFlyerModel>): List<OptionItem> {
        // Each programme's IATA code becomes the option id. buildRequestCompanion sends that id as
        // programme_identifier.
        return airlineCompaniesList.map {
            OptionItem(
                id = it.iataCompanyCode,
                description = UiText.DynamicString(it.airlineName),
            )
        }
    }

    private fun getDocumentTypeOptions(): List<OptionItem> {
        // There are only two document choices. Every code that mapCurrentDocumentType recognizes
        // resolves to one of these two ids.
        return listOf(
            OptionItem("PSPT", UiText.StringResource(R.string.label_passport)),
            OptionItem("DNI", UiText.DynamicString("DNI")),
        )
    }

    private fun getRelationshipOptions(): List<OptionItem> {
        // One option per Relationships entry, in enum order. The when has no else branch, so a new
        // enum entry must get a label here before this compiles.
        return Relationships.entries.map {
            OptionItem(
                id = it.name,
                description = UiText.StringResource(
                    resId = when (it) {
                        Relationships.SPOUSE -> R.string.label_spouse
                        Relationships.CHILDREN -> R.string.label_children
                        Relationships.PARENTS -> R.string.label_parents
                        Relationships.BROTHERS_SISTERS -> R.string.label_brothers
                        Relationships.OTHERS -> R.string.label_others
                    }
                )
            )
        }
    }

    private fun getGenderOptions(): List<FormInputModel.InputRadioSelectionModel.OptionItem> {
        return listOf(
            FormInputModel.InputRadioSelectionModel.OptionItem(TITLE_ID_MR, UiText.StringResource(R.string.label_title_mr)),
            FormInputModel.InputRadioSelectionModel.OptionItem(TITLE_ID_MRS, UiText.StringResource(R.string.label_title_ms)),
        )
    }

    // Matches document codes and localized document names to the DNI or PSPT options
    fun mapCurrentDocumentType(value: String?, options: List<OptionItem>): OptionItem? {
        // Branches are checked top to bottom. Exact codes are compared without case, localized
        // names are compared after uppercasing both sides, and anything else falls through to a
        // direct id lookup. For example, "spanish_dni" gives DNI, "Passport" gives PSPT, and
        // "PSPT" reaches the else branch and still finds PSPT. An unknown value returns null.
        return when {
            value == null -> {
                null
            }

            value.equals(SPANISH_DNI, true) -> {
                options.firstOrNull { it.id == "DNI" }
            }

            value.equals("DNI", true) -> {
                options.firstOrNull { it.id == "DNI" }
            }

            DOCUMENT_DNI.map { it.uppercase() }.contains(value.uppercase()) -> {
                options.firstOrNull { it.id == "DNI" }
            }

            value.equals(PASSPORT_DOC_CODE, true) -> {
                options.firstOrNull { it.id == "PSPT" }
            }

            DOCUMENT_PSPT.map { it.uppercase() }.contains(value.uppercase()) -> {
                options.firstOrNull { it.id == "PSPT" }
            }

            DOCUMENT_NIE.map { it.uppercase() }.contains(value.uppercase()) -> {
                options.firstOrNull { it.id == "DNI" }
            }

            DOCUMENT_RESIDENT_CARD.map { it.uppercase() }.contains(value.uppercase()) -> {
                options.firstOrNull { it.id == "DNI" }
            }

            else -> {
                // Plain equality is used here, so this last branch matches the "PSPT" and "DNI"
                // option ids only when the case matches exactly.
                options.firstOrNull { it.id == value }
            }
        }
    }

    fun buildRequestCompanion(formModel: List<FormInputModel>): SaveFrequentCompanionCloudRequest {
        // These are hard casts on the lookup result, so they throw if a field is missing or has
        // another model type. The list must come from mapCompanionModelToForm or have the same
        // shape.
        val title = (formModel.getInputModelOf(SecurityFields.TITLE.fieldName) as FormInputModel.InputRadioSelectionModel).value
        val frequentFlyerCompanySelected =
            (formModel.getInputModelOf(SecurityFields.FREQUENT_FLYER_COMPANY.fieldName) as FormInputModel.InputCustomPickerModel.Generic).selectedItem
        val frequentFlyerIataCode = frequentFlyerCompanySelected?.id
        val frequentFlyerNumber = formModel.getInputModelOf(SecurityFields.FREQUENT_FLYER_NUMBER.fieldName)?.value

        // Only null is checked. An empty frequent flyer number therefore still counts as a
        // cardholder as long as an airline is selected.
        val isFrequentCardHolder = frequentFlyerIataCode != null && frequentFlyerNumber != null

        val birthdateModel = formModel.getInputModelOf(SecurityFields.BIRTH_DATE.fieldName) as FormInputModel.InputCustomPickerModel.Date
        // With no picked date, today's date is sent as the birthdate.
        val birthdate = birthdateModel.selectedLocalDate ?: LocalDate.now()
        val documentNumber = formModel.getInputModelOf(SecurityFields.NUM_DOC.fieldName)?.value ?: ""
        val documentTypeModel =
            formModel.getInputModelOf(SecurityFields.DOC_TYPE.fieldName) as FormInputModel.InputCustomPickerModel.Document.CommonDocument

        // The value is uppercased after the when, so a passport is sent as "PASSPORT". Every other
        // selection is sent as "DNI", including NONE and no selection.
        val documentType = when (documentTypeModel.selectedItem?.id) {
            "PSPT" -> {
                PASSPORT_DOC_CODE
            }
            else -> {
                "DNI"
            }
        }.uppercase()

        val middleName = formModel.getInputModelOf(SecurityFields.SURNAME.fieldName)?.value.orEmpty()
        // This turns the "0"/"1" radio value into a title string. Any other value gives an empty
        // gender.
        val gender = when (title) {
            "0" -> "Mr"
            "1" -> "Mrs"
            else -> ""
        }

        // The same two null checks as isFrequentCardHolder, so the flag is true exactly when this
        // nested request is built.
        val saveFrequentCompanionCloudFrequentFlyer = if (frequentFlyerIataCode == null || frequentFlyerNumber == null) {
            null
        } else {
            SaveFrequentCompanionCloudRequest.LoyaltyCardholderRequest(
                programme_identifier = frequentFlyerIataCode,
                member_identifier = frequentFlyerNumber,
            )
        }

        val fullName = formModel.getInputModelOf(SecurityFields.NAME.fieldName)?.value.orEmpty()
        val relationshipModel =
            formModel.getInputModelOf(SecurityFields.RELATIONSHIP.fieldName) as FormInputModel.InputCustomPickerModel.Generic

        // The selected option id is matched back to its enum by name, which gives null when
        // nothing is selected. isFemale is true only for the "1" (Mrs) title.
        val relation = Relationships.getValueForRequest(
            value = Relationships.entries.firstOrNull { it.name == relationshipModel.selectedItem?.id },
            isFemale = title == "1"
        )

        // A blank second surname is turned into null instead of an empty string.
        val middleLastName = formModel.getInputModelOf(SecurityFields.LAST_SURNAME.fieldName)?.value.orEmpty().ifEmpty { null }

        return SaveFrequentCompanionCloudRequest(
            birthdate = birthdate,
            document_number = documentNumber,
            document_type = documentType,
            first_surname = middleName,
            gender = gender,
            is_loyalty_cardholder = isFrequentCardHolder,
            loyalty_cardholder = saveFrequentCompanionCloudFrequentFlyer,
            name = fullName,
            relationship = relation,
            second_surname = middleLastName
        )
    }
}
