/*
 * Renders the price column of a flight availability row: a grey, full-width ConstraintLayout whose
 * left box shows an offer-selection label, a cash price with badges, or a labelled Avios-style
 * price, and whose right box shows a primary-tinted arrow. AvailabilityFlightCostSection picks the
 * branch from its flags and hands the data down. The two internal composables only draw what they
 * receive and keep no state. The preview functions at the end drive the main branches under light
 * and dark themes.
 */
package com.quanorex.android.presentation.components.flight

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.text.ResponsiveText
import com.quanorex.android.common.core_ui.components.text.nonScaledSp
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.fontSize2XS
import com.quanorex.android.common.core_ui.theme.fontSizeXL
import com.quanorex.android.common.core_ui.theme.fontSizeXS
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingMinimum
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineBigBold
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.outdatedPrice
import com.quanorex.android.common.core_ui.theme.titleSmallBold
import com.quanorex.android.domain.common.screen.model.PriceModel

/**
 * Precedence is fixed: showLabelSelection wins over everything, then showOnlyPrice chooses
 * PriceWithDiscountsIcons over AviosPrice. Inputs used only by a branch not taken have no visible
 * effect. For example, with showLabelSelection true, amount, isAvios, classType and cheapestFlight
 * are all ignored.
 */
@Composable
fun AvailabilityFlightCostSection(
    modifier: Modifier = Modifier,
    amount: PriceModel,
    longCurrencyString: String?,
    classType: String,
    showLabelSelection: Boolean,
    isAvios: Boolean,
    showOnlyPrice: Boolean,
    showAviosDiscount: Boolean,
    cheapestFlight: Boolean
) {
    ConstraintLayout(
        modifier = modifier
            .background(
                color = ibColorGrey100
            )
            .fillMaxWidth()
    ) {
        // The label box's end is linked to the icon box's start, so the left content only gets the
        // width the arrow leaves free.
        val (labelRef, imageRef) = createRefs()
        Box(
            modifier = Modifier.constrainAs(labelRef) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                end.linkTo(imageRef.start)
                // fillToConstraints sizes the box to the span between parent start and icon start,
                // so its content is bounded by the icon instead of running under it.
                width = Dimension.fillToConstraints
            }
        ) {
            // The selection label shows no price at all, and its text is capped at two lines.
            if (showLabelSelection) {
                ResponsiveText(
                    modifier = Modifier
                        .padding(
                            start = spacingRegular,
                            top = spacingSemiLarge
                        )
                        .fillMaxSize(),
                    text = stringResource(id = R.string.label_offer_selection),
                    style = headlineMedium,
                    maxLines = 2
                )
            } else {
                // This branch receives the whole PriceModel, so a discounted model can also show
                // its outdated price. AviosPrice below receives only the price string, so no
                // outdated price appears there.
                if (showOnlyPrice) {
                    PriceWithDiscountsIcons(
                        modifier = Modifier
                            .padding(
                                start = spacingRegular
                            ),
                        cheapestFlight = cheapestFlight,
                        longCurrencyString = longCurrencyString,
                        priceModel = amount,
                        showAviosDiscount = showAviosDiscount
                    )
                } else {
                    AviosPrice(
                        modifier = Modifier
                            .padding(
                                start = spacingRegular
                            ),
                        isAvios = isAvios,
                        amount = amount.price,
                        classType = classType
                    )
                }
            }
        }
        // The icon box is constrained only at top and end, so it stays in the top-right corner
        // however tall the label content grows.
        Box(
            modifier = Modifier.constrainAs(imageRef) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }
        ) {
            // A null contentDescription marks the arrow as decorative, so accessibility services
            // skip it.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = spacingMedium,
                        end = spacingMedium,
                        top = spacingLarge
                    )
                    .size(dimenRegular),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}

/**
 * The outer column fills the available size and uses SpaceBetween: the price stack sits at the
 * top, and the Avios discount badge, when shown, is pushed to the bottom. The layout switches on
 * whether longCurrencyString is null, then on the PriceModel subtype.
 */
