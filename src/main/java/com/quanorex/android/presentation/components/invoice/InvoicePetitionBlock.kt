/*
 * Renders a white card that prompts the user to request an invoice. The card stacks a dashed
 * separator, a red invoice icon, a headline, centred explanatory text and a button. The composable
 * keeps no state, and tapping the button only calls the caller's onRequest lambda. A preview wraps
 * the card in the app theme.
 */
package com.quanorex.android.presentation.components.invoice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.button.PlainButton
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.ibColorGrey200
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular

/**
 * The caller's modifier comes before the white background, so padding passed in lands outside the
 * painted area.
 */
@Composable
fun InvoicePetitionBlock(
    modifier: Modifier = Modifier,
    onRequest: () -> Unit) {
    Box(
        modifier = modifier.background(ibColorWhite),
        contentAlignment = Alignment.TopStart
    ) {
        // This Column starts from a fresh Modifier with horizontal and bottom padding but no top
        // padding, so the dashed separator sits flush against the card's top edge.
        Column(
            modifier = Modifier
                .padding(horizontal = spacingRegular)
                .padding(bottom = spacingRegular),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DashLineSeparator(color= ibColorGrey200)
            // The null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Icon(
                painter = painterResource(R.drawable.ic_invoice),
                contentDescription = null,
                modifier = Modifier.padding(top=spacingRegular),
                tint = ibColorPrimaryRed500
            )
            Text(
                text = stringResource(R.string.title_invoice_request),
                modifier = Modifier.padding(top = spacingMedium),
                style = headlineMedium
            )
            // This text has no top padding, so it sits directly under the headline.
            // TextAlign.Center centres its wrapped lines, while the Column's horizontalAlignment
            // only centres the text block.
            Text(
                text = stringResource(R.string.label_invoice_request_details),
                modifier = Modifier,
                style = bodySmall,
                textAlign = TextAlign.Center
            )
            PlainButton(
                modifier = Modifier.padding(top = spacingMedium),
                text = stringResource(R.string.label_request),
                onClick = onRequest
            )
        }

    }
}


@Composable
@Preview
fun InvoicePetitionBlockPrev() {
    IberiaTheme() {
        // The trailing lambda supplies an empty onRequest, so the preview button does nothing.
        InvoicePetitionBlock() {

        }
    }
}
