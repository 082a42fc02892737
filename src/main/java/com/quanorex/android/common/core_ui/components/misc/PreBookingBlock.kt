/*
 * Draws a bordered block that offers to hold a booking, built from a list of on-hold options, each
 * with a number of hours and a price. PreBookingBlock stacks three pieces top to bottom in a
 * ConstraintLayout: the header, a description and the buttons. The description is made by
 * replacing placeholder tokens in string resources with each option's hours and formatted price.
 * PreBookingBlockBtn shows one card button for a single option and a two-action row otherwise, and
 * passes the chosen option's index to the caller. The options list must not be empty, because both
 * branches call first() on it, and first() throws on an empty list.
 */
package com.quanorex.android.common.core_ui.components.misc

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.components.button.CardImageButton
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel

import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * When currency is non-null it replaces each option's own price currency in every formatted price.
 * onPreBookingClick receives the index that PreBookingBlockBtn reports.
 */
@Composable
fun PreBookingBlock(
    modifier: Modifier = Modifier,
    options: List<OnHoldOptionModel>,
    currency: Currency? = null,
    onPreBookingClick: (Int) -> Unit,
) {
    // The thin grey rectangular border outlines the whole block; the children are placed inside
    // it.
    ConstraintLayout(
        modifier = modifier.border(
            width = dimenMinimum,
            color = ibColorGrey200,
            shape = RectangleShape,
        ),
    ) {
        // Each ref is linked to the bottom of the one before it, so the layout reads header, then
        // description, then button.
        val (header, description, button) = createRefs()

        // Padding comes after constrainAs, so it insets the header inside its constrained width
        // instead of changing the constraints.
        PreBookingBlockHeader(
            modifier = Modifier
                .constrainAs(header) {
                    top.linkTo(parent.top)
                    width = Dimension.fillToConstraints
                }
                .padding(
                    horizontal = spacingSemiRegular,
                    vertical = 0.dp,
                )
                .padding(top = spacingRegular),
        )

        // The template depends on list size and price. With one option priced above zero, the paid
        // single-option text is used. With one option at zero or below, the free text is used.
        // With any other size, the two-option text is used, built from the first and last entries,
        // so middle entries are ignored.
        Text(
            text =
            if (options.size == 1) {
                // Example: one 24-hour option at 10.55 is above zero, so it takes this branch.
                // {{onhold1}} becomes "24" and {{onhold1_price}} becomes 10.55 formatted by
                // CurrencyUtils.
                if (options.first().price.total > 0) {
                    // Going through toString() before BigDecimal keeps the short decimal form. A
                    // total of 10.55 becomes BigDecimal("10.55") rather than the long binary
                    // expansion that the Double constructor would produce.
                    stringResource(id = R.string.label_onhold_description_one_option)
                        .replace(
                            "{{onhold1}}",
                            options.first().hours.toString(),
                        )
                        .replace(
                            "{{onhold1_price}}",
                            CurrencyUtils.getAsString(
                                BigDecimal(options.first().price.total.toString()),
                                currency ?: options.first().price.currency,
                                false,
                            ),
                        )
                } else {
                    // The free template takes only the hours; no price is formatted.
                    stringResource(id = R.string.label_onhold_description_one_option_free)
                        .replace("{{hours}}", options.first().hours.toString())
                }
            } else {
                // Only the last option's price is put into this template; the first option
                // contributes just its hours. Example: 24 h free and 72 h at 15.25 gives "24",
                // "72" and the formatted 15.25.
                stringResource(id = R.string.label_onhold_description_two_options)
                    .replace(
                        "{{onhold1}}",
                        options.first().hours.toString(),
                    )
                    .replace(
                        "{{onhold2}}",
                        options.last().hours.toString(),
                    )
                    .replace(
                        "{{onhold2_price}}",
                        CurrencyUtils.getAsString(
                            BigDecimal(options.last().price.total.toString()),
                            currency ?: options.last().price.currency,
                            false,
                        ),
                    )
            },
            modifier = Modifier
                .constrainAs(description) {
                    // The description hangs from the header's bottom edge, so a taller header
                    // pushes it down.
                    top.linkTo(header.bottom)
                    width = Dimension.fillToConstraints
                }
                .padding(
                    horizontal = spacingLarge,
                    vertical = 0.dp,
                )
                .padding(top = spacingRegular),
            textAlign = TextAlign.Center,
            style = bodySmall,
        )

        // The bottom padding of spacingXLarge keeps the button clear of the block's lower border.
        PreBookingBlockBtn(
            modifier = Modifier
                .constrainAs(button) {
                    top.linkTo(description.bottom)
                    width = Dimension.fillToConstraints
                }
                .padding(
                    horizontal = spacingSemiLarge,
                    vertical = 0.dp,
                )
                .padding(
                    top = spacingSemiRegular,
                    bottom = spacingXLarge,
                ),
            options = options,
            currency = currency,
            onClick = onPreBookingClick,
        )
    }
}

/**
 * The clock image has a null contentDescription, so accessibility services treat it as decorative;
 * the title below carries the meaning.
 */