@Composable
internal fun PriceWithDiscountsIcons(
    modifier: Modifier = Modifier,
    cheapestFlight: Boolean,
    longCurrencyString: String?,
    priceModel: PriceModel,
    showAviosDiscount: Boolean
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                top = spacingTiny
            ),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
        ) {
            // The cheapest-flight badge is always laid out and only hidden with alpha 0. This
            // keeps its height reserved, so prices line up whether or not the flight is the
            // cheapest.
            Image(
                painter = painterResource(id = R.drawable.ic_cheapest_flight),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        top = spacingMinimum
                    ),
                alpha = if (cheapestFlight) 1f else 0f
            )
            // Without a long currency string, the price uses the nonScaledSp variant of
            // headlineBigBold, unlike the currency branch below.
            if (longCurrencyString == null) {
                ResponsiveText(
                    text = priceModel.price,
                    style = headlineBigBold.nonScaledSp,
                    maxLines = 1
                )
                // The smart cast to PriceWithDiscount exposes outdatedPrice, which is drawn under
                // the current price in the outdatedPrice style.
                if (priceModel is PriceModel.PriceWithDiscount) {
                    ResponsiveText(
                        text = priceModel.outdatedPrice,
                        style = outdatedPrice
                    )
                }
            } else {
                // With a currency string, the price, an optional outdated price and the currency
                // text stack in their own column. The currency text sits last, under the prices.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                ) {
                    when (priceModel) {
                        is PriceModel.Price -> {
                            ResponsiveText(
                                text = priceModel.price,
                                style = headlineBigBold,
                                maxLines = 1
                            )
                            // The currency text uses plain Text rather than ResponsiveText, at
                            // titleSmallBold with the weight lowered to Medium.
                            Text(
                                text = longCurrencyString,
                                style = titleSmallBold.copy(fontWeight = FontWeight.Medium)
                            )
                        }

                        is PriceModel.PriceWithDiscount -> {
                            // The discounted variant overrides the size to fontSizeXL, and its
                            // outdated price to fontSizeXS. The plain Price branch keeps
                            // headlineBigBold's own size.
                            ResponsiveText(
                                text = priceModel.price,
                                style = headlineBigBold.copy(fontSize = fontSizeXL),
                                maxLines = 1
                            )
                            ResponsiveText(
                                text = priceModel.outdatedPrice,
                                style = outdatedPrice.copy(fontSize = fontSizeXS)
                            )
                            Text(
                                text = longCurrencyString,
                                style = titleSmallBold.copy(fontWeight = FontWeight.Medium)
                            )
                        }
                    }
                }
            }
        }
        if (showAviosDiscount) {
            // Badge spacing depends on the branch above: spacingSemiRegular after the single-line
            // price when there is no currency string, spacingSmall after the currency text.
            val paddingTop = if (longCurrencyString == null) spacingSemiRegular else spacingSmall
            Image(
                painter = painterResource(id = R.drawable.ic_discount_avios),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        top = paddingTop,
                        bottom = spacingSemiRegular
                    )
            )
        }
    }
}


/**
 * Draws three stacked lines: a small uppercase prefix, the amount, and an uppercase suffix. With
 * isAvios true, the lines are hint_from, the amount and label_avios. Otherwise they are label_for,
 * the amount and the class type. For example, the second-to-last preview shows "12.000" between
 * the hint_from and label_avios texts.
 */
@Composable
internal fun AviosPrice(
    modifier: Modifier = Modifier,
    isAvios: Boolean,
    amount: String,
    classType: String
) {
    Column(
        modifier = modifier
            .padding(
                top = spacingTiny
            ).fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ResponsiveText(
            text = if (isAvios) {
                stringResource(id = R.string.hint_from).uppercase()
            } else stringResource(id = R.string.label_for).uppercase(),
            style = bodySmall.copy(fontSize = fontSize2XS, fontWeight = FontWeight.Medium)
        )
        ResponsiveText(
            text = amount,
            style = headlineBigBold,
            maxLines = 1
        )
        // Kotlin's argument-less uppercase() is locale-invariant, so classType "Economy" always
        // becomes "ECONOMY", whatever the device language. Only this suffix line gets extra top
        // spacing, spacingMedium.
        ResponsiveText(
            modifier = Modifier
                .padding(
                    top = spacingMedium
                ),
            text = if (isAvios) {
                stringResource(id = R.string.label_avios).uppercase()
            } else classType.uppercase(),
            style = titleSmallBold.copy(fontWeight = FontWeight.Medium)
        )
    }
}

