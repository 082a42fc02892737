/*
 * Draws an on-hold booking panel: a clock header with a title, a centred description built from
 * the on-hold options, and one or two action buttons. PreBookingBlock stacks the three parts
 * vertically in a ConstraintLayout and passes the same options list to both the text and the
 * button parts. Each part picks its layout by looking at the list size and at the first and last
 * entries, so options in between are never shown. Text placeholders in string resources are filled
 * by plain string replacement, and missing values become empty strings.
 */
package com.quanorex.android.common.core_ui.components.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.components.button.CardImageButton
import com.quanorex.android.common.core_ui.model.UiOnHoldOption
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * Pass `modifier` only to the outer layout; each child gets a fresh Modifier that carries its own
 * constraints and padding.
 */
@Composable
fun PreBookingBlock(
    modifier: Modifier = Modifier,
    title: UiText,
    subtitle: UiText? = null,
    options: List<UiOnHoldOption>
) {

    ConstraintLayout(
        modifier = modifier
    ) {
        // The three references fix the vertical order: header, then text, then button. Each one is
        // linked below the one before it.
        val (head, text, btn) = createRefs()

        PreBookingBlockHeader(
            modifier = Modifier
                .constrainAs(head) {
                    top.linkTo(parent.top)
                    width = Dimension.fillToConstraints
                },
            title = title
        )


        // Padding is chained after constrainAs, so it insets the content inside the constrained
        // width instead of changing where the block sits.
        PreBookingBlockText(
            modifier = Modifier
                .constrainAs(text) {
                    top.linkTo(head.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Linking both start and end to the parent is what lets fillToConstraints give
                    // the text the full parent width, less the horizontal padding.
                    width = Dimension.fillToConstraints
                }
                .padding(horizontal = spacingLarge)
                .padding(top = spacingRegular),
            subtitle = subtitle,
            options = options
        )

        // The button area reads the same list as the text, so the description and the buttons
        // follow the same one-option versus other split by size.
        PreBookingBlockBtn(
            modifier = Modifier
                .constrainAs(btn) {
                    top.linkTo(text.bottom)
                    width = Dimension.fillToConstraints
                }
                .padding(horizontal = spacingSemiLarge)
                .padding(top = spacingSemiRegular),
            options = options
        )
    }
}

/**
 * A centred column with the clock icon above the title, which is centred and spans the full width.
 */
@Composable
fun PreBookingBlockHeader(
    modifier: Modifier = Modifier,
    title: UiText,
){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null contentDescription, accessibility services skip the icon.
        Image(painter = painterResource(id = R.drawable.ic_clock), contentDescription = null)
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title.asComposableString(),
            style = headlineBig,
            textAlign = TextAlign.Center,
        )
    }
}


/**
 * Builds the description string once per composition, then shows the optional subtitle above it.
 */
@Composable
fun PreBookingBlockText(
    modifier: Modifier = Modifier,
    subtitle: UiText?,
    options: List<UiOnHoldOption>
){
    // Branches are checked in order. Exactly one option wins first, then any option whose id
    // equals FREE_2_HOURS_ON_HOLD, and anything else uses the two-option text. An empty list also
    // ends up in the last branch, with every placeholder replaced by an empty string.
    val descriptionText = when {
        options.size == 1 -> {
            val option = options.firstOrNull()
            // Comparing with `== true` treats a null option like a paid one. For example, one
            // option with isFreeOnHold false, hours "24" and price "500.00" turns {{onhold1}} into
            // "24" and {{onhold1_price}} into "500.00".
            if (option?.isFreeOnHold == true) {
                stringResource(R.string.label_onhold_description_one_option_free)
                    .replace("{{hours}}", options.firstOrNull()?.hours ?: "")
            } else {
                stringResource(R.string.label_onhold_description_one_option)
                    .replace("{{onhold1}}", options.firstOrNull()?.hours ?: "")
                    .replace("{{onhold1_price}}", options.firstOrNull()?.price ?: "")
            }
        }
        // In this branch the hours and price always come from the first element, whatever the
        // position of the matching option.
        options.any { it.id == Constants.Payment.FREE_2_HOURS_ON_HOLD } -> {
            stringResource(R.string.label_onhold_description_2h_and_paid)
                .replace("{{on_hold_hours}}", options.firstOrNull()?.hours ?: "")
                .replace("{{on_hold_price}}", options.firstOrNull()?.price ?: "")
        }
        else -> {
            // Only the first option's hours and the last option's hours and price are inserted.
            // With a single-element list this branch is never reached, because the first branch
            // catches it.
            stringResource(R.string.label_onhold_description_two_options)
                .replace("{{onhold1}}", options.firstOrNull()?.hours ?: "")
                .replace("{{onhold2}}", options.lastOrNull()?.hours ?: "")
                .replace("{{onhold2_price}}", options.lastOrNull()?.price ?: "")
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The subtitle row and its bottom spacing appear only when a subtitle is given.
        if (subtitle != null) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = spacingMedium),
                text = subtitle.asComposableString(),
                style = labelSmallBoldMid.copy(color = ibColorGrey700),
                textAlign = TextAlign.Center
            )
        }
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = descriptionText,
            style = bodySmall,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The white background fills the padded Box behind whichever button layout is chosen.
 */
