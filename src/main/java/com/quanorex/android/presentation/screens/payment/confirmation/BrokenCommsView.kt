/*
 * Builds the screen shown for an order whose booking is still being confirmed, with a clock icon,
 * an "in process" banner and two explanatory messages. It also shows a table of reference and
 * payment details, followed by two action buttons. Every user choice leaves the screen only
 * through the onAction callback: a back press sends GoHome, the left button sends NewSearch, and
 * the right button sends ShowBooking for the order's locator. Message strings from resources may
 * mark words with "**", which buildMessageAnnotatedString turns into semi-bold spans, while
 * AdditionalInfo turns the payment items into label and value rows.
 */
package com.quanorex.android.presentation.screens.payment.confirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.line.VerticalLineSeparator
import com.quanorex.android.common.core_ui.components.misc.VSpacer
import com.quanorex.android.common.core_ui.theme.fontSizeXS
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.locator
import com.quanorex.android.common.core_ui.utils.helpers.presentation.BackPressHandler
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.payment.entities.PaymentItem
import com.quanorex.android.presentation.components.screen.Screen

@Composable
fun BrokenCommsView(
    order: Order,
    paymentItems: List<PaymentItem>,
    onAction: (ConfirmationAction) -> Unit
) {
    // Back presses go through the same callback as the buttons, so the caller decides where GoHome
    // leads.
    BackPressHandler { onAction(ConfirmationAction.GoHome) }
    Screen(stringResource(R.string.title_booking_confirmation)) {
        // The column scrolls vertically, so the messages and the detail table can grow past the
        // screen height without being clipped.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(Modifier.height(spacing2XLarge))
            // A null contentDescription marks the clock as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_clock),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = spacingSmall)
                    .size(32.dp),
                contentScale = ContentScale.FillWidth
            )
            Text(
                text = stringResource(R.string.label_title_confirmation_error),
                textAlign = TextAlign.Center,
                style = headlineBig.copy(color = ibColorGrey800)
            )
            Spacer(Modifier.height(spacingXLarge))
            LineSeparator()
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ibColorWhite)
                    .padding(spacingLarge),
                contentAlignment = Alignment.Center
            ) {
                // uppercase() uses the device's default locale, so the banner's casing follows the
                // user's language rules.
                Text(
                    stringResource(R.string.label_confirmation_booking_in_process).uppercase(),
                    style = locator
                )
            }
            LineSeparator()
            VSpacer(spacingSemiRegular)
            // The raw resource text goes through buildMessageAnnotatedString, so any "**"-wrapped
            // words appear darker and semi-bold over the grey body style.
            Text(
                buildMessageAnnotatedString(stringResource(R.string.label_pending_confirmation_extra_1)),
                modifier = Modifier.padding(horizontal = spacingRegular),
                textAlign = TextAlign.Center,
                style = bodySmall.copy(color = ibColorGrey500)
            )
            VSpacer(spacingSemiRegular)
            Text(
                buildMessageAnnotatedString(stringResource(R.string.label_pending_confirmation_extra_2)),
                modifier = Modifier.padding(horizontal = spacingRegular),
                textAlign = TextAlign.Center,
                style = bodySmall.copy(color = ibColorGrey500)
            )
            VSpacer(spacingLarge)
            // A null locator becomes an empty string here, so the temporary reference row still
            // renders, just with no value.
            AdditionalInfo(order.locator.orEmpty(), paymentItems)
            Spacer(Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .padding(spacingRegular)
                    .height(80.dp)
                    .background(ibColorWhite),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons take weight 1f, so they split the row's width equally around the
                // vertical separator.
                ConfirmationActionButton(
                    modifier = Modifier.weight(1f),
                    icon = R.drawable.ic_tabbar_booking,
                    text = stringResource(R.string.button_new_booking)
                ) {
                    onAction(ConfirmationAction.NewSearch)
                }
                VerticalLineSeparator()
                ConfirmationActionButton(
                    modifier = Modifier.weight(1f),
                    icon = R.drawable.ic_tabbar_mmb,
                    text = stringResource(R.string.label_manage_booking)
                ) {
                    // Without a locator there is no booking to open, so the manage button falls
                    // back to the same NewSearch action as the left button.
                    onAction(
                        order.locator?.let(ConfirmationAction::ShowBooking)
                            ?: ConfirmationAction.NewSearch
                    )
                }
            }
        }
    }
}

