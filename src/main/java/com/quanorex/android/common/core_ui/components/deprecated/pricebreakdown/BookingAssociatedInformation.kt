/*
 * Builds a Compose section for a booking: a centered uppercase heading, an optional earned-points
 * block, one collapsible list of taxes and one collapsible card per fare family showing its active
 * conditions. Each dropdown keeps its own remembered boolean that onSelected flips, and each
 * starts collapsed. Taxes arrive grouped under map keys. Each group is summed, shown only when the
 * sum is positive, and formatted through CurrencyUtils with the first entry's currency and the
 * supplied currency list. The preview composable at the end renders an empty theme.
 */
package com.quanorex.android.common.core_ui.components.deprecated.pricebreakdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.expandable.DropDownItem
import com.quanorex.android.common.core_ui.components.text.ItemIconTitleDesc
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.titleSmallBold
import com.quanorex.android.common.core_ui.utils.IberiaPreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.DetailedTaxModel
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking
import java.math.BigDecimal

@Composable
fun BookingAssociatedInformation(
    modifier: Modifier = Modifier,
    fareFamilyConditions: List<FareFamilyConditionModel>,
    detailedTaxes: Map<String, List<DetailedTaxModel>>,
    currencies: List<Currency>?,
    pointsEarnedForBooking: PointsEarnedForBooking?
) {
    // Expansion flag for the tax dropdown. A plain remember keeps it across recompositions, but it
    // is not saved across configuration changes or process recreation.
    val expandedTax = remember {
        mutableStateOf(false)
    }
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = stringResource(id = R.string.label_associated_info_booking).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spacingSmall),
            textAlign = TextAlign.Center,
            style = titleSmallBold.copy(fontWeight = FontWeight.SemiBold)
        )

        // The points block appears only when a points value is passed. A null value just omits it
        // from the column.
        pointsEarnedForBooking?.let {
            PriceBreakDownEarnedPoints(pointsEarnedForBooking = it)
        }

        //show taxes
        DropDownItem(
            modifier = Modifier
                .padding(bottom = spacingMedium)
                .background(color = ibColorWhite),
            title = UiText.StringResource(R.string.label_operator_taxes),
            titleStyle = headlineMedium,
            expanded = expandedTax.value,
            onSelected = { expandedTax.value = !expandedTax.value },
            content = {
                detailedTaxes.forEach { (oClave, lValor) ->
                    var total = 0.0
                    // Sums every amount in the group as a Double. For example, amounts 12.5 and
                    // 7.5 give a total of 20.0, so the row is shown.
                    lValor.forEach {
                        total += it.amount
                    }
                    // Groups summing to zero or less get no row. An empty group sums to 0.0 and is
                    // skipped here, so the first() calls inside the row only run on non-empty
                    // lists.
                    if (total > 0)
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = spacingLarge, vertical = spacingSmall),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The label comes from the first entry's description alone. The
                            // weight(1f) lets it take the leftover width and ellipsize on one
                            // line, so it never pushes the amount off screen.
                            Text(
                                text = lValor.first().description,
                                modifier = Modifier.weight(1f),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = bodySmall,
                            )
                            // Resets and re-sums the group inside the row content, so the amount
                            // formatted below equals the sum that passed the positivity check.
                            total = 0.0
                            lValor.forEach {
                                total += it.amount
                            }
                            // The Double goes through toString before becoming a BigDecimal, so
                            // 20.0 becomes the decimal "20.0" rather than the exact binary
                            // expansion that the double constructor would produce.
                            val resultString =
                                com.quanorex.android.common.common.utils.CurrencyUtils.getAsString(
                                    BigDecimal(total.toString()),
                                    lValor.first().currency,
                                    currencies
                                )
                            // The amount is right-aligned at its natural width, next to the
                            // weighted description.
                            Text(
                                text = resultString,
                                modifier = Modifier,
                                textAlign = TextAlign.End,
                                maxLines = 1,
                                style = bodySmall,
                            )
                        }
                }
            }
        )

        // One dropdown per fare family. Because remember sits inside forEach, each expansion flag
        // is tied to the item's position in the list, so reordering the list leaves the flags with
        // the positions rather than the families.
        fareFamilyConditions.forEach { familyConditions ->
            val excluded = remember {
                mutableStateOf(false)
            }
            DropDownItem(
                modifier = Modifier
                    .padding(bottom = spacingMedium)
                    .background(color = ibColorWhite),
                title = familyConditions.commercialName.asUiText(),
                titleStyle = headlineMedium,
                expanded = excluded.value,
                onSelected = { excluded.value = !excluded.value },
                content = {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = spacing2XLarge)
                            .padding(top = spacingXLarge)
                    ) {
                        // Only conditions whose extendedInfo.conditionStatus is true are listed.
                        // If none qualify, the expanded card shows just its padding. Each icon is
                        // picked by DrawableUtils from the condition code.
                        val conditions = familyConditions.conditions.filter {
                            it.extendedInfo.conditionStatus
                        }
                        //show conditions
                        conditions.forEach { r ->
                            ItemIconTitleDesc(
                                modifier = Modifier.padding(bottom = spacingRegular),
                                drawableId = com.quanorex.android.common.common.utils.DrawableUtils.getFareConditionIcon(
                                    r.code
                                ),
                                title = r.name,
                                description = r.extendedInfo.message,
                            )
                        }
                    }
                }
            )
        }
    }
}

@IberiaPreviews
@Composable
fun BookingAssociatedInformationPrev() {
    // The theme wraps no content, so the preview shows an empty surface rather than sample booking
    // data.
    IberiaTheme {

    }
}
