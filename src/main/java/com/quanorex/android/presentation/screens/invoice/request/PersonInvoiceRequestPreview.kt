package com.quanorex.android.presentation.screens.invoice.request

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.forms.FieldEntryItem
import com.quanorex.android.presentation.components.forms.FieldPickerEntry
import com.quanorex.android.presentation.components.forms.InvoiceRequest

/**
 * Preview of the personal invoice form, filled with the same blank, optional, error-free sample
 * entries as the business preview.
 */
@Composable
@Preview
internal fun PersonInvoiceRequestPreview() {
  // Only the personal-data entries (name and document) differ from the business preview; the
  // address list is identical, including the Country picker with no countries. The no-op
  // onFieldChanged means typing changes nothing.
  PersonInvoiceRequest(
    formPersonalDataEntries = listOf(
      FieldEntryItem(
        id = InvoiceRequest.NAME,
        text = "",
        labelRes = R.string.hint_name,
        mandatory = false,
        error = null
      ),
      FieldEntryItem(
        id = InvoiceRequest.DOCUMENT,
        text = "",
        labelRes = R.string.label_cif,
        mandatory = false,
        error = null
      )
    ),
    formAddressEntries =
    listOf(
      FieldEntryItem(
        id = InvoiceRequest.EMAIL,
        text = "",
        labelRes = R.string.hint_email,
        mandatory = false,
        error = null
      ),
      FieldEntryItem(
        id = InvoiceRequest.ADDRESS,
        text = "",
        labelRes = R.string.label_fiscal_address,
        mandatory = false,
        error = null
      ),
      FieldEntryItem(
        id = InvoiceRequest.POSTAL_CODE,
        text = "",
        labelRes = R.string.hint_address_zip,
        mandatory = false,
        error = null
      ),
      FieldPickerEntry(
        id = InvoiceRequest.COUNTRY,
        text = "",
        displayValue = "Country",
        countries = emptyList(),
        mandatory = false,
        modified = true
      ),
      FieldEntryItem(
        id = InvoiceRequest.POPULATION,
        text = "",
        labelRes = R.string.label_population,
        mandatory = false,
        error = null
      ),
      FieldEntryItem(
        id = InvoiceRequest.PROVINCE,
        text = "",
        labelRes = R.string.hint_address_state,
        mandatory = false,
        error = null
      )
    ),
    onFieldChanged = {}
  )
}
