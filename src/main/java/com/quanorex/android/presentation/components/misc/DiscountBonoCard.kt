/*
 * Renders a tappable card that shows a discount icon, an uppercase heading, and up to two discount
 * values, with a fallback label when neither value is given. It holds no state, so each
 * recomposition draws rows only from the two optional strings, and taps go straight to
 * onClickCard.
 */
package com.quanorex.android.presentation.components.misc

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.text.ResponsiveText
import com.quanorex.android.presentation.theme.dimenSmall
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.ibColorGrey500
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.spacingSemiLarge
import com.quanorex.android.presentation.theme.spacingSemiRegular
import com.quanorex.android.presentation.theme.spacingSmall
import com.quanorex.android.presentation.theme.titleSmall
import com.quanorex.android.presentation.utils.extension.noRippleClickable

@Composable
fun DiscountBonoCard(
    modifier: Modifier = Modifier,
    residentDiscount: String? = null,
    largeFamilyDiscount: String? = null,
    onClickCard: () -> Unit
) {
    // The caller's modifier is applied first, then full width and the ripple-free click, so a tap
    // anywhere on the card calls onClickCard.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .noRippleClickable { onClickCard() },
        shape = RectangleShape,
        elevation = dimenSmall
    ) {
        // Only top and bottom padding are set, and every row is centered horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingSemiRegular, bottom = spacingSemiLarge),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_discount),
                contentDescription = null,
                tint = ibColorPrimaryRed500
            )
            // uppercase() without a locale uses the locale-independent default, and maxLines = 1
            // keeps the heading to one line.
            ResponsiveText(
                modifier = Modifier.padding(top = spacingSmall),
                text = stringResource(R.string.label_available_discounts).uppercase(),
                style = titleSmall.copy(
                    color = ibColorGrey500,
                    fontWeight = FontWeight.Medium
                ),
                maxLines = 1
            )
            // This checks only for null, so an empty string still draws an empty row here, and the
            // fallback below then shows as well.
            residentDiscount?.let {
                ResponsiveText(
                    text = it,
                    style = headlineMedium,
                    maxLines = 1
                )
            }
            // When both values are set, they show in this order: resident first, then large
            // family.
            largeFamilyDiscount?.let {
                ResponsiveText(
                    text = it,
                    style = headlineMedium,
                    maxLines = 1
                )
            }
            // Shown only when neither discount is available
            if (residentDiscount.isNullOrEmpty() && largeFamilyDiscount.isNullOrEmpty()) {
                // For example, with both values null only this row appears, while residentDiscount
                // = "75%" shows "75%" and skips this row.
                ResponsiveText(
                    text = stringResource(id = R.string.label_none),
                    style = headlineMedium,
                    maxLines = 1
                )
            }
        }
    }
}

@Preview
@Composable
fun DiscountBonoCardPreview() {
    IberiaTheme {
        // Only residentDiscount is passed, so the preview shows one value row and no fallback.
        DiscountBonoCard(residentDiscount = "75%", onClickCard = {})
    }
}
