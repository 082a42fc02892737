/*
 * Renders the business invoice request form as one white vertical column, with a text field or
 * picker for each recognised entry in the two lists it is given. The entries come from the caller.
 * Each edit goes back out through onUpdateFieldEntry as a new entry built with the forms package's
 * copy, so the caller owns the form state and must pass updated lists back in for the change to
 * show. Each entry's id chooses the widget, the keyboard settings and how raw input becomes the
 * stored value.
 */
package com.quanorex.android.presentation.screens.invoice.request

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.common.entities.location.State
import com.quanorex.android.presentation.components.forms.FieldEntry
import com.quanorex.android.presentation.components.forms.FieldEntryItem
import com.quanorex.android.presentation.components.forms.FieldPickerEntry
import com.quanorex.android.presentation.components.forms.InvoiceRequest
import com.quanorex.android.presentation.components.forms.copy
import com.quanorex.android.presentation.components.forms.picker.FormPicker
import com.quanorex.android.presentation.components.forms.text.FormField
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.ibColorWhite

/**
 * Keeps no value of its own. enableFields is passed to every field, so one flag enables or
 * disables the whole form. When onUpdateFieldEntry is null, the safe-call invocations do nothing
 * and edits are not reported anywhere.
 */
@Composable
fun BusinessInvoiceRequest(
    modifier: Modifier = Modifier,
    fieldEntries: List<FieldEntry>,
    commonFieldEntries: List<FieldEntry>,
    enableFields: Boolean = true,
    onUpdateFieldEntry: ((FieldEntry) -> Unit)? = null
) {
    // The background is added after the caller's modifier, so it is drawn inside any padding or
    // size the caller already set.
    Column(
        modifier = modifier
            .background(ibColorWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Fields appear in list order, business entries first and common entries after, so the
        // order of the when branches has no effect on layout. An id with no branch draws nothing,
        // and an id present in both lists draws twice because plus keeps duplicates.
        fieldEntries
            .plus(commonFieldEntries)
            .forEach { fieldEntry ->
                when (fieldEntry.id) {
                    // The cast requires an entry with this id to be a FieldEntryItem. Because the
                    // cast sits inside the callback, any other type throws ClassCastException when
                    // the user types, not when the form draws. The same holds for the other text
                    // branches.
                    InvoiceRequest.BUSINESS_NAME -> FormField(
                        modifier = Modifier,
                        entry = fieldEntry,
                        onValueChange = { text: String ->
                            onUpdateFieldEntry?.invoke((fieldEntry as FieldEntryItem).copy(value = text))
                        },
                        enabled = enableFields,
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        )
                    )
                    // Input is upper-cased before it is reported, so typing b12x sends B12X.
                    // uppercase() uses the root locale, so the result does not depend on the
                    // device language. Characters capitalization is only a keyboard hint, which is
                    // why the explicit conversion is still needed.
                    InvoiceRequest.ID -> FormField(
                        modifier = Modifier,
                        entry = fieldEntry,
                        onValueChange = { text: String ->
                            onUpdateFieldEntry?.invoke((fieldEntry as FieldEntryItem).copy(value = text.uppercase()))
                        },
                        enabled = enableFields,
                          keyboardOptions = KeyboardOptions(
                              capitalization = KeyboardCapitalization.Characters,
                              keyboardType = KeyboardType.Text,
                              imeAction = ImeAction.Next
                          )
                    )
                    // Uses the email keyboard with no auto-capitalization, and passes the text on
                    // unchanged.
                    InvoiceRequest.EMAIL -> FormField(
                        modifier = Modifier,
                        entry = fieldEntry,
                        onValueChange = { text: String ->
                            onUpdateFieldEntry?.invoke((fieldEntry as FieldEntryItem).copy(value = text))
                        },
                        enabled = enableFields,
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.None,
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next
                        )
                    )
                    // Words capitalization only suggests capitals on the keyboard; the typed text
                    // is stored exactly as entered.
                    InvoiceRequest.ADDRESS -> FormField(
                        modifier = Modifier,
                        entry = fieldEntry,
                        onValueChange = { text: String ->
                            onUpdateFieldEntry?.invoke((fieldEntry as FieldEntryItem).copy(value = text))
                        },
                        enabled = enableFields,
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        )
                    )
                    // Unlike the text branches, this cast to FieldPickerEntry runs while drawing,
                    // so a wrong entry type fails as soon as the form renders. The picked item
                    // must be a Country, and only its description is stored as the new value, not
                    // the object itself.
                    InvoiceRequest.COUNTRY -> FormPicker(
                        modifier = Modifier,
                        entry = fieldEntry as FieldPickerEntry<*>,
                        onValueChange = { country ->
                            onUpdateFieldEntry?.invoke(
                                (fieldEntry as FieldPickerEntry<*>).copy(value = (country as Country).description)
                            )
                        },
                        enabled = enableFields,
                    )
                    // The postal code is reported exactly as typed, with no trimming or case
                    // change.
                    InvoiceRequest.POSTAL_CODE -> FormField(
                        modifier = Modifier,
                        entry = fieldEntry,
                        onValueChange = { text: String ->
                            onUpdateFieldEntry?.invoke(
                                (fieldEntry as FieldEntryItem).copy(
                                    value = text
                                )
                            )
                        },
                        enabled = enableFields,
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        )
                    )
                    // Handled the same way as the address field: plain text, stored unchanged.
                    InvoiceRequest.POPULATION -> FormField(
                        modifier = Modifier,
                        entry = fieldEntry,
                        onValueChange = { text: String ->
                            onUpdateFieldEntry?.invoke(
                                (fieldEntry as FieldEntryItem).copy(
                                    value = text
                                )
                            )
                        },
                        enabled = enableFields,
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        )
                    )
                    InvoiceRequest.PROVINCE -> {
                        // Free text when the province is an item entry, otherwise a state picker
                        if (fieldEntry is FieldEntryItem) {
                            // The is check smart-casts fieldEntry, so copy is called here without
                            // the explicit cast the other text branches need.
                            FormField(
                                modifier = Modifier,
                                entry = fieldEntry,
                                onValueChange = { text: String ->
                                    onUpdateFieldEntry?.invoke(fieldEntry.copy(value = text))
                                },
                                enabled = enableFields,
                                keyboardOptions = KeyboardOptions(
                                    capitalization = KeyboardCapitalization.Words,
                                    keyboardType = KeyboardType.Text,
                                    imeAction = ImeAction.Next
                                )
                            )
                        } else {
                            // The picked item must be a State, and its description becomes the
                            // value, as in the country picker. The draw-time cast means a province
                            // entry that is neither FieldEntryItem nor FieldPickerEntry fails on
                            // render.
                            FormPicker(
                                modifier = Modifier,
                                entry = fieldEntry as FieldPickerEntry<*>,
                                onValueChange = { state ->
                                    onUpdateFieldEntry?.invoke(
                                        (fieldEntry as FieldPickerEntry<*>).copy(value = (state as State).description)
                                    )
                                },
                                enabled = enableFields,
                            )
                        }
                    }
                }
            }
    }
}

/**
 * Preview entry for Compose tooling; it takes no parameters, so it supplies no entries to the
 * form.
 */
@Preview
@Composable
fun BusinessInvoiceRequestPrev() {
    // The theme wrapper provides the theme to its content, and the content block here is empty, so
    // no fields are drawn.
    IberiaTheme {
    }
}
