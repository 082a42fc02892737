/*
 * Renders a read-only list of entered invoice data for a confirmation screen.
 * InvoiceConfirmationDataBlock walks the given pairs of field kind and entered value in list
 * order. It skips email entries, turns every other kind into a string-resource label, and passes
 * each label and value to InvoiceDataItem. InvoiceDataItem draws the uppercased label above the
 * value at full width.
 */
package com.quanorex.android.features.mmb.features.invoice.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.forms.InvoiceRequest
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular

@Composable
fun InvoiceConfirmationDataBlock(
	modifier: Modifier = Modifier,
	invoiceData: List<Pair<InvoiceRequest, String>>,
) {
	Column(
		modifier = modifier
			.background(color = ibColorWhite),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {

		invoiceData.forEach {
			// Email pairs produce no row at all, so a list with only EMAIL entries leaves an empty
			// white column; a kind that appears twice produces two rows.
			if (it.first != InvoiceRequest.EMAIL) {

				// Any kind not matched here, including ones added to the enum later, falls back to
				// label_none instead of failing the when.
				val hintName = when (it.first) {
					InvoiceRequest.NAME -> R.string.hint_name
					InvoiceRequest.LAST_NAME -> R.string.hint_surnames
					InvoiceRequest.DOCUMENT -> R.string.label_NIF
					InvoiceRequest.BUSINESS_NAME -> R.string.label_social_reason
					InvoiceRequest.ID -> R.string.label_enterprise_id
					InvoiceRequest.ADDRESS -> R.string.label_fiscal_address
					InvoiceRequest.POSTAL_CODE -> R.string.hint_address_zip
					InvoiceRequest.COUNTRY -> R.string.label_country
					InvoiceRequest.POPULATION -> R.string.label_population
					InvoiceRequest.PROVINCE -> R.string.hint_address_state
					else -> R.string.label_none
				}
				// The label id is resolved with stringResource during composition, so it follows
				// the current locale and configuration.
				InvoiceDataItem(
					title = stringResource(hintName),
					description = it.second,
				)
			}
		}
	}
}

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
			modifier = Modifier
				.fillMaxWidth(),
			textAlign = TextAlign.Start,
			style = labelSmallBoldMid.copy(color = ibColorGrey700)
		)
		// The value text is shown exactly as passed in, with no formatting, and sits directly
		// under its label.
		Text(
			text = description,
			modifier = Modifier
				.fillMaxWidth(),
			textAlign = TextAlign.Start,
			style = headlineMedium
		)
	}
}

@Preview
@Composable
fun InvoiceConfirmationDataBlockPRev() {
	IberiaTheme {

	}
}
