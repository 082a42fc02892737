/*
 * Builds the personal-information screen's view model from the presenter state and a validation
 * result. build first copies the presenter's dirty flag into the isDirty field, which the text and
 * picker helpers then read, so that assignment must come before any field is built. Which fields
 * are shown or enabled depends on userStorageService: isIBZero() and the loyalty card's isKid()
 * flag. Date strings are parsed with Joda-Time patterns, and the picker limits are computed from
 * today's date at build time.
 */
package com.quanorex.user.personalInfo.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.utils.StringUtils
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.ui.viewModels.DateFieldViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.DateFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.GenderFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.personalInfo.logic.PersonalInfoPresenterState
import com.quanorex.user.personalInfo.ui.PersonalInfoViewController
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import javax.inject.Inject

class PersonalInfoViewModelBuilder @Inject constructor(
        private val localizationUtils: LocalizationUtils,
        private val dateUtils: DateUtils,
        private val userState: UserState,
        private val userStorageService: UserStorageService
) {

    /**
     * Shared between build and the helpers: build sets it, and getTextViewModel and both pickers
     * pass it to setDirty. The date fields never read it. buildChildrenBirthdays does not set it,
     * so it keeps the value from the last build.
     */
    private var isDirty: Boolean = false

    fun build(
            presenterState: PersonalInfoPresenterState,
            validation: ValidationResult<PersonalInfoViewController.Id> = ValidationResult(setOf(), setOf())
    ): PersonalInfoViewModel {
        // Must run first, because the constructor arguments below are evaluated in order and
        // several of them read isDirty.
        isDirty = presenterState.isDirty
        // Arguments are positional, so their order must match the PersonalInfoViewModel
        // constructor. NAME and SURNAME1 are editable only when isIBZero() is true, while the
        // document type and number are hidden in that same case. A last name that
        // StringUtils.isEmail accepts is shown as an empty field.
        return PersonalInfoViewModel(
                getTextViewModel(PersonalInfoViewController.Id.NAME, presenterState.name, validation, 20, enabled = userStorageService.isIBZero()),
                getTextViewModel(PersonalInfoViewController.Id.SURNAME1, if (StringUtils.isEmail(presenterState.lastname)) "" else presenterState.lastname, validation, 20, enabled = userStorageService.isIBZero()),

                getTypeDocumentPickerField(presenterState.typeDocument, presenterState, hide = userStorageService.isIBZero()),
                getTextViewModel(PersonalInfoViewController.Id.DOCUMENT_NUMBER, presenterState.documentNumber.orEmpty(), validation, 12, hide = userStorageService.isIBZero()),
                GenderFieldViewModelBuilder("GENDER")
                        .setValue(presenterState.gender.booleanValue())
                        .setVisible(true)
                        .build(),
                getDatePickerField(PersonalInfoViewController.Id.BIRTH_DATE, presenterState.birthDate, validation),
                getChildCountPickerField(presenterState.childCount, userStorageService.getUserLoyaltyCard()?.isKid() ?: false),
                buildChildrenBirthdays(
                        presenterState.childCount.toInt(),
                        presenterState.childBirthdays,
                        validation
                ),
                BottomControlsViewModel(
                        FieldViewModel(
                                "update",
                                localizationUtils.get(R.string.button_update),
                                R.drawable.ic_refresh,
                                enabled = true,
                                visible = true,
                                valid = true,
                                dirty = false
                        ),
                        null,
                        null
                )
        )
    }

    /**
     * Validity comes from validation.isValid(id). The erase icon is shown exactly when the field
     * is enabled. maxLenght defaults to 0 when a caller leaves it out.
     */
    private fun getTextViewModel(
            id: PersonalInfoViewController.Id,
            value: String,
            validation: ValidationResult<PersonalInfoViewController.Id>,
            maxLenght: Int = 0,
            hide : Boolean = false,
            enabled :Boolean = true
    ) = TextFieldViewModelBuilder(id.name)
            .setHint(getHintFromId(id))
            .setValue(value)
            .setValid(validation.isValid(id))
            .setDirty(isDirty)
            .setVisible(!hide)
            .setEnabled(enabled)
            .setEraseIcon(enabled)
            .setLength(maxLenght)
            .build()


    /**
     * The when has no else branch, so as an expression it must cover every Id value to compile.
     * Adding a new Id therefore needs a hint here.
     */
    private fun getHintFromId(id: PersonalInfoViewController.Id) = when (id) {
        PersonalInfoViewController.Id.NAME -> localizationUtils.get(R.string.hint_name)
        PersonalInfoViewController.Id.SURNAME1 -> localizationUtils.get(R.string.hint_first_surname)
        PersonalInfoViewController.Id.TYPE_DOCUMENT -> localizationUtils.get(R.string.hint_document_type)
        PersonalInfoViewController.Id.DOCUMENT_NUMBER -> localizationUtils.get(R.string.hint_document_number)
        PersonalInfoViewController.Id.GENDER -> localizationUtils.get(R.string.hint_gender)
        PersonalInfoViewController.Id.BIRTH_DATE -> localizationUtils.get(R.string.hint_birth_date)
        PersonalInfoViewController.Id.CHILD_COUNT -> localizationUtils.get(R.string.label_num_children)
        // The five child hints share one string and replace its {{num}} placeholder. For example,
        // CHILD_BIRTHDAY3 gets the text with "3" in place of {{num}}.
        PersonalInfoViewController.Id.CHILD_BIRTHDAY1 -> localizationUtils.get(R.string.hint_birthday_child_number).replace("{{num}}", "1")
        PersonalInfoViewController.Id.CHILD_BIRTHDAY2 -> localizationUtils.get(R.string.hint_birthday_child_number).replace("{{num}}", "2")
        PersonalInfoViewController.Id.CHILD_BIRTHDAY3 -> localizationUtils.get(R.string.hint_birthday_child_number).replace("{{num}}", "3")
        PersonalInfoViewController.Id.CHILD_BIRTHDAY4 -> localizationUtils.get(R.string.hint_birthday_child_number).replace("{{num}}", "4")
        PersonalInfoViewController.Id.CHILD_BIRTHDAY5 -> localizationUtils.get(R.string.hint_birthday_child_number).replace("{{num}}", "5")
    }

    private fun getDatePickerField(
            id: PersonalInfoViewController.Id,
            date: String?,
            validation: ValidationResult<PersonalInfoViewController.Id>,
            visible: Boolean = true
    ): DateFieldViewModel {
        // A missing loyalty card counts as not a kid.
        val isKid: Boolean = userStorageService.getUserLoyaltyCard()?.isKid() ?: false
        val isNotTitleDate: Boolean = id != PersonalInfoViewController.Id.BIRTH_DATE
        // Limits depend on isKid and on whether this is BIRTH_DATE. For BIRTH_DATE and a non-kid:
        // minimum today−100y, maximum today−18y, default today−18y. For BIRTH_DATE and a kid:
        // minimum today−18y, maximum and default today−2y. For a child birthday and a non-kid:
        // minimum today−100y, maximum yesterday, default today−2y.
        val dateFieldViewModel = DateFieldViewModelBuilder(id.name)
                .setHint(getHintFromId(id))
                .setValid(validation.isValid(id))
                .setMaxDate(if (isKid) LocalDate().minusYears(2) else if (isNotTitleDate) LocalDate().minusDays(1) else LocalDate().minusYears(18))
                .setMinDate(if (isKid && !isNotTitleDate) LocalDate().minusYears(18) else LocalDate().minusYears(100))
                .setDefaultDate(if (isKid || isNotTitleDate) LocalDate().minusYears(2) else LocalDate().minusYears(18))
                .setVisible(visible)

        // A null, empty or literal "null" string leaves the field without a value or label. The
        // builder still produces the field with its hint and limits.
        if (date != null && date != "null" && date != "") {
            // Dispatches on the enum name string, so renaming an Id constant silently skips
            // parsing for it.
            when (id.name) {
                "CHILD_BIRTHDAY1", "CHILD_BIRTHDAY2",
                "CHILD_BIRTHDAY3", "CHILD_BIRTHDAY4", "CHILD_BIRTHDAY5" -> {
                    // Children birthdays may come with or without separators
                    val dateTimeFormatterFrom = if (date.contains("-")) DateTimeFormat.forPattern("yyyy-MM-dd") else DateTimeFormat.forPattern("yyyyMMdd")
                    // A string that does not fit the chosen pattern makes LocalDate.parse throw.
                    // Nothing here catches that, so it propagates out of build.
                    dateFieldViewModel.setValue(LocalDate.parse(date, dateTimeFormatterFrom))
                    dateFieldViewModel.setDateLabel(dateUtils.getFullDateRegionDependent(LocalDate.parse(date, dateTimeFormatterFrom)))
                }
                "BIRTH_DATE" -> {
                    // The user's own birth date is only accepted with dashes, for example
                    // "1990-04-12". Unlike the child dates, the compact form is not accepted here.
                    val dateTimeFormatterFrom = DateTimeFormat.forPattern("yyyy-MM-dd")
                    dateFieldViewModel.setValue(LocalDate.parse(date, dateTimeFormatterFrom))
                    dateFieldViewModel.setDateLabel(dateUtils.getFullDateRegionDependent(LocalDate.parse(date, dateTimeFormatterFrom)))
                }
            }
        }

        return dateFieldViewModel.build()
    }

    /**
     * Public, and always returns five fields, hidden or not, so the view can bind by position.
     * Field i is visible only when childCount > i and the user is not a kid. For example,
     * childCount 2 shows CHILD_BIRTHDAY1 and CHILD_BIRTHDAY2 and hides the other three. Indices
     * 0–4 are read directly from childrenBirthdays whenever the list is non-null. If the list
     * itself is null, every field is left empty.
     */
    fun buildChildrenBirthdays(
            childCount: Int,
            childrenBirthdays: List<String?>?,
            validation: ValidationResult<PersonalInfoViewController.Id>
    ) : List<DateFieldViewModel>{
        val isKid = userStorageService.getUserLoyaltyCard()?.isKid() ?: false
        return listOf(
                getDatePickerField(
                        PersonalInfoViewController.Id.CHILD_BIRTHDAY1,
                        childrenBirthdays?.get(0),
                        validation,
                        childCount > 0 && !isKid),
                getDatePickerField(
                        PersonalInfoViewController.Id.CHILD_BIRTHDAY2,
                        childrenBirthdays?.get(1),
                        validation,
                        childCount > 1 && !isKid),
                getDatePickerField(
                        PersonalInfoViewController.Id.CHILD_BIRTHDAY3,
                        childrenBirthdays?.get(2),
                        validation,
                        childCount > 2 && !isKid),
                getDatePickerField(
                        PersonalInfoViewController.Id.CHILD_BIRTHDAY4,
                        childrenBirthdays?.get(3),
                        validation,
                        childCount > 3 && !isKid),
                getDatePickerField(
                        PersonalInfoViewController.Id.CHILD_BIRTHDAY5,
                        childrenBirthdays?.get(4),
                        validation,
                        childCount > 4 && !isKid)
        )
    }

    /**
     * Offers the fixed choices 0–5 as pickers, with id, value and label all equal to the digit. A
     * value outside that set matches nothing, so no option is selected. The caller hides the
     * picker for kid loyalty cards.
     */
    private fun getChildCountPickerField(
            value: String,
            hide : Boolean = false
    ): PickerFieldViewModel {
        val children = listOf("0", "1", "2", "3", "4", "5")

        val valueList = children.map { PickerSelectable(it, it, it) }

        return PickerFieldViewModelBuilder("CHILD_COUNT")
                .setHint(getHintFromId(PersonalInfoViewController.Id.CHILD_COUNT))
                .setValue(valueList.firstOrNull { it.id == value })
                .setValueList(valueList)
                .setVisible(!hide)
                .setEnabled(true)
                .setValid(true)
                .setDirty(isDirty)
                .build()
    }

    /**
     * Offers two fixed codes, each labelled through presenterState.getLabelType.
     */
    private fun getTypeDocumentPickerField(
            value: String?,
            presenterState: PersonalInfoPresenterState,
            hide : Boolean = false
    ): PickerFieldViewModel {
        val children = listOf("02", "05")

        val valueList = children.map { PickerSelectable(it, it, presenterState.getLabelType(localizationUtils, it)) }

        return PickerFieldViewModelBuilder("TYPE_DOCUMENT")
                .setHint(getHintFromId(PersonalInfoViewController.Id.TYPE_DOCUMENT))
                // Matches either the code itself or the code resolved from its label
                .setValue(valueList.firstOrNull {
                    // A direct code match wins. Otherwise the incoming value is treated as a
                    // label: it is lowercased and mapped back to a code through
                    // getCodeFromLabelService, and a null value is sent as "".
                    if (it.id == value) {
                        true
                    } else {
                        presenterState.getCodeFromLabelService(value?.lowercase() ?: "") == it.id
                    }
                })
                .setValueList(valueList)
                .setVisible(!hide)
                .setEnabled(true)
                .setValid(true)
                .setDirty(isDirty)
                .build()
    }

    /**
     * Maps the document codes "4", "6" and "10" to false. Every other value, including null, gives
     * true.
     */
    private fun isEditable(typeDocument: String?) = when (typeDocument) {
        "4" -> false
        "6" -> false
        "10" -> false
        else -> true
    }

}
