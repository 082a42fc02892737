/*
 * Renders an invoice request for a business as a white vertical column with one input per field
 * entry, choosing the widget and keyboard settings from the entry's id. Entries from fieldEntries
 * come first, then commonFieldEntries, each in list order; an entry whose id matches no branch
 * draws nothing. Edits never change an entry in place: each callback builds a copy holding the new
 * value and hands it to onUpdateFieldEntry, so the caller owns the list and must pass the updated
 * entries back in for a change to show. The preview wraps the form in the theme with both lists
 * empty.
 */
package com.quanorex.android.features.mmb.features.invoice.request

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

import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldEntryItem
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldPickerEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.copy
import com.quanorex.android.common.core_ui.components.deprecated.forms.picker.FormPicker
import com.quanorex.android.common.core_ui.components.deprecated.forms.text.FormField
import com.quanorex.android.common.core_ui.components.forms.InvoiceRequest
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.location.State

/**
 * enableFields applies to every input at once. When onUpdateFieldEntry is null, the null-safe
 * invoke turns every edit into a no-op, so no change is reported anywhere.
 */
@Composable
fun BusinessInvoiceRequest(
    modifier: Modifier = Modifier,
    fieldEntries: List<FieldEntry>,
    commonFieldEntries: List<FieldEntry>,
    enableFields: Boolean = true,
    onUpdateFieldEntry: ((FieldEntry) -> Unit)? = null,
) {
    // The two lists are concatenated, not merged, so an id present in both lists produces two
    // separate inputs. The order of the result follows the order of the lists, not the order of
    // the branches below.
    Column(
        modifier = modifier
            .background(ibColorWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        (fieldEntries + commonFieldEntries).forEach { requestData ->
            when (requestData.id) {
                // The cast to FieldEntryItem runs only inside onValueChange. An entry of another
                // type with this id still renders, and the ClassCastException surfaces only when
                // the user types into it. The same holds for every text branch that casts in its
                // lambda.
                InvoiceRequest.BUSINESS_NAME -> {
                    FormField(
                        modifier = Modifier,
                        entry = requestData,
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next,
                        ),
                        onValueChange = { value: String ->
                            onUpdateFieldEntry?.invoke((requestData as FieldEntryItem).copy(value = value))
                        },
                        enabled = enableFields,
                    )
                }

                // Characters capitalization is only a hint to the keyboard. uppercase() is what
                // guarantees the stored value: typing "b12x" reports "B12X", even when the text is
                // pasted or entered on a keyboard that ignores the hint.
                InvoiceRequest.ID -> {
                    FormField(
                        modifier = Modifier,
                        entry = requestData,
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Characters,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next,
                        ),
                        onValueChange = { value: String ->
                            onUpdateFieldEntry?.invoke(
                                (requestData as FieldEntryItem).copy(
                                    value = value.uppercase()
                                )
                            )
                        },
                        enabled = enableFields,
                    )
                }

                // The email value is passed on exactly as typed, with no capitalization and no
                // case change.
                InvoiceRequest.EMAIL -> {
                    FormField(
                        modifier = Modifier,
                        entry = requestData,
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.None,
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next
                        ),
                        onValueChange = { value: String ->
                            onUpdateFieldEntry?.invoke((requestData as FieldEntryItem).copy(value = value))
                        },
                        enabled = enableFields,
                    )
                }

                // Free text with word capitalization. Apart from its id, this branch is identical
                // to the postal code and population branches.
                InvoiceRequest.ADDRESS -> {
                    FormField(
                        modifier = Modifier,
                        entry = requestData,
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next,
                        ),
                        onValueChange = { value: String ->
                            onUpdateFieldEntry?.invoke((requestData as FieldEntryItem).copy(value = value))
                        },
                        enabled = enableFields,
                    )
                }

                // A Text keyboard rather than a numeric one, so postal codes that contain letters
                // or spaces can be entered.
                InvoiceRequest.POSTAL_CODE -> {
                    FormField(
                        modifier = Modifier,
                        entry = requestData,
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next,
                        ),
                        onValueChange = { value: String ->
                            onUpdateFieldEntry?.invoke((requestData as FieldEntryItem).copy(value = value))
                        },
                        enabled = enableFields,
                    )
                }

                // Unlike the text branches, this cast runs during composition, so a COUNTRY entry
                // that is not a FieldPickerEntry fails as soon as it renders. The selected value
                // must be a Country, and a null selection also fails the cast. Only its
                // description string is stored in the copy, not the Country object.
                InvoiceRequest.COUNTRY -> {
                    FormPicker(
                        modifier = Modifier,
                        entry = requestData as FieldPickerEntry<*>,
                        onValueChange = { value: Any? ->
                            onUpdateFieldEntry?.invoke(requestData.copy(value = (value as Country).description))
                        },
                        enabled = enableFields
                    )
                }

                // Same settings and callback as the address field; only the id differs.
                InvoiceRequest.POPULATION -> {
                    FormField(
                        modifier = Modifier,
                        entry = requestData,
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next,
                        ),
                        onValueChange = { value: String ->
                            onUpdateFieldEntry?.invoke((requestData as FieldEntryItem).copy(value = value))
                        },
                        enabled = enableFields,
                    )
                }

                // The province input depends on the entry's runtime type rather than its id. A
                // FieldEntryItem gets free text, and any other type is treated as a picker of
                // State values.
                InvoiceRequest.PROVINCE -> {
                    when (requestData) {
                        is FieldEntryItem -> {
                            // Here requestData is smart-cast by the enclosing is check, so the
                            // callback copies it without an explicit cast.
                            FormField(
                                modifier = Modifier,
                                entry = requestData,
                                keyboardOptions = KeyboardOptions(
                                    capitalization = KeyboardCapitalization.Words,
                                    keyboardType = KeyboardType.Text,
                                    imeAction = ImeAction.Next,
                                ),
                                onValueChange = { value: String ->
                                    onUpdateFieldEntry?.invoke(requestData.copy(value = value))
                                },
                                enabled = enableFields,
                            )
                        }

                        else -> {
                            // The else branch assumes a FieldPickerEntry and fails at composition
                            // otherwise. As in the country branch, the selection is cast to State
                            // and only its description is kept.
                            FormPicker(
                                modifier = Modifier,
                                entry = requestData as FieldPickerEntry<*>,
                                enabled = enableFields,
                                onValueChange = { value: Any? ->
                                    onUpdateFieldEntry?.invoke(requestData.copy(value = (value as State).description))
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * With both lists empty, the loop draws nothing, so the preview shows only the empty white column.
 * No callback is passed, so no edit is ever reported.
 */
@Composable
fun BusinessInvoiceRequestPrev() {
    // The theme wrapper supplies the colors and typography that the form widgets read.
    IberiaTheme {
        BusinessInvoiceRequest(
            modifier = Modifier,
            fieldEntries = emptyList(),
            commonFieldEntries = emptyList()
        )
    }
}
