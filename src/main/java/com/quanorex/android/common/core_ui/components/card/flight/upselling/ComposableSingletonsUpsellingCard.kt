/*
 * Holds three fixed composable lambdas. Each one renders UpsellingCard for a single selected cabin
 * with priority 0, and both of its callbacks do nothing, so the card can be drawn without live
 * data. The lambdas differ in the inputs they pass: a price in a custom currency with no
 * incompatible classes, a price paired with an outdated price on a grey background, and the same
 * grey card with no conditions. Each lambda builds its own CabinInfo and price inside its body,
 * and the lambdas share no state.
 */
package com.quanorex.android.common.core_ui.components.card.flight.upselling

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.cabin.model.CabinConditionInfo
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.utils.UiCurrency
import com.quanorex.android.common.core_ui.utils.UiPrice
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel

/**
 * Composable Singletons Class for UpsellingCard.
 */
public object `ComposableSingletons$UpsellingCardKt` {
    /**
     * Passes an amount of 2.826756E6, which is 2,826,756, in a CustomCurrency whose description,
     * code, symbol and recommendedDisplay are all the literal CLP. The card gets no modifier, two
     * conditions (change dates and refund icons) and an empty incompatibleCabinClasses list. The
     * trailing false is passed by position as the third SimplePrice argument.
     */
    internal val `lambda$-700573452`: @Composable () -> Unit = {
            val price = UiPrice.SimplePrice(
                amount = 2.826756E6,
                currency = UiCurrency.CustomCurrency(
                    description = "CLP",
                    code = "CLP",
                    symbol = "CLP",
                    recommendedDisplay = "CLP"
                ),
                false
            )
            UpsellingCard(
                cabinInfo = CabinInfo(
                    id = "1",
                    name = "Turista Premium Flexible",
                    price = price,
                    commercialCode = "2",
                    color = ibColorPrimaryRed500,
                    conditions = listOf(
                        CabinConditionInfo(
                            icon = R.drawable.ic_change_dates,
                            title = "Cambios".asUiText(),
                            description = "".asUiText()
                        ),
                        CabinConditionInfo(
                            icon = R.drawable.ic_refund,
                            title = "Refound".asUiText(),
                            description = "".asUiText()
                        ),
                    ),
                    isSelected = true,
                    priority = 0,
                    incompatibleCabinClasses = listOf()
                ),
                enableButton = true,
                onSelected = {},
                onInfoClick = {}
            )
        }

    /**
     * Sets a current price of 1200.0 next to an outdatedPrice of 1400.0, so the card gets both a
     * present and a previous amount for the same cabin. The grey700 background is applied through
     * the caller-side modifier rather than through CabinInfo. It also passes one
     * CabinClassWithIncompatibilitiesModel entry built from four positional strings.
     */
    internal val `lambda$2041011240`: @Composable () -> Unit = {
        UpsellingCard(
            modifier = Modifier.background(ibColorGrey700),
            cabinInfo = CabinInfo(
                id = "1",
                name = "Business",
                price = UiPrice.SimplePrice(1200.0),
                outdatedPrice = UiPrice.SimplePrice(1400.0),
                commercialCode = "2",
                color = ibColorPrimaryRed500,
                conditions = listOf(
                    CabinConditionInfo(
                        icon = R.drawable.ic_change_dates,
                        title = "Cambios".asUiText(),
                        description = "".asUiText()
                    ),
                    CabinConditionInfo(
                        icon = R.drawable.ic_refund,
                        title = "Refound".asUiText(),
                        description = "".asUiText()
                    ),
                ),
                isSelected = true,
                priority = 0,
                incompatibleCabinClasses = listOf(RedemptionAvailabilityModel.CabinClassWithIncompatibilitiesModel("", "", "", "1"))
            ),
            enableButton = true,
            onSelected = {},
            onInfoClick = {}
        )
    }

    /**
     * Matches the previous grey Business card except for two changes: outdatedPrice is left out
     * and conditions is an empty list. This exercises UpsellingCard with a single price and no
     * conditions while it still carries one incompatible class entry.
     */
    internal val `lambda$842275975`: @Composable () -> Unit = {
        UpsellingCard(
            modifier = Modifier.background(ibColorGrey700),
            cabinInfo = CabinInfo(
                id = "1",
                name = "Business",
                price = UiPrice.SimplePrice(1200.0),
                commercialCode = "2",
                color = ibColorPrimaryRed500,
                conditions = listOf(),
                isSelected = true,
                priority = 0,
                incompatibleCabinClasses = listOf(RedemptionAvailabilityModel.CabinClassWithIncompatibilitiesModel("", "", "", "1"))
            ),
            enableButton = true,
            onSelected = {},
            onInfoClick = {}
        )
    }
}
