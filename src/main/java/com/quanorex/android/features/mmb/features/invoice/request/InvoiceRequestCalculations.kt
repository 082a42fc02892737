/*
 * Builds and checks the field lists of an invoice request form as lists of FieldEntry values.
 * Three create functions return new entries with empty values and isValid set to true.
 * updateProvinceWithOptions switches the province entry between a text field and a picker.
 * checkValidations returns a copy of the list with each known field's isValid worked out again.
 * The class keeps no state: each function maps its input to a new list and keeps the entries in
 * the same order.
 */
package com.quanorex.android.features.mmb.features.invoice.request

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.common.utils.validation.getErrorString
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldEntryItem
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldPickerEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.copy
import com.quanorex.android.common.core_ui.components.forms.InvoiceRequest
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.location.State

class InvoiceRequestCalculations {

    /**
     * Entries start as valid with empty values, so no error shows until checkValidations runs.
     * Text entries take their hint as a string resource id.
     */
    fun createInitialPersonFieldEntries(): List<FieldEntry> = listOf(
        FieldEntryItem(
            id = InvoiceRequest.NAME,
            value = "",
            hint = R.string.hint_name,
            isValid = true,
            invalidReason = null,
        ),
        FieldEntryItem(
            id = InvoiceRequest.LAST_NAME,
            value = "",
            hint = R.string.label_surname,
            isValid = true,
            invalidReason = null,
        ),
        FieldEntryItem(
            id = InvoiceRequest.DOCUMENT,
            value = "",
            hint = R.string.label_NIF,
            isValid = true,
            invalidReason = null,
        )
    )

    /**
     * Business fields that sit beside the person fields. Both BUSINESS_NAME and ID are later
     * checked only for being non-empty.
     */
    fun createInitialBusinessFieldEntries(): List<FieldEntry> = listOf(
        FieldEntryItem(
            id = InvoiceRequest.BUSINESS_NAME,
            value = "",
            hint = R.string.label_social_reason,
            isValid = true,
            invalidReason = null,
        ),
        FieldEntryItem(
            id = InvoiceRequest.ID,
            value = "",
            hint = R.string.label_enterprise_id,
            isValid = true,
            invalidReason = null,
        ),
    )

    /**
     * COUNTRY is the only picker here, so its hint is turned into a string through
     * localizationUtils, while the text entries keep resource ids. The countries list is passed as
     * its options unchanged. PROVINCE starts as a text field until updateProvinceWithOptions
     * replaces it.
     */
    fun createCommonInitialFieldEntries(
        localizationUtils: LocalizationUtils,
        countries: List<Country>,
    ): List<FieldEntry> = listOf(
        FieldEntryItem(
            id = InvoiceRequest.EMAIL,
            value = "",
            hint = R.string.label_email,
            isValid = true,
            invalidReason = null,
        ),
        FieldEntryItem(
            id = InvoiceRequest.ADDRESS,
            value = "",
            hint = R.string.label_fiscal_address,
            isValid = true,
            invalidReason = null,
        ),
        FieldEntryItem(
            id = InvoiceRequest.POSTAL_CODE,
            value = "",
            hint = R.string.hint_address_zip,
            isValid = true,
            invalidReason = null,
        ),
        FieldPickerEntry(
            id = InvoiceRequest.COUNTRY,
            value = "",
            hint = localizationUtils.get(R.string.label_country),
            options = countries,
            isValid = true,
        ),
        FieldEntryItem(
            id = InvoiceRequest.POPULATION,
            value = "",
            hint = R.string.label_population,
            isValid = true,
            invalidReason = null,
        ),
        FieldEntryItem(
            id = InvoiceRequest.PROVINCE,
            value = "",
            hint = R.string.hint_address_state,
            isValid = true,
            invalidReason = null,
        ),
    )

