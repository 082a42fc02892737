/*
 * Builds the discounts panel of the payment type selection screen on a grey background: an
 * uppercase title, then an optional full-width partner discount card, then a row with a voucher
 * card and an Avios card. DiscountsView turns each nullable UI state into a title, description,
 * amount and action label and passes them to the private Discount card. Discount draws the icon
 * and texts and forwards a tap on the card to the lambda it was given. Nothing is remembered here:
 * every recomposition rebuilds all text from the models passed in, and two previews render sample
 * states.
 */
package com.quanorex.android.presentation.screens.payment.paymentTypeSelection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryGreen
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.titleMedium

/**
 * A null state hides its card. The three actions take no argument, so the caller must work out
 * from its own current state whether a tap means add, delete or activate.
 */
@Composable
fun DiscountsView(
    aviosDiscount: PaymentTypeSelectionUIState.AviosDiscountUIState?,
    partnerDiscount: PaymentTypeSelectionUIState.PartnerDiscountUIModel?,
    voucherDiscount: PaymentTypeSelectionUIState.VoucherDiscountUIState?,
    aviosDiscountAction: () -> Unit,
    partnerDiscountAction: () -> Unit,
    voucherDiscountAction: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(ibColorGrey100)
            .fillMaxWidth()
            .padding(spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Text(
            text = stringResource(R.string.title_discounts).uppercase(),
            modifier = Modifier
                .padding(bottom = spacingMedium),
            style = titleMedium
        )

        // The action label follows activated, showing delete when true and reactivate when false.
        // The description is a fixed restriction string, not a field of the model.
        if (partnerDiscount != null) {
            Discount(
                onClick = { partnerDiscountAction() },
                iconId = partnerDiscount.icon,
                title = partnerDiscount.description,
                description = stringResource(R.string.label_dumbo_restriction),
                discountAmount = partnerDiscount.price,
                actionText = if (partnerDiscount.activated)
                    stringResource(R.string.button_delete)
                else stringResource(R.string.label_button_reactivate),
                activated = partnerDiscount.activated,
                modifier = Modifier
                    .padding(bottom = spacingMedium)
                    .fillMaxWidth()
            )
        }

        // The row is composed only when at least one of the voucher or Avios states exists. When
        // both are null, nothing follows the title and the partner card.
        if (aviosDiscount != null || voucherDiscount != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                if(voucherDiscount != null) {
                    val discountTitle = stringResource(R.string.title_voucher_discount)
                    // A null or empty discountId shows the prompt string instead. A code such as
                    // "BONO" is shown unchanged.
                    val voucherName = voucherDiscount.discountId.let { code ->
                        if (code.isNullOrEmpty())
                            stringResource(R.string.title_introduce_your_discount) else code
                    }
                    // orEmpty turns a null price into "", which Discount reads as having no amount
                    // to show.
                    val voucherPrice = voucherDiscount.discountPrice.orEmpty()
                    // The branch order matters. filled is checked first, so a filled voucher shows
                    // delete even when it is not activated. An unfilled, inactive voucher shows
                    // activate, and an unfilled, active one shows add.
                    val voucherAction = when {
                        voucherDiscount.filled -> stringResource(R.string.button_delete)
                        !voucherDiscount.activated -> stringResource(R.string.label_activate)
                        else -> stringResource(R.string.button_add)
                    }
                    // weight(1f, false) with fillMaxWidth makes each card fill its weighted share.
                    // With both cards present they split the width left after the spacer equally,
                    // and a lone card takes all of it.
                    Discount(
                        onClick = { voucherDiscountAction() },
                        iconId = R.drawable.ic_voucher_red,
                        title = discountTitle,
                        description = voucherName,
                        discountAmount = voucherPrice,
                        actionText = voucherAction,
                        activated = voucherDiscount.activated,
                        modifier = Modifier
                            .weight(1f, false).fillMaxWidth(1f)
                    )
                }
                // The spacer is composed even when only one card is present. It then sits beside
                // that card and narrows it by spacingSmall.
                Spacer(modifier = Modifier.size(spacingSmall))
                if (aviosDiscount != null) {
                    val discountTitle = stringResource(R.string.label_redemption)
                    // When filled, the description joins the count and label, e.g. aviosRequired
                    // 4500 gives "4500" plus a space plus the Avios label. Otherwise a selection
                    // prompt is shown.
                    val aviosName = if (aviosDiscount.filled)
                        "${aviosDiscount.aviosRequired} ${stringResource(R.string.label_avios)}"
                    else stringResource(R.string.title_select_cash_and_avios)
                    // Same choice as the voucher minus the activate case: delete when filled, add
                    // otherwise.
                    val aviosAction =
                        stringResource(if (aviosDiscount.filled) R.string.button_delete else R.string.button_add)
                    val aviosPrice = aviosDiscount.discountPrice.orEmpty()
                    // Passing activated = true keeps this card's background white in every state.
                    Discount(
                        onClick = { aviosDiscountAction() },
                        iconId = R.drawable.ic_avios,
                        title = discountTitle,
                        description = aviosName,
                        discountAmount = aviosPrice,
                        actionText = aviosAction,
                        activated = true, //Avios button is always enabled
                        modifier = Modifier
                            .weight(1f, false).fillMaxWidth(1f)
                    )
                }
            }
        }
    }
}

