/*
 * Draws the invoice request form title in upper case and small grey label type, inset by regular
 * spacing at the sides and top, with a medium gap below.
 */
package com.quanorex.android.features.mmb.features.invoice.request

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.labelSmall
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular

/**
 * Upper-cased form title shown as the first list item, above the request forms.
 */
@Composable
internal fun Instructions() {
    // Kotlin's uppercase() uses locale-independent rules, so the title is upper-cased the same way
    // in every device language.
    Text(
        text = stringResource(R.string.label_invoice_request_form_title).uppercase(),
        modifier = Modifier
            .padding(horizontal = spacingRegular)
            .padding(top = spacingRegular, bottom = spacingMedium)
            .fillMaxWidth(),
        style = labelSmall.copy(ibColorGrey700)
    )
}
