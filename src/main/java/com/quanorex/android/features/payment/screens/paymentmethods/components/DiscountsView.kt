/*
 * Renders the discounts section of a payment-methods screen from a nullable
 * DiscountOptionsUiModel. DiscountsView unpacks the partner, voucher and aviosDiscount entries. It
 * turns each one into display strings and an action label and hands them to the private Discount
 * card, which only draws them and forwards taps. Taps change no state here: each card calls
 * onAction with a fixed PaymentMethodsActions value, and the receiver of onAction decides what
 * happens. The two preview functions build sample models that show the section with a filled
 * voucher.
 */
package com.quanorex.android.features.payment.screens.paymentmethods.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryGreen
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.features.payment.common.model.DiscountOptionsUiModel
import com.quanorex.android.features.payment.common.model.DiscountUiModel
import com.quanorex.android.features.payment.screens.paymentmethods.PaymentMethodsActions

/**
 * Draws a header, then an optional full-width partner card, then a row that holds the voucher card
 * and the redemption card side by side when either exists. A null model yields null for all three
 * entries, so only the header is drawn.
 */
@Composable
fun DiscountsView(
    model: DiscountOptionsUiModel?,
    onAction: (PaymentMethodsActions) -> Unit,
) {
    // Each entry is read once so every later null check and branch sees the same value; a missing
    // entry hides its card rather than showing a placeholder.
    val partnerDiscount = model?.partnerDiscount
    val aviosDiscount = model?.aviosDiscount
    val voucherDiscount = model?.voucherDiscount

    // The grey background is applied before the two padding modifiers, so it also fills the padded
    // edges around the cards.
    Column(
        modifier = Modifier
            .background(ibColorGrey100)
            .fillMaxWidth()
            .padding(bottom = spacingRegular)
            .padding(horizontal = spacingRegular),
        horizontalAlignment = CenterHorizontally,
    ) {
        // Title
        Text(
            text = stringResource(id = R.string.title_discounts).uppercase(),
            modifier = Modifier.padding(bottom = spacingMedium),
            style = titleMedium,
        )

        // Partner Discount
        partnerDiscount?.let {
            // A null price becomes an empty string, which makes Discount show a blank amount line
            // instead of a negative figure.
            val discountPrice = partnerDiscount.discountPrice?.asComposableString().orEmpty()
            // An active partner discount offers removal and an inactive one offers reactivation;
            // the same flag also makes the card grey when inactive.
            val titleDiscountAction = if (partnerDiscount.activated)
                stringResource(id = R.string.button_delete)
            else
                stringResource(id = R.string.label_button_reactivate)
            Discount(
                modifier = Modifier
                    .padding(bottom = spacingMedium)
                    .fillMaxWidth(),
                onClick = {
                    onAction(PaymentMethodsActions.PartnerDiscountAction)
                },
                iconId = partnerDiscount.icon,
                title = partnerDiscount.description,
                description = stringResource(id = R.string.label_dumbo_restriction),
                discountAmount = discountPrice,
                actionText = titleDiscountAction,
                activated = partnerDiscount.activated,
            )
        }

        // Other discount
        val showVoucherDiscount = voucherDiscount != null
        val showAviosDiscount = aviosDiscount != null
        // The row is skipped when neither the voucher nor the redemption entry is present.
        if (showAviosDiscount || showVoucherDiscount) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
            ) {
                // voucher field
                if (showVoucherDiscount) {
                    // With no code entered (null or ""), the description prompts for one;
                    // otherwise the entered code is shown, e.g. discountId "BONO" shows "BONO".
                    val discountCode =
                        if (voucherDiscount?.discountId.isNullOrEmpty()) stringResource(id = R.string.title_introduce_your_discount) else voucherDiscount?.discountId!!
                    val discountPrice = voucherDiscount.discountPrice?.asComposableString()
                        .orEmpty()
                    // Order matters: filled is checked before activated, so a filled voucher
                    // always offers delete even when not activated. An unfilled inactive voucher
                    // offers activate, and an unfilled active one offers add.
                    val titleDiscountAction =
                        when {
                            voucherDiscount.filled -> stringResource(id = R.string.button_delete)
                            !voucherDiscount.activated -> stringResource(id = R.string.label_activate)
                            else -> stringResource(id = R.string.button_add)
                        }

                    // weight with fill = false caps each card at its share of the row, and
                    // fillMaxWidth then stretches it to that cap. Two cards therefore split the
                    // width left after the spacer equally, and a lone card takes all of it.
                    Discount(
                        modifier = Modifier
                            .weight(weight = 1f, fill = false)
                            .fillMaxWidth(1f),
                        onClick = { onAction(PaymentMethodsActions.VoucherDiscountAction) },
                        iconId = R.drawable.ic_voucher_red,
                        title = stringResource(id = R.string.title_voucher_discount),
                        description = discountCode,
                        discountAmount = discountPrice,
                        actionText = titleDiscountAction,
                        activated = voucherDiscount.activated,
                    )
                }
                // The spacer sits between the two slots unconditionally, so it is laid out even
                // when only one card appears.
                Spacer(modifier = Modifier.size(spacingSmall))
                // Redemption field
                if (showAviosDiscount) {
                    // A filled redemption shows the required amount followed by the localized unit
                    // label, e.g. aviosRequired 4500 becomes "4500 " plus that label; otherwise a
                    // selection prompt is shown.
                    val discountCode =
                        if (aviosDiscount?.filled == true) "${aviosDiscount.aviosRequired} ${
                            stringResource(
                                id = R.string.label_avios,
                            )
                        }"
                        else stringResource(id = R.string.title_select_cash_and_avios)
                    // Only two labels here: delete when filled, add otherwise, with no separate
                    // inactive state.
                    val titleDiscountAction =
                        if (aviosDiscount?.filled == true) stringResource(id = R.string.button_delete)
                        else stringResource(
                            id = R.string.button_add,
                        )
                    val discountPrice = aviosDiscount?.discountPrice?.asComposableString()
                        .orEmpty()
                    // activated is fixed to true, so this card always uses the white background
                    // whatever the model holds.
                    Discount(
                        modifier = Modifier
                            .weight(weight = 1f, fill = false)
                            .fillMaxWidth(1f),
                        onClick = { onAction(PaymentMethodsActions.AviosDiscountAction) },
                        iconId = R.drawable.ic_avios,
                        title = stringResource(id = R.string.label_redemption),
                        description = discountCode,
                        discountAmount = discountPrice,
                        actionText = titleDiscountAction,
                        activated = true,
                    )
                }
            }
        }
    }
}

