/*
 * Renders the person variant of the invoice request form in the Compose preview with fixed,
 * hard-coded field lists. The person-specific list holds a name and a document field, while the
 * common list repeats the same six address and contact entries used by the business preview.
 */
package com.quanorex.android.presentation.screens.invoice.request

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.forms.FieldEntryItem
import com.quanorex.android.presentation.components.forms.FieldPickerEntry
import com.quanorex.android.presentation.components.forms.InvoiceRequest

/**
 * All entries are empty and carry no invalid reason, so the form appears in its initial,
 * error-free state.
 */
@Composable
@Preview
internal fun PersonInvoiceRequestPreview() {
  // Country is a picker with no options and isValid set to true, so no selection or error can
  // show; the empty update callback drops each edit.
  PersonInvoiceRequest(
    fieldEntries = listOf(
      FieldEntryItem(
        id = InvoiceRequest.NAME,
        value = "",
        hint = R.string.hint_name,
        invalidReason = null
      ),
      FieldEntryItem(
        id = InvoiceRequest.DOCUMENT,
        value = "",
        hint = R.string.label_cif,
        invalidReason = null
      )
    ),
    commonFieldEntries =
    listOf(
      FieldEntryItem(
        id = InvoiceRequest.EMAIL,
        value = "",
        hint = R.string.hint_email,
        invalidReason = null
      ),
      FieldEntryItem(
        id = InvoiceRequest.ADDRESS,
        value = "",
        hint = R.string.label_fiscal_address,
        invalidReason = null
      ),
      FieldEntryItem(
        id = InvoiceRequest.POSTAL_CODE,
        value = "",
        hint = R.string.hint_address_zip,
        invalidReason = null
      ),
      FieldPickerEntry<Country>(
        id = InvoiceRequest.COUNTRY,
        value = "",
        hint = "Country",
        options = emptyList(),
        isValid = true
      ),
      FieldEntryItem(
        id = InvoiceRequest.POPULATION,
        value = "",
        hint = R.string.label_population,
        invalidReason = null
      ),
      FieldEntryItem(
        id = InvoiceRequest.PROVINCE,
        value = "",
        hint = R.string.hint_address_state,
        invalidReason = null
      )
    ),
    onUpdateFieldEntry = {}
  )
}