@Composable
fun PreBookingBlockBtn(
    modifier: Modifier = Modifier,
    options: List<UiOnHoldOption>
){
    Box(modifier = modifier
        .background(ibColorWhite)) {
        // A size of exactly one selects a single card button. Zero, two or more options all go to
        // the two-action row.
        if(options.size ==1){
            CardImageButton(
                modifier = Modifier
                    .setId(UiTag.FixedUiTag(EnumTag.OnHoldButton72)),
                iconId = options.firstOrNull()?.icon ?: R.drawable.ic_clock,
                text =
                    if((options.firstOrNull()?.priceAmount ?: 0.0)>0.0){
                        UiText.StringResource(R.string.button_onhold_one_option)
                    } else {
                        UiText.DynamicString(
                            stringResource(R.string.button_onhold_option_free_newcopy)
                                .replace("{{hours}}", options.firstOrNull()?.hours ?: "")
                        )
                    },
                onClick = { options.firstOrNull()?.onClick?.invoke() }
            )
        } else {

            // The row always has exactly two actions. The first is built from the first option and
            // the second from the last option. For a list of one these would be the same entry,
            // but that case never reaches here.
            ActionRowCard(
                actions = listOf(
                    ActionButtonModel(
                        id = UiTag.FixedUiTag(EnumTag.OnHoldButton24),
                        icon = options.firstOrNull()?.icon ?: R.drawable.ic_clock,
                        text = UiText.DynamicString(
                            stringResource(R.string.button_onhold_option_paid_newcopy)
                                .replace("{{onhold1_price}}", options.firstOrNull()?.price ?: "")
                                .replace("{{price_currency}}", "")
                        ),
                        onClick = { options.firstOrNull()?.onClick?.invoke() }
                    ),
                    ActionButtonModel(
                        id = UiTag.FixedUiTag(
                            if(options.lastOrNull()?.id != Constants.Payment.FREE_2_HOURS_ON_HOLD) EnumTag.OnHoldButton72
                            else EnumTag.OnHoldButton2
                        ),
                        icon = if(options.lastOrNull()?.id != Constants.Payment.FREE_2_HOURS_ON_HOLD)
                                    options.lastOrNull()?.icon ?: 0
                                else
                                    R.drawable.ic_clock,

                        text = if(options.lastOrNull()?.id != Constants.Payment.FREE_2_HOURS_ON_HOLD)
                                    UiText.DynamicString(
                                        stringResource(R.string.button_onhold_option_paid)
                                        .replace("{{onhold1_price}}", options.lastOrNull()?.price ?: "")
                                        .replace("{{price_currency}}", "")
                                    )
                                else
                                    UiText.DynamicString(stringResource(R.string.button_onhold_option_2h_newcopy)),
                        onClick = { options.lastOrNull()?.onClick?.invoke() }
                    )
                ),
                modifier = Modifier.padding(bottom = dimenTiny)
            )
        }
    }
}

/**
 * The preview supplies two paid options with distinct ids, icons and prices. Because the list has
 * two entries, the button area renders the two-action row.
 */
@FontScalePreviews
@Composable
fun PrevPreBookingBlock() {
    IberiaTheme {
        PreBookingBlock(
            Modifier,
            title = UiText.StringResource(R.string.label_onhold_booking_confirmed),
            subtitle = UiText.DynamicString("subtitle"),
            options = listOf(
                UiOnHoldOption(
                    id = "1",
                    icon = R.drawable.ic_clock,
                    hours = "24",
                    price = "500.00",
                    priceAmount = 500.0,
                    isFreeOnHold = false,
                    onClick = {}
                ),
                UiOnHoldOption(
                    id = "2",
                    icon = R.drawable.ic_credit_card,
                    hours = "72",
                    price = "1230.00",
                    priceAmount = 1230.0,
                    isFreeOnHold = false,
                    onClick = {}
                )
            ),
        )
    }
}