/**
 * Stateless card shared by all three discount types. Every value arrives preformatted, and the
 * whole column, not just the action text, is the target for onClick.
 */
@Composable
private fun Discount(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    @DrawableRes iconId: Int,
    title: String,
    description: String,
    discountAmount: String = "",
    actionText: String,
    activated: Boolean,
) {
    Card(
        modifier = modifier,
        shape = RectangleShape,
        elevation = CardDefaults.cardElevation(
            defaultElevation = dimenTiny,
        ),
    ) {
        // The background comes before clickable: inactive cards get the grey fill that matches the
        // section background, and active ones get white. The click area covers the full column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (!activated) ibColorGrey100 else ibColorWhite)
                .clickable { onClick() },
            horizontalAlignment = CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.size(spacingRegular))
            // contentDescription is null, so accessibility services skip the icon and read only
            // the texts below it. The bottom padding sits inside the 20 dp size, so the drawn icon
            // is shorter than 20 dp.
            Image(
                painter = painterResource(id = iconId),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .padding(bottom = spacingSmall)
                    .align(CenterHorizontally),
            )
            Text(
                text = title,
                style = headlineMedium,
                textAlign = TextAlign.Center,
            )
            Text(
                text = description,
                style = bodySmall,
                textAlign = TextAlign.Center,
            )
            // A non-empty amount gets a minus prefix, e.g. "500.0" becomes "-500.0". An empty
            // amount still produces an empty Text in the same style, which keeps a line in the
            // layout so the action label sits at the same height across cards.
            if (discountAmount.isNotEmpty()) Text(
                text = "-$discountAmount",
                color = ibColorSecondaryGreen,
                style = labelLarge,

                textAlign = TextAlign.Center,
            )
            else Text(
                text = "",
                color = ibColorSecondaryGreen,
                style = labelLarge,

                textAlign = TextAlign.Center,
            )
            // Shows the action label the caller chose (delete, add, activate or reactivate). It
            // has no click handler of its own and relies on the column's clickable.
            Text(
                text = actionText,
                style = labelLarge,

                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.size(spacingRegular))
        }
    }
}

/**
 * Sample with an inactive partner card that has an empty description and price, a voucher marked
 * filled but with no code, and a default aviosDiscount state. The voucher card therefore shows the
 * enter-code prompt with the delete label.
 */
@Composable
private fun DiscountsPreview() {
    val othersUiState = DiscountUiModel.AviosDiscountUIState()
    val partnerDiscountStatus = DiscountUiModel.PartnerDiscountUIModel(
        discountPrice = "".asUiText(),
        activated = false,
        description = "",
        icon = R.drawable.ic_partner_santander_vertical,
    )
    val othersVoucherState =
        DiscountUiModel.VoucherDiscountUIState(
            filled = true,
        )

    DiscountsView(
        model =
            DiscountOptionsUiModel(
                partnerDiscountStatus,
                othersVoucherState,
                othersUiState,
            ),
        {},
    )
}

/**
 * Same as the first sample except the voucher carries code "BONO" and price "500.0", so its card
 * shows "BONO", "-500.0" and the delete label.
 */
@Composable
private fun DiscountsPreview2() {
    val othersUiState = DiscountUiModel.AviosDiscountUIState()
    val partnerDiscountStatus = DiscountUiModel.PartnerDiscountUIModel(
        discountPrice = "".asUiText(),
        activated = false,
        description = "",
        icon = R.drawable.ic_partner_santander_vertical,
    )
    val othersVoucherState =
        DiscountUiModel.VoucherDiscountUIState(
            filled = true,
            discountPrice = "500.0".asUiText(),
            discountId = "BONO",
        )

    DiscountsView(
        model =
            DiscountOptionsUiModel(
                partnerDiscountStatus,
                othersVoucherState,
                othersUiState,
            ),
        {},
    )
}
