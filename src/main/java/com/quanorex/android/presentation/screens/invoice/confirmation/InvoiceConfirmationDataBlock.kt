/*
 * Renders the invoice form's entries as a white, top-aligned column of label and value pairs,
 * skipping the e-mail entry. InvoiceConfirmationDataBlock walks the list in order, maps each
 * InvoiceRequest key to a string resource for its label and hands label and value to
 * InvoiceDataItem. InvoiceDataItem stacks the label in upper case above the value. The preview
 * feeds five sample pairs through the same path.
 */
package com.quanorex.android.presentation.screens.invoice.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.forms.InvoiceRequest
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.ibColorGrey700
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.labelSmall
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular

import kotlin.Pair

/**
 * Shows the information inserted in the invoice form, leaving out the e-mail.
 *
 * */

@Composable
fun InvoiceConfirmationDataBlock(
    modifier: Modifier = Modifier,
    invoiceData: List<Pair<InvoiceRequest, String>>,
) {
    // The caller's modifier is applied first and the white background is added after it, so any
    // padding the caller passes sits outside the white area.
    Column(
        modifier = modifier.background(color = ibColorWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Items appear in list order, one per pair, so a key that occurs twice is shown twice.
        invoiceData.forEach {
            // EMAIL pairs produce nothing, so a list holding only the e-mail renders an empty
            // white column.
            if (it.first != InvoiceRequest.EMAIL) {
                // The else branch catches any other InvoiceRequest value and labels it with
                // R.string.label_none rather than failing.
                val title: Int = when (it.first) {
                    InvoiceRequest.ADDRESS -> R.string.label_fiscal_address
                    InvoiceRequest.BUSINESS_NAME -> R.string.label_social_reason
                    InvoiceRequest.COUNTRY -> R.string.label_country
                    InvoiceRequest.DOCUMENT -> R.string.label_NIF
                    InvoiceRequest.ID -> R.string.label_enterprise_id
                    InvoiceRequest.LAST_NAME -> R.string.hint_surnames
                    InvoiceRequest.NAME -> R.string.hint_name
                    InvoiceRequest.POPULATION -> R.string.label_population
                    InvoiceRequest.POSTAL_CODE -> R.string.hint_address_zip
                    InvoiceRequest.PROVINCE -> R.string.hint_address_state
                    else -> R.string.label_none
                }

                // The label resource is resolved during composition, so it follows the current
                // configuration's language.
                InvoiceDataItem(
                    title = stringResource(id = title),
                    description = it.second
                )
            }
        }
    }
}

/**
 * Shows one entry as a full-width column, with a small grey label on top and the value below in
 * the headline style.
 */
@Composable
fun InvoiceDataItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = spacingRegular, vertical = spacingMedium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title.uppercase(),
            modifier = Modifier.fillMaxWidth(),
            style = labelSmall.copy(color = ibColorGrey700),
            textAlign = TextAlign.Start,
        )

        Text(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            style = headlineMedium,
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * None of the five sample pairs is EMAIL, so the preview shows all five.
 */
@Preview
@Composable
fun InvoiceConfirmationDataBlockPRev() {
    IberiaTheme {
        InvoiceConfirmationDataBlock(
            invoiceData = listOf(
                Pair(InvoiceRequest.ADDRESS, "Calle Ejemplo 1"),
                Pair(InvoiceRequest.BUSINESS_NAME, "Nombre Apellido"),
                Pair(InvoiceRequest.COUNTRY, "Reino Unido"),
                Pair(InvoiceRequest.DOCUMENT, "00000000T"),
                Pair(InvoiceRequest.ID, "J-00000000")
            )
        )
    }
}
