/*
 * Shows a white, full-width row with an icon and one line of text giving the points earned for a
 * booking, plus a preview of it. The text is a string resource whose {{avios}} and {{points}}
 * placeholders are filled from PointsEarnedForBooking at each composition.
 */
package com.quanorex.android.common.core_ui.components.deprecated.pricebreakdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.IntUtils
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.utils.ThemePreviews
import com.quanorex.android.domain.common.entities.points.MonetaryAmount
import com.quanorex.android.domain.common.entities.points.PointType
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking

@Composable
fun PriceBreakDownEarnedPoints(
    modifier: Modifier = Modifier,
    pointsEarnedForBooking: PointsEarnedForBooking
) {

    // Bottom padding comes before background, so the bottom gap is not painted white and separates
    // this block from what follows.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = spacingMedium)
            .background(ibColorWhite)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(vertical = spacingSemiLarge)
                .padding(start = spacingRegular, end = spacingSemiLarge),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the text.
            Image(
                painter = painterResource(id = R.drawable.ic_avios),
                contentDescription = null,
                modifier = Modifier.size(dimenRegular)
            )

            // String.replace swaps every occurrence of each placeholder. A null avios amount
            // becomes an empty string, and a non-null one is formatted by IntUtils.toFormattedInt.
            // The tier amount is inserted as its plain string form, or as an empty string when
            // null.
            Text(
                modifier = Modifier.fillMaxWidth().padding(start = spacingMedium),
                text = stringResource(id = R.string.label_avios_points_summary_screen)
                    .replace(
                        "{{avios}}",
                        newValue = pointsEarnedForBooking.getAviosAmount()?.let { IntUtils.toFormattedInt(it) }
                            ?: ""
                    )
                    .replace("{{points}}", newValue = "${pointsEarnedForBooking.getTierAmount() ?: ""}"),
                style = headlineMedium,
                textAlign = TextAlign.Start,
            )
        }
    }

}

/**
 * The preview wraps the component in the app theme so the theme values it reads can resolve.
 */
@ThemePreviews
@Composable
fun PriceBreakDownEarnedPointsPrev() {
    IberiaTheme {
        // The sample data passes an empty first list and two amounts, one for each PointType, so
        // both placeholders get values.
        PriceBreakDownEarnedPoints(pointsEarnedForBooking = PointsEarnedForBooking(emptyList(), listOf(MonetaryAmount(200, PointType.AVIOS), MonetaryAmount(150, PointType.TIER_POINTS))))
    }
}