    /**
     * Rebuilds only the PROVINCE entry and passes every other entry through unchanged. Both
     * branches reset its value to an empty string and isValid to true, so any province typed or
     * picked earlier is dropped.
     */
    fun updateProvinceWithOptions(
        localizationUtils: LocalizationUtils,
        fieldEntries: List<FieldEntry>,
        states: List<State>?,
    ): List<FieldEntry> = fieldEntries.map { entry ->
        when (entry.id) {
            // Null and an empty list are handled the same way. For example, states = emptyList()
            // gives a free text field, while a list of two states gives a picker with those two
            // options.
            InvoiceRequest.PROVINCE ->
                if (states.isNullOrEmpty()) {
                    FieldEntryItem(
                        id = InvoiceRequest.PROVINCE,
                        value = "",
                        hint = R.string.hint_address_state,
                        isValid = true,
                        invalidReason = null,
                    )
                } else {
                    FieldPickerEntry(
                        id = InvoiceRequest.PROVINCE,
                        value = "",
                        hint = localizationUtils.get(R.string.hint_address_state),
                        options = states,
                        isValid = true,
                    )
                }
            else -> entry
        }
    }

    /**
     * Each branch casts the entry to the type the create functions give that id. So a NAME entry
     * built as a picker, or a COUNTRY entry built as a text field, throws ClassCastException.
     * Entries with other ids come back as they are.
     */
    fun checkValidations(
        fieldEntries: List<FieldEntry>,
        formValidator: ValidationUtils,
        localizationUtils: LocalizationUtils,
        isSpain: Boolean = false,
    ): List<FieldEntry> = fieldEntries.map { entry ->
        when (entry.id) {
            // Most text fields only need a non-empty value. A single space counts as filled,
            // because no trimming is done.
            InvoiceRequest.NAME ->
                (entry as FieldEntryItem).copy(
                    isValid = entry.value.isNotEmpty()
                )
            InvoiceRequest.LAST_NAME ->
                (entry as FieldEntryItem).copy(
                    isValid = entry.value.isNotEmpty()
                )
            // With isSpain false, the default, the document is checked like the other text fields.
            // With isSpain true, the result of formValidator.validateDNI decides, so a non-empty
            // value can still fail.
            InvoiceRequest.DOCUMENT -> {
                val isDniValid = if (!isSpain) {
                    entry.value.isNotEmpty()
                } else {
                    val validation = formValidator.validateDNI(entry.value)
                    validation.isValid
                }
                (entry as FieldEntryItem).copy(
                    isValid = isDniValid
                )
            }
            InvoiceRequest.BUSINESS_NAME ->
                (entry as FieldEntryItem).copy(
                    isValid = entry.value.isNotEmpty()
                )
            InvoiceRequest.ID ->
                (entry as FieldEntryItem).copy(
                    isValid = entry.value.isNotEmpty()
                )
            // Only the email branch sets invalidReason, taking it from the validator result
            // through getErrorString. The other branches pass only isValid to copy.
            InvoiceRequest.EMAIL -> {
                val resultValidator = formValidator.validateEmail(entry.value)
                (entry as FieldEntryItem).copy(
                    isValid = resultValidator.isValid,
                    invalidReason = resultValidator.getErrorString(localizationUtils),
                )
            }
            InvoiceRequest.ADDRESS ->
                (entry as FieldEntryItem).copy(
                    isValid = entry.value.isNotEmpty()
                )
            InvoiceRequest.POSTAL_CODE ->
                (entry as FieldEntryItem).copy(
                    isValid = entry.value.isNotEmpty()
                )
            // Country is always built as a picker, so it is cast to FieldPickerEntry. The check is
            // only that its value is non-empty.
            InvoiceRequest.COUNTRY ->
                (entry as FieldPickerEntry<*>).copy(
                    isValid = entry.value.isNotEmpty(),
                )
            InvoiceRequest.POPULATION ->
                (entry as FieldEntryItem).copy(
                    isValid = entry.value.isNotEmpty()
                )
            // Province may be either type, depending on the last updateProvinceWithOptions call.
            // So its type is checked before copying rather than cast blindly.
            InvoiceRequest.PROVINCE ->
                when (entry) {
                    is FieldPickerEntry<*> -> entry.copy(
                        isValid = entry.value.isNotEmpty(),
                    )
                    else -> (entry as FieldEntryItem).copy(
                        isValid = entry.value.isNotEmpty()
                    )
                }
            else -> entry
        }
    }
}