/**
 * activated changes only the background: grey when false, white when true. The clickable stays
 * enabled either way, so an inactive card still calls onClick.
 */
@Composable
private fun Discount(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    iconId: Int,
    title: String,
    description: String,
    discountAmount: String = "",
    actionText: String,
    activated: Boolean
) {
    Card(
        modifier = modifier,
        shape = RectangleShape,
        elevation = dimenSmall,
    ) {
        // clickable is applied after background, so the tap area covers the whole coloured column
        // inside the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (!activated)
                        ibColorGrey100
                    else ibColorWhite
                )
                .clickable { onClick.invoke() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,

            ){
            Spacer(modifier = Modifier.size(spacingRegular))
            //Icon
            Image(
                painter = painterResource(iconId),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .padding(bottom = spacingSmall)
                    .align(Alignment.CenterHorizontally)
            )
            //Title
            Text(
                text = title,
                style = headlineMedium,
                textAlign = TextAlign.Center
            )
            //Description
            Text(
                text = description,
                style = bodySmall,
                textAlign = TextAlign.Center
            )
            // A non-empty amount is prefixed with a minus sign, so "500.0" is shown as "-500.0" in
            // green.
            if (discountAmount.isNotEmpty()) {
                Text(
                    text = "-$discountAmount",
                    color = ibColorSecondaryGreen,
                    textAlign = TextAlign.Center,
                    style = labelLarge
                )
            } else {
                // The empty Text keeps the same style as the amount line, so a card without an
                // amount keeps that line's height. This keeps side-by-side cards aligned.
                Text(
                    text = "",
                    color = ibColorSecondaryGreen,
                    textAlign = TextAlign.Center,
                    style = labelLarge
                )
            }
            // The action label is plain text. The tap is handled by the clickable column, not by
            // this line.
            Text(
                text = actionText,
                textAlign = TextAlign.Center,
                style = labelLarge
            )
            Spacer(modifier = Modifier.size(spacingRegular))
        }
    }
}

/**
 * Partner is inactive with an empty price, so its card is grey, shows reactivate and has a blank
 * amount line. The voucher is filled, so it shows delete.
 */
@Preview(showBackground = true)
@Composable
private fun DiscountsPreview() {
    val aviosDiscount = PaymentTypeSelectionUIState.AviosDiscountUIState()
    val partnerDiscount = PaymentTypeSelectionUIState.PartnerDiscountUIModel(
        activated = false,
        description = "",
        price = "",
        icon = R.drawable.ic_partner_santander_vertical
    )
    val voucherDiscount =
        PaymentTypeSelectionUIState.VoucherDiscountUIState(filled = true)

    // The no-op lambdas mean taps in the preview do nothing.
    DiscountsView(aviosDiscount, partnerDiscount, voucherDiscount, {}, {}, {})
}

/**
 * This voucher carries an id and a price, so it shows "BONO" as its description, "-500.0" as its
 * amount and delete as its action.
 */
@Preview(showBackground = true)
@Composable
private fun DiscountsPreview2() {
    val aviosDiscount = PaymentTypeSelectionUIState.AviosDiscountUIState()
    val partnerDiscount = PaymentTypeSelectionUIState.PartnerDiscountUIModel(
        activated = false,
        description = "",
        price = "",
        icon = R.drawable.ic_partner_santander_vertical
    )
    val voucherDiscount =
        PaymentTypeSelectionUIState.VoucherDiscountUIState(
            filled = true,
            discountPrice = "500.0",
            discountId = "BONO"
        )

    DiscountsView(aviosDiscount, partnerDiscount, voucherDiscount, {}, {}, {})
}
