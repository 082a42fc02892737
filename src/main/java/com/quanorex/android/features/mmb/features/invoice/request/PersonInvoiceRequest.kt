/*
 * Builds a person's invoice request form from two entry lists: the person-specific entries, then
 * the shared ones, each drawn in list order inside one white column. Each entry's id picks its
 * widget. Most ids get a text FormField with keyboard settings for that field. COUNTRY gets a
 * FormPicker, and PROVINCE gets either kind depending on the entry's runtime type. No entry is
 * changed in place: every edit builds a copied entry with the new value and passes it to
 * onUpdateFieldEntry, so the caller owns the list and must recompose with the updated entries for
 * an edit to show.
 */
package com.quanorex.android.features.mmb.features.invoice.request

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldEntryItem
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldPickerEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.copy
import com.quanorex.android.common.core_ui.components.deprecated.forms.picker.FormPicker
import com.quanorex.android.common.core_ui.components.deprecated.forms.text.FormField
import com.quanorex.android.common.core_ui.components.forms.InvoiceRequest
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.location.State

/**
 * enableFields is passed to every widget as its enabled flag. When onUpdateFieldEntry is null,
 * each change handler skips the call, so edits are not reported to anyone.
 */
@Composable
fun PersonInvoiceRequest(
    modifier: Modifier = Modifier,
    fieldEntries: List<FieldEntry>,
    commonFieldEntries: List<FieldEntry>,
    enableFields: Boolean = true,
    onUpdateFieldEntry: ((FieldEntry) -> Unit)? = null
) {
    // The white background is chained after the caller's modifier, so it is applied on top of
    // whatever the caller set up.
    Column(modifier = modifier.background(ibColorWhite)) {
        (fieldEntries + commonFieldEntries).forEach { entry ->
            when(entry.id) {
                // The when has no else branch, so an entry whose id matches none of these ids
                // draws nothing. If the same id appears in both lists, it is drawn twice.
                InvoiceRequest.NAME -> FormField(
                    modifier = Modifier,
                    entry = entry,
                    enabled = enableFields,
                    onValueChange = {
                        if (onUpdateFieldEntry != null) {
                            // Text branches assume the entry is a FieldEntryItem. The cast runs
                            // inside the change handler, so a mismatched entry type renders fine
                            // and only throws when the user edits it.
                            onUpdateFieldEntry((entry as FieldEntryItem).copy(value = it))
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    )
                )
                // Last name is set up like NAME: Text keyboard, word capitalization, and Next as
                // the action key.
                InvoiceRequest.LAST_NAME -> FormField(
                    modifier = Modifier,
                    entry = entry,
                    enabled = enableFields,
                    onValueChange = {
                        if (onUpdateFieldEntry != null) {
                            onUpdateFieldEntry((entry as FieldEntryItem).copy(value = it))
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    )
                )
                InvoiceRequest.DOCUMENT -> FormField(
                    modifier = Modifier,
                    entry = entry,
                    enabled = enableFields,
                    onValueChange = {
                        if (onUpdateFieldEntry != null) {
                            // Capitalization.Characters is only a keyboard hint, so the value
                            // itself is uppercased before it is reported. For example, typing
                            // "x123a" reports "X123A" even if the keyboard sent lowercase.
                            onUpdateFieldEntry((entry as FieldEntryItem).copy(value = it.uppercase()))
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Characters,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    )
                )
                // The email keyboard has capitalization turned off, and the value is reported
                // exactly as typed.
                InvoiceRequest.EMAIL -> FormField(
                    modifier = Modifier,
                    entry = entry,
                    enabled = enableFields,
                    onValueChange = {
                        if (onUpdateFieldEntry != null) {
                            onUpdateFieldEntry((entry as FieldEntryItem).copy(value = it))
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next
                    )
                )
                InvoiceRequest.ADDRESS -> FormField(
                    modifier = Modifier,
                    entry = entry,
                    enabled = enableFields,
                    onValueChange = {
                        if (onUpdateFieldEntry != null) {
                            onUpdateFieldEntry((entry as FieldEntryItem).copy(value = it))
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    )
                )
                // The postal code is a plain text field with word capitalization. Its value passes
                // through unchanged, like the other free-text fields.
                InvoiceRequest.POSTAL_CODE -> {
                    FormField(
                        modifier = Modifier,
                        entry = entry,
                        enabled = enableFields,
                        onValueChange = {
                            if (onUpdateFieldEntry != null) {
                                onUpdateFieldEntry((entry as FieldEntryItem).copy(value = it))
                            }
                        },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        )
                    )
                }
                // The cast to FieldPickerEntry<Country> is unchecked for its type argument. Only
                // the entry class is checked at runtime.
                InvoiceRequest.COUNTRY -> FormPicker( modifier = Modifier,
                    entry = entry as FieldPickerEntry<Country>,
                    enabled = enableFields,
                    onValueChange = { country ->
                        if (onUpdateFieldEntry != null) {
                            // The picked Country is reduced to its description string before it is
                            // stored, so the updated entry holds text, not the Country object.
                            onUpdateFieldEntry(entry.copy(value = country.description))
                        }
                    })
                InvoiceRequest.POPULATION -> FormField(
                    modifier = Modifier,
                    entry = entry,
                    enabled = enableFields,
                    onValueChange = { population ->
                        if (onUpdateFieldEntry != null) {
                            onUpdateFieldEntry((entry as FieldEntryItem).copy(value = population))
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    )
                )
                InvoiceRequest.PROVINCE -> {
                    // PROVINCE is a text field when the entry is a FieldEntryItem, and any other
                    // entry type is treated as a State picker. The caller can switch the widget
                    // just by the entry type it supplies, for example a free-text province for one
                    // country and a list for another.
                    when (entry) {
                        is FieldEntryItem -> {
                            FormField(
                                modifier = Modifier,
                                entry = entry,
                                enabled = enableFields,
                                onValueChange = {
                                    if (onUpdateFieldEntry != null) {
                                        // The is-check has already smart-cast entry, so no
                                        // explicit cast is needed here, unlike the other text
                                        // branches.
                                        onUpdateFieldEntry(entry.copy(value = it))
                                    }
                                },
                                keyboardOptions = KeyboardOptions(
                                    capitalization = KeyboardCapitalization.Words,
                                    keyboardType = KeyboardType.Text,
                                    imeAction = ImeAction.Next
                                )
                            )
                        }
                        else -> {
                            // This branch assumes any non-FieldEntryItem province entry is a
                            // FieldPickerEntry. The cast runs at composition, so a different type
                            // fails as soon as the form is drawn.
                            FormPicker(modifier = Modifier,
                                entry = entry as FieldPickerEntry<State>,
                                enabled = enableFields,
                                onValueChange = { state ->
                                    if (onUpdateFieldEntry != null) {
                                        // As with country, the picked State is reduced to its
                                        // description string before the copied entry is reported.
                                        onUpdateFieldEntry(entry.copy(value = state.description))
                                    }
                                })
                        }
                    }

                }

            }
        }
    }
}

/**
 * The preview only applies the theme and has empty content, so it shows none of this form.
 */
@Preview
@Composable
fun PersonInvoiceRequestPrev() {
    IberiaTheme {

    }
}
