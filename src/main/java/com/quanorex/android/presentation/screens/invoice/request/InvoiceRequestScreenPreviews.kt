/*
 * Holds the Compose preview of the full invoice request screen and a private title composable
 * meant to sit as an item inside a lazy list.
 */
package com.quanorex.android.presentation.screens.invoice.request

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.theme.ibColorGrey700
import com.quanorex.android.presentation.theme.labelSmall
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular

@Composable
@Preview
internal fun InvoiceRequestScreenPreview() {
  // All three callbacks are no-ops; onContinue takes two arguments that are ignored here.
  InvoiceRequestScreen(
    openWebView = {},
    onContinue = {  _, _ ->},
    onBack = {}
  )
}

// Upper-cased form title shown as a list item
@Composable
private fun LazyItemScope.InvoiceRequestScreenTitle() {
  // Padding is added before fillMaxWidth, so the text fills the width left inside the horizontal
  // padding.
  val modifier = Modifier
    .padding(horizontal = spacingRegular)
    .padding(top = spacingRegular, bottom = spacingMedium)
    .fillMaxWidth()
  // uppercase() is locale-invariant, and the copy keeps the labelSmall style while replacing only
  // its colour.
  Text(
    text = stringResource(R.string.label_invoice_request_form_title).uppercase(),
    modifier = modifier,
    style = labelSmall.copy(
      ibColorGrey700
    )
  )
}
