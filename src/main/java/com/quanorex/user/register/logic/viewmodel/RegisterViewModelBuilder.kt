/*
 * Turns the registration presenter state, the user's loaded reference lists and a validation
 * result into one RegisterViewModel made of per-field view models. The build method first copies
 * the presenter's dirty flag into a field. Each private helper then maps one form field through a
 * core builder, setting its value, validity, visibility and the dirty flag. Picker helpers wrap
 * reference entities in PickerSelectable and preselect the entry whose code equals the stored
 * value. The chosen country code decides whether the free-text region or the state picker is
 * shown.
 */
package com.quanorex.user.register.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.loc.responses.entities.DocumentType
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.loc.responses.entities.State
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.DateFieldViewModel
import com.quanorex.core.ui.viewModels.GenderFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.CheckboxFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.DateFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.GenderFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.register.logic.RegisterPresenterState
import com.quanorex.user.register.ui.RegisterViewController.Id
import javax.inject.Inject
import org.joda.time.LocalDate

/**
 * The injected localizationUtils is used only to resolve the hint text for the two checkbox
 * fields.
 */
class RegisterViewModelBuilder @Inject constructor(val localizationUtils: LocalizationUtils) {
    /**
     * State shared by every helper and overwritten at the start of each build call. Helpers that
     * read it rely on build having set it first. The gender and date helpers never pass it on.
     */
    private var isDirty: Boolean = false

    fun build(
        presenterState: RegisterPresenterState, userState: UserState,
        validation: ValidationResult<Id> = ValidationResult(setOf(), setOf())
    ): RegisterViewModel {
        // This must come before any helper call, because text, picker and checkbox helpers read
        // isDirty when they build their fields.
        isDirty = presenterState.isDirty
        // Countries whose address uses a state picker instead of a free-text region
        val countriesWithState = listOf("ES", "US", "CA", "AR", "BR")
        // A null country is also not in the list, so it counts as other. For example, "US" gives
        // false, which hides the region field and shows the state picker. "FR" or null gives true,
        // which shows the region field and hides the state picker.
        val isOtherCountry = presenterState.country !in countriesWithState
        val name = getTextViewModel(Id.NAME, presenterState.name, validation)
        val surname1 = getTextViewModel(Id.SURNAME1, presenterState.surname1, validation)
        val surname2 = getTextViewModel(Id.SURNAME2, presenterState.surname2, validation)
        // The string template turns a null docType into the text "null", so nothing is preselected
        // unless some code equals that text. documentTypes must already be loaded, or the !!
        // throws a NullPointerException.
        val doctype = getDocumentTypePickerField(
            "${presenterState.docType}", userState.documentTypes!!.toList(),
            validation.isValid(Id.DOCTYPE)
        )
        val docnum = getTextViewModel(Id.DOCNUM, presenterState.docNumber, validation)
        val birthdate = getDatePickerField(Id.BIRTHDATE, presenterState.birthDate, validation)
        // Nationality and country share the same countries list and the same helper. Only the Id
        // used for the validity lookup differs.
        val nationality = getCountryPickerField(
            Id.NATIONALITY, presenterState.nationality, userState.countries!!.toList(),
            validation
        )
        val gender = getGenderViewModel(Id.GENDER, presenterState.gender)
        val address = getTextViewModel(Id.ADDRESS, presenterState.street, validation)
        val number = getTextViewModel(Id.NUMBER, presenterState.number, validation)
        val floor = getTextViewModel(Id.FLOOR, presenterState.floor, validation)
        val zipCode = getTextViewModel(Id.ZIPCODE, presenterState.zipCode, validation)
        val city = getTextViewModel(Id.CITY, presenterState.city, validation)
        val region = getTextViewModel(Id.REGION, presenterState.region, validation, notViewable = !isOtherCountry)
        // States are looked up by the current country code. A country with no entry yields an
        // empty list, so the picker has no options and no selection.
        val states = getStatesPickerField(
            presenterState.state, userState.states[presenterState.country]?.toList().orEmpty(),
            validation.isValid(Id.STATE), isOtherCountry
        )
        val country = getCountryPickerField(
            Id.COUNTRY, presenterState.country, userState.countries!!.toList(),
            validation
        )
        val email = getTextViewModel(Id.EMAIL, presenterState.email, validation)
        // phoneCodes must be loaded, or the !! throws before the model is returned.
        val phoneCode = getPhoneCodePickerField(
            presenterState.phoneCode, userState.phoneCodes!!.toList(),
            validation.isValid(Id.PHONE_CODE)
        )
        val phone = getTextViewModel(Id.PHONE, presenterState.phone, validation)
        val pin = getTextViewModel(Id.PIN, presenterState.pin, validation)
        // The checkbox value is the presenter's rejected-newsletter flag, so a checked box
        // reflects that flag being true.
        val newsletter = getCheckboxViewModel(Id.NEWSLETTER, presenterState.rejectedNewsletter, validation)
        val terms = getCheckboxViewModel(Id.TERMS, presenterState.acceptedTerms, validation)
        return RegisterViewModel(
            name, surname1, surname2, doctype, docnum, birthdate, nationality, gender,
            address, number, floor, zipCode, city, region, states, country, email, phoneCode, phone,
            pin, newsletter, terms
        )
    }

