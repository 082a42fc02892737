/*
 * Builds and re-validates the invoice-request form as lists of field entries keyed by
 * InvoiceRequest ids. Three create functions return blank entries: one set for a person, one for a
 * business, and one shared contact and fiscal-address set. updateProvinceWithOptions turns the
 * province entry into a text field or a picker, depending on the states it gets. checkValidations
 * recomputes each known entry's isValid flag. Every method returns a new list built with listOf or
 * map, so input order is kept and the passed list is not modified.
 */
package com.quanorex.android.presentation.screens.invoice.request

import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.utils.validation.ValidationUtils
import com.quanorex.android.common.utils.validation.getErrorString
import com.quanorex.android.common.utils.validation.isValid
import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.common.entities.location.State
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.forms.FieldEntry
import com.quanorex.android.presentation.components.forms.FieldEntryItem
import com.quanorex.android.presentation.components.forms.FieldPickerEntry
import com.quanorex.android.presentation.components.forms.InvoiceRequest
import com.quanorex.android.presentation.components.forms.copy

/**
 * Holds no state, so every method's result depends only on its arguments.
 */
class InvoiceRequestCalculations {
    /**
     * Text entries start with an empty value and no explicit isValid, so their initial validity is
     * whatever FieldEntryItem defaults to; the hint is passed as a resource id.
     */
    fun createInitialPersonFieldEntries(): List<FieldEntry> {
        return listOf(
            FieldEntryItem(InvoiceRequest.NAME, "", hint = R.string.hint_name),
            FieldEntryItem(InvoiceRequest.LAST_NAME, "", hint = R.string.hint_surnames),
            FieldEntryItem(InvoiceRequest.DOCUMENT, "", hint = R.string.label_NIF)
        )
    }

    fun createInitialBusinessFieldEntries(): List<FieldEntry> {
        return listOf(
            FieldEntryItem(
                InvoiceRequest.BUSINESS_NAME, "",
                hint = R.string.label_social_reason
            ),
            FieldEntryItem(InvoiceRequest.ID, "", hint = R.string.label_enterprise_id)
        )
    }

    /**
     * Country is the only picker here. It starts with isValid = true so it is not flagged before a
     * choice, and its hint is resolved to text through localizationUtils, unlike the resource-id
     * hints of the text entries.
     */
    fun createCommonInitialFieldEntries(
        localizationUtils: LocalizationUtils,
        countries: List<Country>
    ): List<FieldEntry> {
        return listOf(
            FieldEntryItem(InvoiceRequest.EMAIL, "", hint = R.string.hint_email),
            FieldEntryItem(InvoiceRequest.ADDRESS, "", hint = R.string.label_fiscal_address),
            FieldEntryItem(InvoiceRequest.POSTAL_CODE, "", hint = R.string.hint_address_zip),
            FieldPickerEntry(
                id = InvoiceRequest.COUNTRY,
                value = "",
                hint = localizationUtils.get(R.string.label_country),
                options = countries,
                isValid = true
            ),
            FieldEntryItem(InvoiceRequest.POPULATION, "", hint = R.string.label_population),
            FieldEntryItem(InvoiceRequest.PROVINCE, "", hint = R.string.hint_address_state)
        )
    }

    /**
     * Only the PROVINCE entry is rebuilt, always with an empty value, so any previous province
     * choice is cleared. All other entries, and a list without a PROVINCE entry, come back
     * unchanged.
     */
    fun updateProvinceWithOptions(
        localizationUtils: LocalizationUtils,
        fieldEntries: List<FieldEntry>,
        states: List<State>?
    ): List<FieldEntry> {
        return fieldEntries.map { field ->
            when (field.id) {
                InvoiceRequest.PROVINCE -> {
                    // Null and empty lists are treated alike. For example, states = emptyList()
                    // yields a plain text entry with a blank value instead of a picker with no
                    // options.
                    if (states.isNullOrEmpty()) {
                        FieldEntryItem(
                            InvoiceRequest.PROVINCE,
                            "",
                            hint = R.string.hint_address_state
                        )
                    } else {
                        FieldPickerEntry(
                            id = InvoiceRequest.PROVINCE,
                            value = "",
                            hint = localizationUtils.get(R.string.hint_address_state),
                            options = states,
                            isValid = true
                        )
                    }
                }

                else -> field
            }
        }
    }

    /**
     * Each known id is cast to the entry type the create functions give it, so an entry with a
     * matching id but a different type throws ClassCastException. Unknown ids pass through
     * untouched. Most rules only require isNotEmpty, so a value of " " counts as valid.
     */
    fun checkValidations(
        fieldEntries: List<FieldEntry>,
        formValidator: ValidationUtils,
        localizationUtils: LocalizationUtils,
        isSpain: Boolean = false
    ): List<FieldEntry> {
        return fieldEntries.map { field ->
            when (field.id) {
                InvoiceRequest.NAME -> {
                    (field as FieldEntryItem).copy(
                        isValid = field.value.isNotEmpty()
                    )
                }

                InvoiceRequest.LAST_NAME -> {

                    (field as FieldEntryItem).copy(
                        isValid = field.value.isNotEmpty()
                    )
                }

                // With isSpain the value must pass validateDNI; otherwise any non-empty value, for
                // example "X", is accepted. isSpain defaults to false, so callers must pass it
                // explicitly to get the stricter check.
                InvoiceRequest.DOCUMENT -> {
                    (field as FieldEntryItem).copy(
                        isValid = if (isSpain) {
                            formValidator.validateDNI(field.value).isValid()
                        } else {
                            field.value.isNotEmpty()
                        }
                    )
                }

                InvoiceRequest.BUSINESS_NAME -> {
                    (field as FieldEntryItem).copy(
                        isValid = field.value.isNotEmpty()
                    )
                }

                InvoiceRequest.ID -> {
                    (field as FieldEntryItem).copy(
                        isValid = field.value.isNotEmpty()
                    )
                }

                // Email is the only entry that also sets invalidReason, taken from the same
                // validator result that decides isValid, so the flag and the message agree.
                InvoiceRequest.EMAIL -> {
                    val validatorEmail = formValidator.validateEmail(field.value)
                    (field as FieldEntryItem).copy(
                        isValid = validatorEmail.isValid(),
                        invalidReason = validatorEmail.getErrorString(localizationUtils)
                    )
                }

                InvoiceRequest.ADDRESS -> {
                    (field as FieldEntryItem).copy(
                        isValid = field.value.isNotEmpty()
                    )
                }

                InvoiceRequest.POSTAL_CODE -> {
                    (field as FieldEntryItem).copy(
                        isValid = field.value.isNotEmpty()
                    )
                }

                // The value of the country picker is checked only for emptiness; the options list
                // is not consulted.
                InvoiceRequest.COUNTRY -> {
                    (field as FieldPickerEntry<*>).copy(
                        isValid = field.value.isNotEmpty()
                    )
                }

                InvoiceRequest.POPULATION -> {
                    (field as FieldEntryItem).copy(
                        isValid = field.value.isNotEmpty()
                    )
                }

                InvoiceRequest.PROVINCE -> {
                    // Province can be either a picker or a text entry, depending on the last
                    // updateProvinceWithOptions call, so its type is tested instead of cast
                    // blindly. Both branches apply the same non-empty rule.
                    if (field is FieldPickerEntry<*>) {
                        field.copy(
                            isValid = field.value.isNotEmpty()
                        )
                    } else {
                        (field as FieldEntryItem).copy(
                            isValid = field.value.isNotEmpty()
                        )
                    }
                }

                else -> field
            }
        }
    }
}
