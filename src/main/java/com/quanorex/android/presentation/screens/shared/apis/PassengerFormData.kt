/*
 * Holds one passenger's security data next to the list of form inputs built for it, and reads
 * answers back out of that list by SecurityFields field name. Validation and every lookup go
 * through the list extension helpers, so results always reflect the inputs currently held. Both
 * properties are mutable and can be swapped in place. Country answers are held as display
 * descriptions and turned into codes by matching a caller-supplied country list.
 */
package com.quanorex.android.presentation.screens.shared.apis

import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.getInputModelOf
import com.quanorex.android.common.core_ui.components.forms.getValueNotEmptyOf
import com.quanorex.android.common.core_ui.components.forms.getValueOf
import com.quanorex.android.common.core_ui.components.forms.isValid
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import java.time.LocalDate
import java.time.Period

data class PassengerFormData(
    var securityData: PassengerSecurityData? = null,
    var formModel: List<FormInputModel> = listOf(),
) {

    /**
     * Only when both properties are unset does this skip the inputs' own validation.
     */
    fun isFormValid(): Boolean {
        // Default value when the form is empty
        if (securityData == null && formModel.isEmpty()) return true

        return formModel.isValid()
    }

    fun getFullName(): String {
        // The surname helper adds its own leading space, so "Ana" and "Lopez" give "Ana Lopez",
        // and a missing surname leaves just the name.
        return (getName() + getSurnameName())
    }

    private fun getName(): String {
        return formModel.getValueNotEmptyOf(SecurityFields.NAME.fieldName) ?: ""
    }

    private fun getSurnameName(): String {
        return formModel.getValueNotEmptyOf(
            SecurityFields.SURNAME.fieldName,
        )?.let { " $it" } ?: ""
    }

    fun getDestinationCountryRequiredAndCompleted(): String? {
        // Returns the destination country only when that field holds a non-empty value, so a null
        // here means it is absent or blank.
        return formModel.getValueNotEmptyOf(SecurityFields.DESTINATION_COUNTRY.fieldName)
    }

    fun hasDestinationCountryRequiredAndCompleted(): Boolean {
        return getDestinationCountryRequiredAndCompleted() != null
    }

    fun getInputModelForDestinationState(): FormInputModel? {
        return formModel.getInputModelOf(SecurityFields.DESTINATION_STATE.fieldName)
    }

    fun getMandatoryDocTypeCompleted(grouping: Int?): String? {
        // The grouping selects which document's field to read when the form holds several document
        // groups.
        val field = formModel.getInputModelOf(SecurityFields.DOC_TYPE.fieldName, grouping)
        // Safe cast: a missing field, a non-document picker or no selection all yield null.
        return (field as? FormInputModel.InputCustomPickerModel.Document)?.selectedItem?.id
    }

    fun getMandatoryDocCountryCompleted(grouping: Int?, countries: List<Country>): String? {

        val country = formModel.getValueOf(
            SecurityFields.CNTRY_DOC.fieldName,
            grouping,
        )

        // Matches on the display description, not the code; with no matching country the result is
        // null.
        return countries.find { it.description == country }?.code
    }

    fun getNationalityCode(grouping: Int? = null): String? {
        val field = formModel.getInputModelOf(SecurityFields.NATIONALITY.fieldName, grouping)
        // Requires the nationality field to be a Generic picker; any other or missing field makes
        // this cast throw.
        return (field as FormInputModel.InputCustomPickerModel.Generic).selectedItem?.id
    }

    fun getNationalityCompleted(): String? {
        return formModel.getValueOf(
            SecurityFields.NATIONALITY.fieldName,
        )
    }

    fun getHomeCountryCodeCompleted(countries: List<Country>): String? {
        val description =
            formModel.getValueOf(
                SecurityFields.HOME_COUNTRY.fieldName,
            )
        // Takes the first country whose description equals the stored answer, so duplicate
        // descriptions resolve to the earliest entry.
        return countries.firstOrNull { it.description == description }?.code
    }

    fun getNationalityCodeCompleted(countries: List<Country>): String? {
        val description =
            formModel.getValueOf(
                SecurityFields.NATIONALITY.fieldName,
            )
        return countries.firstOrNull { it.description == description }?.code
    }

    fun getAge(): String? {
        // Counts whole years between the picked birth date and today's date from the system clock;
        // one day before the birthday still gives the previous age. Null if no date picker or no
        // date is selected.
        return (formModel.getInputModelOf(SecurityFields.BIRTH_DATE.fieldName) as? FormInputModel.InputCustomPickerModel.Date)?.selectedLocalDate?.let {
            Period.between(it, LocalDate.now()).years.toString()
        }
    }
}
