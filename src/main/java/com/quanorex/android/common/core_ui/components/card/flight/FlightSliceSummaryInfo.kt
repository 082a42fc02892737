/*
 * Renders one flight slice as a card with two rows, each split into a wider left column and a
 * narrower right column. The top row pairs the journey times and city codes with the amount. The
 * bottom row pairs duration, stopovers, carriers and an optional discount icon with the class
 * type. Both rows reuse the same left and right modifiers, so the columns line up vertically. Each
 * row takes its tallest child's intrinsic height, which lets the left column's white background
 * fill the full row.
 */
package com.quanorex.android.common.core_ui.components.card.flight

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.card.flight.components.FlightSliceDurationInfo
import com.quanorex.android.common.core_ui.components.card.flight.components.FlightSliceJourneyInfo
import com.quanorex.android.common.core_ui.components.card.flight.model.DiscountImageType
import com.quanorex.android.common.core_ui.components.card.flight.model.UiSliceSummaryInfo
import com.quanorex.android.common.core_ui.theme.fontSizeL
import com.quanorex.android.common.core_ui.theme.headlineBigBold
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMinimum
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun FlightSliceSummaryInfo(modifier: Modifier = Modifier, uiModel: UiSliceSummaryInfo) {
    // The right column has no background of its own, so it shows this grey container colour while
    // the left column paints white over it.
    Card(
        modifier = modifier,
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = ibColorGrey100
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = spacingMinimum
        ),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Weights 2.2 and 1 split each row's width so the left column gets 2.2 / 3.2, about
            // 69%, and the right about 31%.
            val leftSideModifier = Modifier
                .weight(2.2f)
                .fillMaxHeight()
                .background(ibColorWhite)
                .padding(start = spacingRegular)

            val rightSideModifier = Modifier
                .weight(1f)
                .padding(start = spacingRegular)

            // IntrinsicSize.Max sizes the row to its tallest child. This gives fillMaxHeight on
            // the left column a bounded height to fill instead of collapsing to its content.
            val topRowModifier = Modifier.height(IntrinsicSize.Max)
            Row(topRowModifier) {
                FlightSliceJourneyInfo(
                    modifier = leftSideModifier
                        .padding(top = spacingLarge),
                    departureTime = uiModel.departureTime,
                    departureCityCode = uiModel.departureCityCode,
                    arrivalTime = uiModel.arrivalTime,
                    arrivalCityCode = uiModel.arrivalCityCode,
                    plusDays = uiModel.plusDays
                )
                Text(
                    modifier = rightSideModifier
                        .alignByBaseline()
                        .padding(top = spacingLarge),
                    text = uiModel.amount,
                    style = headlineBigBold
                )
            }

            val bottomRowModifier = Modifier.height(IntrinsicSize.Max)
            Row(bottomRowModifier) {
                // Reusing leftSideModifier keeps this block inside the white left column.
                // SpaceBetween pushes the discount icon to the column's end, and Alignment.Bottom
                // lines it up with the bottom of the duration block.
                Row(
                    modifier = leftSideModifier.padding(
                        end = spacingRegular,
                        bottom = spacingLarge
                    ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Bottom
                ) {
                    FlightSliceDurationInfo(
                        modifier = Modifier,
                        duration = uiModel.duration,
                        stopovers = uiModel.stopovers,
                        carriers = uiModel.carriers
                    )
                    // When discountType is null, no icon is drawn and the duration block sits
                    // alone at the start of the column.
                    uiModel.discountType?.let { type ->
                        val icon = when (type) {
                            DiscountImageType.CORPORATE -> R.drawable.ic_corporate_discount
                            DiscountImageType.SANTANDER -> R.drawable.ic_partner_santander_vertical
                            DiscountImageType.UNIVERSIA -> R.drawable.ic_partner_university_vertical
                            DiscountImageType.IBERIA_CARDS -> R.drawable.ic_partner_iberia_cards_vertical
                        }
                        Image(
                            painter = painterResource(id = icon),
                            contentDescription = null,
                            modifier = Modifier
                        )
                    }
                }
                // Sharing rightSideModifier with the amount above gives this text the same
                // weight-1 column and start padding, so both right-hand texts align.
                Text(
                    modifier = rightSideModifier.padding(
                        bottom = spacingLarge
                    ),
                    text = uiModel.classType,
                    style = headlineMedium.copy(
                        color = ibColorGrey700,
                        lineHeight = fontSizeL
                    )
                )
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun FlightSliceSummaryInfoPrev() {
    IberiaTheme {
    }
}