    /**
     * Gender is always visible and enabled. Unlike the other fields, it gets no validity or dirty
     * flag.
     */
    private fun getGenderViewModel(id: Id, value: Boolean?): GenderFieldViewModel {
        return GenderFieldViewModelBuilder(id = id.name).setValue(value).setVisible(true).setEnabled(true).build()
    }

    private fun getPhoneCodePickerField(
        value: String?, valueList: List<PhoneCode>,
        valid: Boolean, notViewable: Boolean = false
    ): PickerFieldViewModel {
        // The entity's code is the PickerSelectable id that the firstOrNull match below compares
        // against the stored value. A value with no matching code leaves the picker unselected.
        val picker = valueList.map { PickerSelectable(it.code, it, it.description) }
        // The builder id is a fixed string here rather than taken from an Id, and the same holds
        // for the other picker helpers.
        return PickerFieldViewModelBuilder("PHONE_CODE")
            .setValue(picker.firstOrNull { it.id == value })
            .setValueList(picker).setVisible(!notViewable)
            .setEnabled(true).setValid(valid)
            .setDirty(isDirty).build()
    }

    private fun getDocumentTypePickerField(
        value: String?,
        valueList: List<DocumentType>, valid: Boolean, notViewable: Boolean = false
    ): PickerFieldViewModel {
        val picker = valueList.map { PickerSelectable(it.code, it, it.description) }
        val text = "DOCTYPE"
        return PickerFieldViewModelBuilder(text).setValue(picker.firstOrNull { it.id == value })
            .setValueList(picker).setVisible(!notViewable)
            .setEnabled(true).setValid(valid)
            .setDirty(isDirty).build()
    }

    private fun getStatesPickerField(
        value: String?,
        valueList: List<State>,
        valid: Boolean, notViewable: Boolean = false
    ): PickerFieldViewModel {
        // State code and description may be null. orEmpty turns them into empty strings, so the
        // picker never gets a null id or label.
        val picker = valueList.map { PickerSelectable(it.code.orEmpty(), it, it.description.orEmpty()) }
        val text = "STATE"
        return PickerFieldViewModelBuilder(text).setValue(picker.firstOrNull { it.id == value })
            .setValueList(picker).setVisible(!notViewable)
            .setEnabled(true).setValid(valid)
            .setDirty(isDirty).build()
    }

    private fun getCountryPickerField(
        id: Id, value: String?,
        valueList: List<Country>, validation: ValidationResult<Id>,
        notViewable: Boolean = false
    ): PickerFieldViewModel {
        val picker = valueList.map { PickerSelectable(it.code, it, it.description) }
        // Both the nationality and country pickers get the builder id "COUNTRY". Only their
        // validity, read through the passed id, tells them apart.
        val text = "COUNTRY"
        return PickerFieldViewModelBuilder(text).setValue(picker.firstOrNull { it.id == value })
            .setValueList(picker).setVisible(!notViewable)
            .setEnabled(true).setValid(validation.isValid(id))
            .setDirty(isDirty).build()
    }

    private fun getDatePickerField(id: Id, date: LocalDate?, validation: ValidationResult<Id>): DateFieldViewModel {
        // The limits are recomputed from today on every call. The selectable range runs from 100
        // years ago up to 2 years ago, and the default date is that same upper limit.
        val maxDate = LocalDate.now().minusYears(2)
        val minDate = LocalDate.now().minusYears(100)
        val defaultDate = LocalDate.now().minusYears(2)
        val builder = DateFieldViewModelBuilder(id.name).setEnabled(true).setValid(validation.isValid(id)).setMaxDate(maxDate).setMinDate(minDate).setDefaultDate(defaultDate)
        // The value is set only when a date exists; otherwise the builder is left without one.
        date?.let { builder.setValue(it) }
        return builder.build()
    }

    /**
     * The checkbox state is passed through setValue, and the hint comes from the per-id
     * localized label.
     */
    private fun getCheckboxViewModel(
        id: Id, value: Boolean, validation: ValidationResult<Id>
    ): CheckboxFieldViewModel = CheckboxFieldViewModelBuilder(id.name).setHint(getCheckboxTextById(id)).setValid(validation.isValid(id)).setValue(value).setEnabled(true).setVisible(true).setDirty(isDirty).build()

    @Suppress("IMPLICIT_CAST_TO_ANY")
    private fun getCheckboxTextById(id: Id): String? = when (id) {
        Id.NEWSLETTER ->
            localizationUtils.get(R.string.label_newsletter_agreement_gdpr)
        Id.TERMS ->
            localizationUtils.get(R.string.label_register_terms_and_conditions)
        else -> null
    }

    /**
     * Every text field is enabled and shows an erase icon. The notViewable flag only controls
     * visibility, as with region, which is hidden for the countries that use a state picker.
     */
    private fun getTextViewModel(
        id: Id,
        value: String?,
        validation: ValidationResult<Id>,
        notViewable: Boolean = false
    ): TextFieldViewModel = TextFieldViewModelBuilder(id.name).setValue(value).setValid(validation.isValid(id)).setDirty(isDirty).setVisible(!notViewable).setEnabled(true).setEraseIcon(true).build()
}
