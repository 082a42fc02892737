/*
 * Renders an on-hold offer as one bordered block that stacks a header, a description and a button
 * row from top to bottom. The wording and the buttons depend on whether `options` holds exactly
 * one entry or more. With more than one, only the first and last entries are read. Prices are
 * formatted with `CurrencyUtils`, using the given `currency` when it is non-null and otherwise
 * each option's own price currency. Button taps go back to the caller as index 0 or 1 through
 * `onPreBookingClick`.
 */
package com.quanorex.android.presentation.components.misc

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.quanorex.android.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.entities.common.Currency
import com.quanorex.android.domain.entities.common.OnHoldOptionModel
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.button.CardImageButton
import com.quanorex.android.presentation.components.button.DualImageButton
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.dimenMinimum
import com.quanorex.android.presentation.theme.headlineBig
import com.quanorex.android.presentation.theme.ibColorGrey200
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiLarge
import com.quanorex.android.presentation.theme.spacingSemiRegular
import com.quanorex.android.presentation.theme.spacingXLarge

/**
 * `options` must not be empty, because `first()` and `last()` throw `NoSuchElementException` on an
 * empty list. Every branch below reads at least one of them, and all of them are evaluated while
 * composing.
 */
@Composable
fun PreBookingBlock(
    modifier: Modifier = Modifier,
    options: List<OnHoldOptionModel>,
    currency: Currency? = null,
    onPreBookingClick: (index: Int) -> Unit
) {

    ConstraintLayout (
        modifier = modifier
            .border(
                width = dimenMinimum,
                color = ibColorGrey200,
                shape = RectangleShape
            )
    ) {
        // The three references are chained vertically: the header sits at the parent's top, the
        // description below the header, and the button row below the description.
        val (header, description, button) = createRefs()
        // The header only takes layout from this block; its icon and title come from fixed
        // resources.
        PreBookingBlockHeader(
            modifier = Modifier
                .constrainAs(header) {
                    top.linkTo(parent.top)
                    width = Dimension.fillToConstraints
                }
                .padding(horizontal = spacingSemiRegular)
                .padding(top = spacingRegular)
        )
        Text(
            if(options.size == 1) {
                // A total above zero selects the paid one-option template, while zero or a
                // negative total selects the free template. For example, hours = 24 with total = 0
                // yields the free text with "24" in place of `{{hours}}`.
                if(options.first().price.total > 0) {
                    // Placeholders are filled with plain `String.replace`, so a token that is
                    // missing from the resource string is simply left unchanged. The formatted
                    // price uses `currency` when it is set, and the option's own currency
                    // otherwise.
                    stringResource(id = R.string.label_onhold_description_one_option)
                        .replace(
                            oldValue = "{{onhold1}}",
                            newValue = options.first().hours.toString()
                        ).replace(
                            oldValue = "{{onhold1_price}}",
                            newValue = CurrencyUtils.getAsString(
                                amount = options.first().price.total.toBigDecimal(),
                                currency = currency ?: options.first().price.currency,
                                false
                            )
                        )
                }
                else {
                    // The free template has only an hours placeholder, so no price is formatted on
                    // this path.
                    stringResource(id = R.string.label_onhold_description_one_option_free)
                        .replace(
                            oldValue = "{{hours}}",
                            newValue = options.first().hours.toString()
                        )
                }
            }
            else {
                // The two-option template takes hours from both the first and the last option, but
                // only the last option's price. The first option's price is never inserted here.
                stringResource(id = R.string.label_onhold_description_two_options)
                    .replace(
                        oldValue = "{{onhold1}}",
                        newValue = options.first().hours.toString()
                    )
                    .replace(
                        oldValue = "{{onhold2}}",
                        newValue = options.last().hours.toString()
                    )
                    .replace(
                        oldValue = "{{onhold2_price}}",
                        newValue = CurrencyUtils.getAsString(
                            amount = options.last().price.total.toBigDecimal(),
                            currency = currency ?: options.last().price.currency,
                            false
                        )
                    )
            },
            modifier = Modifier
                .constrainAs(description) {
                    top.linkTo(header.bottom)
                    width = Dimension.fillToConstraints
                }
                .padding(horizontal = spacingLarge)
                .padding(top = spacingRegular),
            textAlign = TextAlign.Center,
            style = bodySmall
        )
        // The button row gets the same `options` list and currency override as the description, so
        // the prices in the text and on the buttons come from the same source.
        PreBookingBlockBtn(
            modifier = Modifier
                .constrainAs(button) {
                    top.linkTo(description.bottom)
                    width = Dimension.fillToConstraints
                }
                .padding(horizontal = spacingSemiLarge)
                .padding(top = spacingSemiRegular, bottom = spacingXLarge),
            options = options,
            currency = currency,
            onClick = onPreBookingClick
        )
    }

}

/**
 * Centers a clock icon above the on-hold title. The icon has a null `contentDescription`, so
 * accessibility services skip it and announce only the title.
 */
@Composable
fun PreBookingBlockHeader(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_clock_red),
            contentDescription = null
        )
        Text(
            stringResource(id = R.string.title_onhold),
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = headlineBig
        )
    }
}

/**
 * Picks a single button when there is exactly one option and a pair of buttons otherwise. Each
 * button calls `onClick` with a fixed index rather than an index looked up from the list.
 */
@Composable
fun PreBookingBlockBtn(
    modifier: Modifier = Modifier,
    options: List<OnHoldOptionModel>,
    currency: Currency?,
    onClick: (index: Int) -> Unit
) {

    // The white background sits under the padding that the caller has already applied, so the
    // padded area stays unfilled.
    Box (
        modifier = modifier
            .background(ibColorWhite),
        contentAlignment = Alignment.TopStart
    ) {
        // With one option, the only button reports index 0.
        if(options.size == 1) {
            CardImageButton(
                iconId = when(options.first().isHours) {
                    // Only `HOURS_72` maps to the 72-hour icon; any other `isHours` value falls
                    // back to the 24-hour icon.
                    OnHoldOptionModel.OnHoldHours.HOURS_72 -> R.drawable.ic_clock_72h
                    else ->  R.drawable.ic_clock_24h
                },
                textId = R.string.button_onhold_one_option,
                onClick = {
                    onClick(0)
                }
            )
        }
        else {
            // The left button shows the first option and reports 0, while the right button shows
            // the last option and reports 1.
            DualImageButton(
                leftBtn = Pair(
                    when(options.first().isHours) {
                        OnHoldOptionModel.OnHoldHours.HOURS_72 -> R.drawable.ic_clock_72h
                        else ->  R.drawable.ic_clock_24h
                    },
                    UiText.DynamicString(stringResource(id = R.string.button_onhold_option_free))
                ),
                rightBtn = Pair(
                    when(options.last().isHours) {
                        OnHoldOptionModel.OnHoldHours.HOURS_72 -> R.drawable.ic_clock_72h
                        else ->  R.drawable.ic_clock_24h
                    },
                    UiText.DynamicString(stringResource(id = R.string.button_onhold_option_paid)
                        .replace(
                            oldValue = "{{onhold1_price}}",
                            newValue = CurrencyUtils.getAsString(
                                amount = options.last().price.total.toBigDecimal(),
                                currency = currency ?: options.last().price.currency,
                                false
                            )
                        )
                        .replace("{{price_currency}}", ""))
                ),
                onLeftClick = {
                    onClick(0)
                },
                onRightClick = {
                    onClick(1)
                }
            )
        }
    }

}

@Composable
fun PreBookingBlockPreview() {
    IberiaTheme {

    }
}