/**
 * Cash price without a currency string, with the cheapest badge visible (alpha 1) and no Avios
 * badge.
 */
@PreviewLightDark
@Composable
fun PreviewAvailabilityFlightCostSection() {
    IberiaTheme {
        AvailabilityFlightCostSection(
            amount = PriceModel.Price(amount = "120 €"),
            longCurrencyString = null,
            classType = "Economy",
            showLabelSelection = false,
            isAvios = false,
            showOnlyPrice = true,
            showAviosDiscount = false,
            cheapestFlight = true
        )
    }
}

/**
 * Discounted cash price with no currency string. It shows "100 €" with "120 €" beneath in the
 * outdatedPrice style, plus the Avios discount badge at the bottom.
 */
@PreviewLightDark
@Composable
fun PreviewAvailabilityFlightCostSectionAviosDiscount() {
    IberiaTheme {
        AvailabilityFlightCostSection(
            amount = PriceModel.PriceWithDiscount(amount = "100 €", outdatedPrice = "120 €"),
            longCurrencyString = null,
            classType = "Economy",
            showLabelSelection = false,
            isAvios = false,
            showOnlyPrice = true,
            showAviosDiscount = true,
            cheapestFlight = true
        )
    }
}

/**
 * Takes the currency-string path with a plain Price: "120" in headlineBigBold with "Euros" below
 * it. The cheapest badge keeps its space but is invisible.
 */
@PreviewLightDark
@Composable
fun PreviewAvailabilityFlightCostSection1() {
    IberiaTheme {
        AvailabilityFlightCostSection(
            amount = PriceModel.Price(amount = "120"),
            longCurrencyString = "Euros",
            classType = "Economy",
            showLabelSelection = false,
            isAvios = false,
            showOnlyPrice = true,
            showAviosDiscount = false,
            cheapestFlight = false
        )
    }
}

/**
 * Combines a discount with a currency string, so the price drops to fontSizeXL and the outdated
 * price to fontSizeXS. The badge padding uses spacingSmall.
 */
@PreviewLightDark
@Composable
fun PreviewAvailabilityFlightCostSectionAviosDiscount1() {
    IberiaTheme {
        AvailabilityFlightCostSection(
            amount = PriceModel.PriceWithDiscount(amount = "100", outdatedPrice = "120"),
            longCurrencyString = "Euros",
            classType = "Economy",
            showLabelSelection = false,
            isAvios = false,
            showOnlyPrice = true,
            showAviosDiscount = true,
            cheapestFlight = false
        )
    }
}

/**
 * showOnlyPrice false routes to AviosPrice with isAvios true, so classType "Economy" is not shown.
 */
@PreviewLightDark
@Composable
fun PreviewAvailabilityFlightCostSection2() {
    IberiaTheme {
        AvailabilityFlightCostSection(
            amount = PriceModel.Price(amount = "12.000"),
            longCurrencyString = null,
            classType = "Economy",
            showLabelSelection = false,
            isAvios = true,
            showOnlyPrice = false,
            showAviosDiscount = false,
            cheapestFlight = false
        )
    }
}

/**
 * showLabelSelection true shows only the offer-selection label beside the arrow, and the price
 * "120 €" is never drawn.
 */
@PreviewLightDark
@Composable
fun PreviewAvailabilityFlightCostSection3() {
    IberiaTheme {
        AvailabilityFlightCostSection(
            amount = PriceModel.Price(amount = "120 €"),
            longCurrencyString = null,
            classType = "Economy",
            showLabelSelection = true,
            isAvios = false,
            showOnlyPrice = false,
            showAviosDiscount = false,
            cheapestFlight = false
        )
    }
}
