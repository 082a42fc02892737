/*
 * Renders the business variant of the invoice request form in the Compose preview, feeding it
 * fixed field lists instead of state from a caller. The form gets two lists: fields specific to a
 * business and fields shared with the person variant, and it reports edits through
 * onUpdateFieldEntry.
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
 * Every entry starts empty with no invalid reason, so the preview shows the untouched, error-free
 * form.
 */
@Composable
@Preview
internal fun BusinessInvoiceRequestPreview() {
  // The country picker takes its hint as a literal string and an empty option list, and the update
  // callback discards every change, so the shown values never move.
  BusinessInvoiceRequest(
    fieldEntries = listOf(
      FieldEntryItem(
        id = InvoiceRequest.BUSINESS_NAME,
        value = "",
        hint = R.string.label_social_reason,
        invalidReason = null
      ),
      FieldEntryItem(
        id = InvoiceRequest.ID,
        value = "",
        hint = R.string.label_enterprise_id,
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
