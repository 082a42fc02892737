/*
 * Builds the personal-details form from a PersonalDataModel, validates the edited form, and turns
 * it back into a save request with a changed-or-not flag. buildForm creates field models keyed by
 * string ids. validateData maps over that list by id and attaches a validation result to each
 * field. createPersonalDataRequest reads values back by the same ids and compares them with the
 * original data. The isIbZero flag decides whether name and surname can be edited and whether the
 * document fields are shown, validated and sent, so ids and field types must stay the same in all
 * three methods.
 */
package com.quanorex.android.features.user.features.personalinformation.subscreens.personal

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.toStringFormatRegionDepended
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputCustomPickerModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputRadioSelectionModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputTextModel
import com.quanorex.android.common.core_ui.components.forms.getInputModelOf
import com.quanorex.android.common.core_ui.components.forms.getValueOf
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.UiText.StringResource
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.domain.user.companions.entities.Gender
import com.quanorex.android.domain.user.profile.entities.PersonalDataModel
import com.quanorex.android.domain.user.profile.usecase.SavePersonalDataUseCase
import java.time.LocalDate
import javax.inject.Inject

/**
 * Stateless apart from the injected ValidationUtils, which every per-field check in validateData
 * goes through.
 */
class PersonalDetailsUiMapper @Inject constructor(
    private val validationUtils: ValidationUtils,
) {

    /**
     * Returns six fields in a fixed order: name, surname, document type, document number, birth
     * date, gender. Name and surname are enabled only for IB Zero users, and the two document
     * fields are hidden for them.
     */
    fun buildForm(data: PersonalDataModel): List<FormInputModel> {
        // Missing personalDetails counts as not IB Zero.
        val isIbz = data.personalDetails?.isIbZero() == true
        val listDocTypes = getDocumentTypes()
        // Maps the stored type onto the option list: PSPT picks the last option and both
        // SPANISH_DNI and DNI pick the first, which relies on getDocumentTypes listing DNI before
        // PSPT. Any other value leaves the picker empty, and validateData then marks it
        // EmptyValue.
        val documentType = when (data.personalDetails?.documentType) {
            PSPT -> listDocTypes.lastOrNull()
            SPANISH_DNI, DNI -> listDocTypes.firstOrNull()
            else -> null
        }

        // Birth date bounds depend on isKid. A kid must be between 2 and 18 years old, meaning a
        // date between now minus 18 years and now minus 2 years. Anyone else must be between 18
        // and 100 years old.
        return listOf(
            InputTextModel(
                id = "NAME",
                value = data.personalDetails?.name.orEmpty(),
                hint = StringResource(R.string.hint_name),
                enabled = isIbz
            ),

            InputTextModel(
                id = "SURNAME",
                value = data.personalDetails?.surnames.orEmpty(),
                hint = StringResource(R.string.hint_surname),
                enabled = isIbz
            ),

            InputCustomPickerModel.Document.CommonDocument(
                id = "DOC_TYPE",
                showFormModel = !isIbz,
                hint = StringResource(R.string.hint_document_type),
                selectedItem = documentType,
                options = listDocTypes
            ),

            InputTextModel(
                id = "NUM_DOC",
                value = data.personalDetails?.documentNumber.orEmpty(),
                hint = StringResource(R.string.hint_document_number),
                showFormModel = !isIbz
            ),

            InputCustomPickerModel.Date(
                id = "BIRTH_DATE",
                value = data.personalDetails?.birthdate?.toStringFormatRegionDepended().orEmpty(),
                hint = StringResource(R.string.hint_birth_date),
                selectedLocalDate = data.personalDetails?.birthdate,
                maxDate = if(data.personalDetails?.isKid == true) LocalDate.now().minusYears(2) else LocalDate.now().minusYears(18),
                minDate = if(data.personalDetails?.isKid == true) LocalDate.now().minusYears(18) else LocalDate.now().minusYears(100)
            ),

            // "1" is female, "0" is male (see getGenderOptions)
            InputRadioSelectionModel(
                id = SecurityFields.GENDER.fieldName,
                hint = StringResource(R.string.hint_gender),
                value = if(Gender.valueFromPersonalInfo(data.personalDetails?.gender) == Gender.FEMALE) "1" else "0",
                options = getGenderOptions()
            )
        )
    }

    /**
     * The ids "0" and "1" are the values buildForm writes and createPersonalDataRequest reads back
     * as "MAN" and "WOMAN", so they must not change.
     */
    private fun getGenderOptions() = listOf(
        InputRadioSelectionModel.OptionItem(
            id = "0",
            value = UiText.StringResource(R.string.option_male),
        ),
        InputRadioSelectionModel.OptionItem(
            id = "1",
            value = UiText.StringResource(R.string.option_female)
        )
    )

    /**
     * Order matters because buildForm chooses the selected option by first or last position.
     */
    private fun getDocumentTypes(): List<OptionItem> = listOf(
        OptionItem(
            id = DNI,
            description = UiText.StringResource(R.string.label_dni)
        ),
        OptionItem(
            id = PSPT,
            description = UiText.StringResource(R.string.zenmeto_id_passport)
        ),
    )

    /**
     * Returns a new list in the same order with each known field copied with its validation, and
     * leaves unknown ids untouched. Each branch casts by id, so a field whose model type does not
     * match its id throws. isIbZero must agree with the flag buildForm used.
     */
    fun validateData(formModel: List<FormInputModel>, isIbZero: Boolean): List<FormInputModel> = formModel.map {
        when (it.id) {
            "NAME" -> {
                with(it as InputTextModel) { copy(validation = validationUtils.validateEmpty(value)) }
            }

            "SURNAME" -> {
                with(it as InputTextModel) { copy(validation = validationUtils.validateEmpty(value)) }
            }

            "DOC_TYPE" -> {
                // IB Zero users never see the document fields, so those fields are passed through
                // without validation.
                if (!isIbZero) {
                    val typeOfDocSelected = it as InputCustomPickerModel.Document.CommonDocument
                    // Only checks that some option is selected, not which one.
                    with(typeOfDocSelected) { copy(validation = if (typeOfDocSelected.selectedItem != null) Validation.SuccessFullValidation else Validation.EmptyValue) }
                }
                else it
            }

            "NUM_DOC" -> {
                if (!isIbZero) {
                    // The document type is read from the incoming formModel, not from the list
                    // being mapped, so the result does not depend on the order of the fields.
                    val typeOfDocSelected =
                        formModel.getInputModelOf(SecurityFields.DOC_TYPE.fieldName) as InputCustomPickerModel.Document.CommonDocument
                    validateDocumentNumber(it as InputTextModel, typeOfDocSelected)
                }
                else it
            }

            "BIRTH_DATE" -> {
                with(it as InputCustomPickerModel.Date) { copy(validation = validationUtils.validateEmpty(value)) }
            }

            SecurityFields.GENDER.fieldName -> {
                with(it as InputRadioSelectionModel) { copy(validation = validationUtils.validateEmpty(value)) }
            }
            else -> it
        }
    }

    /**
     * The chosen option id picks the rule: passport format, DNI/NIE format, or a generic empty and
     * special-character check when nothing is selected.
     */
    private fun validateDocumentNumber(
        inputModel: InputTextModel,
        typeOfDocSelected: InputCustomPickerModel.Document.CommonDocument
    ): InputTextModel = with(inputModel) {
        when (typeOfDocSelected.selectedItem?.id) {
            PSPT -> copy(validation = validationUtils.validatePassportNumber(value))
            DNI -> copy(validation = validationUtils.validateDNIOrNIE(value))
            else -> copy(validation = validationUtils.validateEmptyAndSpecialCharacter(value))
        }
    }

    /**
     * Pair this with a form that has already passed validateData, because the casts and lookups
     * here expect the fields that buildForm creates.
     */
    fun createPersonalDataRequest(
        data: PersonalDataModel,
        formModel: List<FormInputModel>,
    ): SavePersonalDataUseCase.Input {
        val isIbZero = data.personalDetails?.isIbZero() == true
        val birthDate = (formModel.getInputModelOf("BIRTH_DATE") as InputCustomPickerModel.Date).selectedLocalDate
        // For IB Zero users both document values are null, so they are left out of the request.
        // For other users, a missing selection becomes an empty string.
        val documentNumber = if(!isIbZero) formModel.getValueOf("NUM_DOC").orEmpty() else null
        val typeDoc = if(!isIbZero) (formModel.getInputModelOf("DOC_TYPE") as InputCustomPickerModel.Document.CommonDocument).selectedItem?.id.orEmpty() else null
        // Any value other than "0", including a missing gender field, yields "WOMAN".
        val gender = if (formModel.getInputModelOf(SecurityFields.GENDER.fieldName)?.value == "0") "MAN" else "WOMAN"
        // Name and surname come from the form only when they were editable, meaning IB Zero.
        // Otherwise the stored values are sent unchanged.
        val name = (if (isIbZero) formModel.getValueOf("NAME") else data.personalDetails?.name).orEmpty()
        val surname = (if (isIbZero) formModel.getValueOf("SURNAME") else data.personalDetails?.surnames).orEmpty()
        val userType = data.personalDetails?.userType.orEmpty()
        val kid = data.personalDetails?.isKid == true

        val request = PersonalDataModel(
            personalDetails = PersonalDataModel.PersonalDetailsModel(
                birthdate = birthDate,
                documentNumber = documentNumber,
                documentType = typeDoc,
                gender = gender,
                name = name,
                surnames = surname,
                userType = userType,
                isKid = kid
            ),
            null,
            null,
            null
        )

        // Document fields only count as changes when the user is not IB Zero
        val isDirty = with(request.personalDetails) {
            // Name, surname and birth date are checked before the isIbZero branch, so a change to
            // any of them marks the request dirty for every user. Example: a non-IB-Zero user who
            // only changes the document number from "X1" to "X2" gets true from the last
            // comparison.
            when {
                this?.name != data.personalDetails?.name -> true
                this?.surnames != data.personalDetails?.surnames -> true
                this?.birthdate != data.personalDetails?.birthdate -> true
                isIbZero -> false
                this?.documentType != data.personalDetails?.documentType -> true
                this?.documentNumber != data.personalDetails?.documentNumber -> true
                else -> false
            }
        }

        return SavePersonalDataUseCase.Input(request, isDirty)
    }

    companion object {
        /**
         * These strings serve both as option ids and as the stored documentType values that
         * buildForm and validateDocumentNumber compare against.
         */
        private const val PSPT = "PASSPORT"
        private const val DNI = "DNI"
        private const val SPANISH_DNI = "SPANISH_DNI"
    }
}