// Segments enclosed in "**" (odd indexes after splitting) are highlighted in semi-bold.
private fun buildMessageAnnotatedString(message: String): AnnotatedString = buildAnnotatedString {
    // For example, "Pay **now** or **later**" splits into ["Pay ", "now", " or ", "later", ""],
    // which bolds "now" and "later". An unclosed marker, as in "a **b", bolds everything after it,
    // and text with no "**" stays a single plain part.
    message.split("**").forEachIndexed { index, part ->
        if (index % 2 == 0) {
            append(part)
        } else {
            // The span sets only color, size and weight, so every other attribute still comes from
            // the Text style it is placed in.
            withStyle(SpanStyle(color = ibColorGrey800, fontSize = fontSizeXS, fontWeight = FontWeight.SemiBold)) {
                append(part)
            }
        }
    }
}

/**
 * Collects the payment details into an ordered list of label to value pairs and hands that list to
 * ConfirmationAdditionalFlightInfo for display.
 */
@Composable
private fun AdditionalInfo(locator: String, paymentItems: List<PaymentItem>) {
    // Only the first item of each subtype is used and any later duplicates are ignored, while a
    // missing subtype yields null and drops or blanks its rows.
    val iberiaPay = paymentItems.firstOrNull { it is PaymentItem.IberiaPay } as? PaymentItem.IberiaPay
    val avios = paymentItems.firstOrNull { it is PaymentItem.Avios } as? PaymentItem.Avios
    val voucher = paymentItems.firstOrNull { it is PaymentItem.Voucher } as? PaymentItem.Voucher
    // The four base rows are always present: without a pay item, the amount is an empty string and
    // the authorization and card rows show "-". Redemption rows follow, then voucher rows, each
    // group added only when its item exists, so the display order is fixed.
    val flightInfo = listOf(
        stringResource(R.string.label_temporal_booking_reference) to locator,
        stringResource(R.string.label_amount_requested) to (
                iberiaPay?.info?.let { CurrencyUtils.getAsString(it.total, it.currency) }.orEmpty()
                ),
        stringResource(R.string.label_bank_authorization) to (iberiaPay?.info?.authorization ?: "-"),
        stringResource(R.string.label_asociated_card) to (iberiaPay?.maskedCardNumber ?: "-"),
    ) + (avios?.let {
        // The redeemed count is formatted with a string template, so a Double such as 1766.0 is
        // shown as "1766.0". This group and the voucher group share label_discount, so both
        // discounts appear under the same label.
        listOf(
            stringResource(R.string.label_used_avios) to "${it.aviosRedeemed}",
            stringResource(R.string.label_discount) to CurrencyUtils.getAsString(it.info.total, it.info.currency),
            stringResource(R.string.label_avios_authorization) to (it.info.authorization ?: "-"),
        )
    } ?: emptyList()) + (voucher?.let { listOf(
        stringResource(R.string.label_voucher) to it.voucherId,
        stringResource(R.string.label_discount) to CurrencyUtils.getAsString(it.info.total, it.info.currency),
        stringResource(R.string.label_voucher_authorization) to (it.info.authorization ?: "-"),
    ) }.orEmpty())
    // The list is passed on already flattened, with its row order as built above.
    ConfirmationAdditionalFlightInfo(flightInfo)
}

@Composable
@Preview
fun BrokenCommsViewPreview() {
    // The theme wrapper lets the typography and colors used by the screen resolve in the preview.
    IberiaTheme {
        // The sample pay item has a null authorization, so its authorization row previews as "-".
        // The sample has no voucher item, so only the base rows and the redemption rows appear.
        BrokenCommsView(
            order=Order(
                id = "ZZ00ZZ00",
                status = Order.Status.CREATED,
                slices = emptyList(),
                bookingReferences = listOf(Order.BookingReference(provider = "IB", reference = "ZZZZZZZ")),
                orderItems = emptyList(),
                price = Price(total = 154.33, currency = Currency(code = Currency.CurrenciesTypes.EUR), currencyString = Currency.CurrenciesTypes.EUR, fare = 154.33, tax = 0.0, ticketingFee = 0.0),
                flightRatio = null,
                aviosRedeemed = null,
                timeLimit = null
            ),
            paymentItems = listOf(
                    PaymentItem.IberiaPay(
                        info = PaymentItem.Info(
                            total = 154.33,
                            totalFee = 0.0,
                            totalWithoutTaxes = 154.33,
                            taxes = 0.0,
                            currency = null,
                            authorization = null,
                        ),
                        maskedCardNumber = "0000000000000000"
                    ),
                    PaymentItem.Avios(
                        info = PaymentItem.Info(
                            total = 17.66,
                            totalFee = 0.0,
                            totalWithoutTaxes = 17.66,
                            taxes = 0.0,
                            currency = Currency(code = Currency.CurrenciesTypes.EUR),
                            authorization = null
                        ),
                        aviosRedeemed = 1766.0
                    )
                ),
            onAction={}
            )
    }
}
