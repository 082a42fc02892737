/*
 * Renders a person's invoice-request form as a white, top-aligned column with one input per field
 * entry, taken from the person-specific entries followed by the common ones. Each entry is routed
 * by its id: free-text fields become a FormField, the country becomes a FormPicker, and the
 * province becomes either one depending on the entry's runtime type. On each edit the code calls
 * copy on the entry with the new value and hands the result to onUpdateFieldEntry, so the caller
 * keeps the list and must pass the updated entries back in. enableFields goes to every input.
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
 * Draws every entry whose id matches one of the handled InvoiceRequest ids and silently skips any
 * other id. If onUpdateFieldEntry is null, the safe call means edits are never reported to anyone.
 */
@Composable
fun PersonInvoiceRequest(
    modifier: Modifier = Modifier,
    fieldEntries: List<FieldEntry>,
    commonFieldEntries: List<FieldEntry>,
    enableFields: Boolean = true,
    onUpdateFieldEntry: ((FieldEntry) -> Unit)? = null
) {
    // Inputs appear in list order, with fieldEntries before commonFieldEntries, so two entries
    // sharing an id are both drawn.
    Column(
        modifier = modifier.background(ibColorWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        (fieldEntries + commonFieldEntries).forEach { fieldEntry ->
            when (fieldEntry.id) {
                // The cast to FieldEntryItem runs only when the value changes, so a NAME entry of
                // another type renders fine but throws ClassCastException on the first keystroke;
                // the same holds for every text branch below.
                InvoiceRequest.NAME -> {
                    FormField(
                        modifier = Modifier,
                        entry = fieldEntry,
                        onValueChange = {
                            onUpdateFieldEntry?.invoke(
                                (fieldEntry as FieldEntryItem).copy(
                                    value = it
                                )
                            )
                        },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next,
                        ),
                        enabled = enableFields
                    )
                }
                // The last name takes the same word-capitalizing text keyboard as the name and
                // stores the text unchanged.
                InvoiceRequest.LAST_NAME -> {
                    FormField(
                        modifier = Modifier,
                        entry = fieldEntry,
                        onValueChange = {
                            onUpdateFieldEntry?.invoke(
                                (fieldEntry as FieldEntryItem).copy(
                                    value = it
                                )
                            )
                        },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next,
                        ),
                        enabled = enableFields
                    )
                }
                // The typed text is uppercased before it is stored, so "ab123c" is saved as
                // "AB123C"; the Characters capitalization only hints the keyboard, while
                // uppercase() makes the stored value uppercase even when the keyboard ignores the
                // hint.
                InvoiceRequest.DOCUMENT -> {
                    FormField(
                        modifier = Modifier,
                        entry = fieldEntry,
                        onValueChange = { onUpdateFieldEntry?.invoke(
                            (fieldEntry as FieldEntryItem).copy(
                                value = it.uppercase()
                            )
                        )},
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Characters,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next,
                        ),
                        enabled = enableFields
                    )
                }
                // No auto-capitalization and an email keyboard, with the value stored exactly as
                // typed.
                InvoiceRequest.EMAIL -> {
                    FormField(
                        modifier = Modifier,
                        entry = fieldEntry,
                        onValueChange = {
                            onUpdateFieldEntry?.invoke(
                                (fieldEntry as FieldEntryItem).copy(
                                    value = it
                                )
                            )
                        },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.None,
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next,
                        ),
                        enabled = enableFields
                    )
                }
                // The address uses the word-capitalizing text keyboard and stores its text
                // unchanged.
                InvoiceRequest.ADDRESS -> {
                    FormField(
                        modifier = Modifier,
                        entry = fieldEntry,
                        onValueChange = {
                            onUpdateFieldEntry?.invoke(
                                (fieldEntry as FieldEntryItem).copy(
                                    value = it
                                )
                            )
                        },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next,
                        ),
                        enabled = enableFields
                    )
                }
                // The postal code uses a plain text keyboard with word capitalization, so letters
                // are accepted and nothing restricts it to digits.
                InvoiceRequest.POSTAL_CODE -> {
                    FormField(
                        modifier = Modifier,
                        entry = fieldEntry,
                        onValueChange = {
                            onUpdateFieldEntry?.invoke(
                                (fieldEntry as FieldEntryItem).copy(
                                    value = it
                                )
                            )
                        },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next,
                        ),
                        enabled = enableFields
                    )
                }
                // The entry is cast to FieldPickerEntry<*> while composing, so a COUNTRY entry of
                // any other type fails as soon as it is drawn, not on edit. The selected item must
                // be a Country, and only its description text is stored as the new value.
                InvoiceRequest.COUNTRY -> {
                    FormPicker(
                        modifier = Modifier,
                        entry = fieldEntry as FieldPickerEntry<*>,
                        onValueChange = {
                            onUpdateFieldEntry?.invoke(
                                (fieldEntry).copy(
                                    value = (it as Country).description
                                )
                            )
                        },
                        enabled = enableFields
                    )
                }
                // The population is typed as free text with word capitalization, the same as the
                // address fields.
                InvoiceRequest.POPULATION -> {
                    FormField(
                        modifier = Modifier,
                        entry = fieldEntry,
                        onValueChange = {
                            onUpdateFieldEntry?.invoke(
                                (fieldEntry as FieldEntryItem).copy(
                                    value = it
                                )
                            )
                        },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next,
                        ),
                        enabled = enableFields
                    )
                }
                InvoiceRequest.PROVINCE -> {
                    // Province is free text or a picker depending on the entry type
                    if(fieldEntry is FieldEntryItem){
                        // This branch covers a province entered as free text; the smart cast from
                        // the is check already makes fieldEntry a FieldEntryItem.
                        FormField(
                            modifier = Modifier,
                            entry = fieldEntry as FieldEntryItem,
                            onValueChange = {
                                onUpdateFieldEntry?.invoke(
                                    (fieldEntry as FieldEntryItem).copy(
                                        value = it
                                    )
                                )
                            },
                            keyboardOptions = KeyboardOptions(
                                capitalization = KeyboardCapitalization.Words,
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Next,
                            ),
                            enabled = enableFields
                        )
                    }
                    else {
                        // Any province entry that is not a FieldEntryItem is cast to
                        // FieldPickerEntry<*>, so a third entry type would throw here. The picked
                        // item must be a State, and its description is stored as the value, just
                        // as the country stores its Country description.
                        FormPicker(
                            modifier = Modifier,
                            entry = fieldEntry as FieldPickerEntry<*>,
                            onValueChange = {
                                onUpdateFieldEntry?.invoke(
                                    (fieldEntry).copy(
                                        value = (it as State).description
                                    )
                                )
                            },
                            enabled = enableFields
                        )
                    }
                }
            }
        }
    }
}

/**
 * Design-time preview that passes empty lists and no callback, so it shows only the empty white
 * column.
 */
@Preview
@Composable
fun PersonInvoiceRequestPrev() {
    // Wrapping in the app theme lets the preview resolve the same theme values the real screen
    // uses.
    IberiaTheme {
        PersonInvoiceRequest(
            fieldEntries = emptyList(),
            commonFieldEntries = emptyList(),
        )
    }
}