@Composable
fun PreBookingBlockHeader(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_clock_red),
            contentDescription = null,
        )

        Text(
            text = stringResource(id = R.string.title_onhold),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = headlineBig,
        )
    }
}

/**
 * The index passed to onClick is 0 for the action built from the first option and 1 for the action
 * built from options.last(). The currency override works the same way as in PreBookingBlock.
 */
@Composable
fun PreBookingBlockBtn(
    modifier: Modifier = Modifier,
    options: List<OnHoldOptionModel>,
    currency: Currency?,
    onClick: (Int) -> Unit,
) {
    // The background is appended after the caller's padding, so the white fill covers only the
    // area inside that padding.
    Box(modifier = modifier.background(ibColorWhite)) {
        // A single option always reports index 0, and its label is a fixed string resource with no
        // price.
        if (options.size == 1) {
            CardImageButton(
                iconId = when (options.first().isHours) {
                    // Any isHours value other than HOURS_72 falls back to the 24-hour clock icon.
                    OnHoldOptionModel.OnHoldHours.HOURS_72 -> R.drawable.ic_clock_72h
                    else -> R.drawable.ic_clock_24h
                },
                text = UiText.StringResource(R.string.button_onhold_one_option),
                onClick = {
                    onClick(0)
                },
            )
        } else {
            // The first action uses the fixed "free" label. The second action's label is built
            // from the last option's price.
            ActionRowCard(
                actions = listOf(
                    ActionButtonModel(
                        icon = when (options.first().isHours) {
                            OnHoldOptionModel.OnHoldHours.HOURS_72 -> R.drawable.ic_clock_72h
                            else -> R.drawable.ic_clock_24h
                        },
                        text = UiText.StringResource(R.string.button_onhold_option_free),
                        onClick = {
                            onClick(0)
                        },
                        enabled = true,
                    ),
                    ActionButtonModel(
                        icon = when (options.last().isHours) {
                            // The icon is chosen by the same HOURS_72 rule as above.
                            // {{onhold1_price}} is filled with the last option's formatted price,
                            // and the {{price_currency}} token is removed from the label text.
                            OnHoldOptionModel.OnHoldHours.HOURS_72 -> R.drawable.ic_clock_72h
                            else -> R.drawable.ic_clock_24h
                        },
                        text = UiText.DynamicString(
                            stringResource(id = R.string.button_onhold_option_paid)
                                .replace(
                                    "{{onhold1_price}}",
                                    CurrencyUtils.getAsString(
                                        BigDecimal(options.last().price.total.toString()),
                                        currency ?: options.last().price.currency,
                                        false,
                                    ),
                                )
                                .replace("{{price_currency}}", ""),
                        ),
                        onClick = {
                            onClick(1)
                        },
                        enabled = true,
                    ),
                ),
            )
        }
    }
}

/**
 * The preview renders both layouts in one scrolling column, so long text can be checked at each
 * font scale.
 */
@FontScalePreviews
@Composable
fun PreBookingBlockPreview() {
    IberiaTheme {
        Column(
            modifier = Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(spacingRegular),
            verticalArrangement = Arrangement.spacedBy(spacingLarge),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A single 24-hour option at 10.55 shows the paid single-option description and the
            // single card button.
            PreBookingBlock(
                modifier = Modifier.fillMaxWidth(),
                options = listOf(
                    OnHoldOptionModel(
                        onHoldOptionId = "",
                        hours = 24,
                        securityMargin = 0,
                        timeLimits = LocalDateTime.now(),
                        referenceTimeLimit = LocalDateTime.now(),
                        price = Price.create(
                            currency = Currency(),
                            total = 10.55,
                        ),
                        referenceCity = FareResponseModel.ReferenceCityModel("", "", ""),
                        reasonOnHold = "",
                    ),
                ),
            ) { }

            // A free 24-hour option followed by a 72-hour option at 15.25 takes the two-option
            // branch. The 72-hour entry supplies the price in both the description and the paid
            // button.
            PreBookingBlock(
                modifier = Modifier.fillMaxWidth(),
                options = listOf(
                    OnHoldOptionModel(
                        onHoldOptionId = "",
                        hours = 24,
                        securityMargin = 0,
                        timeLimits = LocalDateTime.now(),
                        referenceTimeLimit = LocalDateTime.now(),
                        price = Price.create(
                            currency = Currency(),
                            total = 0.0,
                        ),
                        referenceCity = FareResponseModel.ReferenceCityModel("", "", ""),
                        reasonOnHold = "",
                    ),
                    OnHoldOptionModel(
                        onHoldOptionId = "",
                        hours = 72,
                        securityMargin = 0,
                        timeLimits = LocalDateTime.now(),
                        referenceTimeLimit = LocalDateTime.now(),
                        price = Price.create(
                            currency = Currency(),
                            total = 15.25,
                        ),
                        referenceCity = FareResponseModel.ReferenceCityModel("", "", ""),
                        reasonOnHold = "",
                    ),
                ),
            ) { }
        }
    }
}
