package com.quanorex.android.presentation.screens.invoice.request

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.forms.FieldEntryItem
import com.quanorex.android.presentation.components.forms.FieldPickerEntry
import com.quanorex.android.presentation.components.forms.InvoiceRequest

/**
 * Preview of the business invoice form with every field blank, optional and error-free, so only
 * the empty state is rendered.
 */
@Composable
@Preview
internal fun BusinessInvoiceRequestPreview() {
  // Country is the one picker among the address fields; its country list is empty and it is marked
  // modified, showing the literal "Country". The no-op onFieldChanged discards every edit.
  BusinessInvoiceRequest(
    formBusinessDataEntries = listOf(
      FieldEntryItem(
        id = InvoiceRequest.BUSINESS_NAME,
        text = "",
        labelRes = R.string.label_social_reason,
        mandatory = false,
        error = null
      ),
      FieldEntryItem(
        id = InvoiceRequest.ID,
        text = "",
        labelRes = R.string.label_enterprise_id,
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
