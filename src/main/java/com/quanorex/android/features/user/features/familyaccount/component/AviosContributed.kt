/*
 * Shows a personal Avios amount next to a family total, right-aligned in one row and followed by
 * an Avios icon. The visible text is one annotated string: the personal figure keeps bodyMedium's
 * weight, and the label and total switch to normal weight. The row gets its own description string
 * built from the raw numbers. A preview renders the component under font-scale variants.
 */
package com.quanorex.android.features.user.features.familyaccount.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.IntUtils
import com.quanorex.android.common.core_ui.theme.bodyMedium
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.utils.accessibilityDescription
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun AviosContributed(
    modifier: Modifier = Modifier, personalAvios: Int, familyAvios: Int
) {
    // The description uses the plain Int values rather than IntUtils formatting, so 25000 and
    // 40000 give "25000 <label> 40000".
    Row(
        modifier = modifier.accessibilityDescription("$personalAvios ${stringResource(R.string.label_amount_of_the_total)} $familyAvios"),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = buildAnnotatedString {
            withStyle(bodyMedium.toSpanStyle()) {
                // `with(IntUtils)` brings the toFormattedString extension into scope for this Int.
                append(with(IntUtils) { personalAvios.toFormattedString() })
            }
            // Copying bodyMedium with only fontWeight changed keeps the size and colour, so only
            // the weight differs from the personal amount.
            withStyle(bodyMedium.copy(fontWeight = FontWeight.Normal).toSpanStyle()) {
                append(" ")
                append(
                    stringResource(R.string.label_amount_of_the_total)
                )
                append(" ")
                append(with(IntUtils) { familyAvios.toFormattedString() })
            }
        })
        // The icon has no content description of its own.
        Icon(
            painter = painterResource(R.drawable.ic_avios_filled),
            contentDescription = null,
            modifier = Modifier
                .padding(start = spacingMedium)
                .size(dimenSemiRegular)
        )
    }
}

@Composable
@FontScalePreviews
private fun AviosContributedPrev() = IberiaTheme {
    // Sample values: 25000 contributed out of a 40000 family total.
    AviosContributed(
        personalAvios = 25000,
        familyAvios = 40000
    )
}
