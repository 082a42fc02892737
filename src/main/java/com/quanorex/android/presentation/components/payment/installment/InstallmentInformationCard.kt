/*
 * Shows a card explaining installment payments: a money icon, a centered header, a centered body
 * text and a tappable "more info" row ending in an arrow. The card has no state of its own. Its
 * only interaction is that row, which passes taps to the caller's onClick, so the caller decides
 * what "more info" does.
 */
package com.quanorex.android.presentation.components.payment.installment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.bodySmallCentered
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.theme.IberiaTheme

/**
 * The caller's modifier starts the chain on the Card, so fillMaxWidth and the white background are
 * added after whatever the caller passes.
 */
@Composable
fun InstallmentInformationCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // RectangleShape gives square corners, and dimenTiny sets the shadow depth.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .background(ibColorWhite),
        shape = RectangleShape,
        elevation = CardDefaults.cardElevation(dimenTiny)
    ) {
        Column(
            modifier = Modifier.padding(spacingRegular),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_money),
                contentDescription = null,
                modifier = Modifier.size(dimenRegular)
            )
            // fillMaxWidth together with TextAlign.Center keeps every wrapped line centered. The
            // vertical padding sets the gap to the icon above and to the body text below.
            Text(
                text = stringResource(id = R.string.label_instalments_latam_header),
                modifier = Modifier
                    .padding(vertical = spacingMedium)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = headlineMedium
            )
            // Only bottom padding is needed here, because the header's vertical padding already
            // supplies the gap above.
            Text(
                text = stringResource(id = R.string.label_instalments_latam_info),
                modifier = Modifier
                    .padding(bottom = spacingMedium)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = bodySmallCentered
            )
            // Only this row is clickable, not the whole card. The Row wraps its content, so the
            // tap area is just the label plus the arrow, and the Column centers it.
            Row(
                modifier = Modifier.noRippleClickable { onClick() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The end padding separates the label from the arrow. copy keeps titleMedium's
                // typography but swaps its color.
                Text(
                    text = stringResource(id = R.string.button_instalments_latam_more_info),
                    modifier = Modifier.padding(end = spacingMedium),
                    style = titleMedium.copy(color = ibColorGrey800)
                )

                // clip comes before background so the grey fill is cut to the rounded shape. On a
                // square of side dimenRegular, the 50.dp radius draws a circle whenever that side
                // is at most 100.dp.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(RoundedCornerShape(50.dp))
                        .size(dimenRegular)
                        .background(ibColorGrey100),
                    tint = ibColorPrimaryRed500
                )
            }
        }
    }
}

@Preview
@Composable
fun InstallmentInformationCardPrev() {
    // The card is wrapped in IberiaTheme so the preview can render it, and it gets a no-op
    // onClick.
    IberiaTheme {
        InstallmentInformationCard(onClick = {})
    }
}
