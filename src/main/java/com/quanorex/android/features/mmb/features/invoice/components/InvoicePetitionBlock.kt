/*
 * Renders a white card asking the user to request an invoice, plus a wrapper that shows it inside
 * the app theme. The card is a centred column with a dashed separator at the top, a red invoice
 * icon, a title, a centred details text and a button. The button passes clicks straight to the
 * caller's onRequest. The composable keeps no state, so the caller decides what a request does.
 */
package com.quanorex.android.features.mmb.features.invoice.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.PlainButton
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular

@Composable
internal fun InvoicePetitionBlock(modifier: Modifier = Modifier, onRequest: () -> Unit) {
    // The white background comes after the caller's modifier, so any padding the caller adds sits
    // outside the painted area.
    Box(
        modifier = modifier.background(ibColorWhite),
        contentAlignment = Alignment.TopStart,
    ) {
        // Top padding is zero so the dashed line meets the card's top edge, while the sides and
        // bottom get spacingRegular.
        Column(
            modifier = Modifier
                .padding(horizontal = spacingRegular)
                .padding(bottom = spacingRegular, top = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DashLineSeparator(color = ibColorGrey200)
            Icon(
                painter = painterResource(id = R.drawable.ic_invoice),
                contentDescription = null,
                modifier = Modifier.padding(top = spacingRegular),
                tint = ibColorPrimaryRed500
            )
            Text(
                text = stringResource(id = R.string.title_invoice_request),
                style = headlineMedium,
                modifier = Modifier.padding(top = spacingMedium)
            )
            // This text has no top padding, so it sits right under the title. TextAlign.Center
            // centres its wrapped lines, which horizontalAlignment alone would not do.
            Text(
                text = stringResource(id = R.string.label_invoice_request_details),
                style = bodySmall,
                textAlign = TextAlign.Center,
                modifier = Modifier
            )
            // onRequest is passed on unchanged, so this block does no work of its own on click.
            PlainButton(
                modifier = Modifier.padding(top = spacingMedium),
                text = stringResource(id = R.string.label_request),
                onClick = onRequest
            )
        }
    }
}

@Composable
fun InvoicePetitionBlockPrev() {
    IberiaTheme {
        // An empty lambda is passed, so tapping the button here does nothing.
        InvoicePetitionBlock(
            onRequest = {}
        )
    }
}
