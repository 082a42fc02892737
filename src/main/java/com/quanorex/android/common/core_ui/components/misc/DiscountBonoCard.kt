/*
 * Draws a full-width elevated card that works as a single tap target: a red discount icon, an
 * uppercased "available discounts" header, then one headline line per discount string that is
 * present, or a "none" line when neither is. The caller supplies the discount texts already
 * formatted, and `onClickCard` fires on any tap on the card.
 */
package com.quanorex.android.common.core_ui.components.misc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.titleSmallBold
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

import java.util.Locale

/**
 * A null discount omits its line, so passing both as null shows only the header and the
 * placeholder.
 */
@Composable
fun DiscountBonoCard(
    modifier: Modifier = Modifier,
    residentDiscount: String?,
    largeFamilyDiscount: String?,
    onClickCard: () -> Unit
) {
    val cardElevation = CardDefaults.cardElevation(defaultElevation = dimenSmall)
    // The caller's modifier comes first in the chain, so its size or padding wraps the full-width,
    // click-handling card; `noRippleClickable` makes the whole surface react to taps.
    ElevatedCard(
        modifier = modifier.fillMaxWidth().noRippleClickable { onClickCard() },
        shape = RectangleShape,
        elevation = cardElevation
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(top = spacingSemiRegular, bottom = spacingSemiLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null `contentDescription` marks the icon as decorative, so accessibility services
            // read only the texts.
            Icon(
                painter = painterResource(id = R.drawable.ic_discount),
                contentDescription = null,
                tint = ibColorPrimaryRed500
            )
            // `Locale.ROOT` keeps the uppercasing independent of the device locale, so a Turkish
            // locale, for example, won't turn "i" into a dotted capital.
            Text(
                text = stringResource(id = R.string.label_available_discounts).uppercase(Locale.ROOT),
                modifier = Modifier.padding(top = spacingSmall),
                maxLines = 1,
                style = titleSmallBold.copy(
                    color = ibColorGrey500,
                    fontWeight = FontWeight.Medium
                )
            )
            // Only null is filtered here, so an empty string still produces a blank line, and the
            // placeholder check below treats it as absent, so both appear.
            if (residentDiscount != null) Text(
                text = residentDiscount,
                maxLines = 1,
                style = headlineMedium
            )
            if (largeFamilyDiscount != null) Text(
                text = largeFamilyDiscount,
                maxLines = 1,
                style = headlineMedium
            )
            // Placeholder text when no discount applies
            if (residentDiscount.isNullOrEmpty() && largeFamilyDiscount.isNullOrEmpty()) {
                // Example: `residentDiscount = ""` and `largeFamilyDiscount = null` shows one
                // empty line followed by this text.
                Text(
                    text = stringResource(id = R.string.label_none),
                    maxLines = 1,
                    style = headlineMedium
                )
            }
        }
    }
}

@FontScalePreviews
@Composable
fun DiscountBonoCardPreview() {
    IberiaTheme {
        // Both values are non-null and non-empty, so this preview shows two discount lines and no
        // placeholder.
        DiscountBonoCard(
            residentDiscount = "RESIDENT 80%",
            largeFamilyDiscount = "LARGE FAMILY 70%",
            onClickCard = { }
        )
    }
}
