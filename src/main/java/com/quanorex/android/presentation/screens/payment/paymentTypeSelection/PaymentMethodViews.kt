/*
 * Draws the selectable payment-method rows of a payment type selection screen. A private
 * PaymentMethod composable builds a flat outlined card with an icon, an optional label and a radio
 * button. Below that header it adds a dashed separator and extra content, but only when the row is
 * selected and extra content was supplied. The public wrappers each fix the icon and a UI tag id,
 * and some also fix a label or extra content. They pass the caller's selection flag and onSelect
 * callback straight through, so the caller owns which method is selected.
 */
package com.quanorex.android.presentation.screens.payment.paymentTypeSelection

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiMedium
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.presentation.components.radioButton.CustomRadioButton

/**
 * Shared row layout for every payment method; the wrappers below differ only in the arguments they
 * pass here.
 */
@Composable
private fun PaymentMethod(
    modifier: Modifier = Modifier, isSelected: Boolean,
    text: String = "", icon: Int,
    additionalContent:
    (@Composable () -> Unit)? = null, onSelect: () -> Unit,
) {
    // The padding is chained after the caller's modifier, so the wrapper's tag id applies to the
    // padded area and the gap sits outside the border. Zero elevation plus a 1dp grey border gives
    // the flat outlined look.
    Card(
        modifier = modifier
            .padding(
                horizontal = spacingRegular,
                vertical = spacingSmall
            ), shape = RectangleShape, border = BorderStroke(1.dp, ibColorGrey200), elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ibColorWhite)
                .padding(horizontal = spacingRegular),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 64dp minimum height keeps every header row the same height whatever the icon and
            // label sizes.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 64.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The end padding is applied after the 24dp height, so the 8dp gap before the
                // label is taken inside the image's own bounds. A null contentDescription marks
                // the icon as decorative for accessibility services.
                Image(
                    painter = painterResource(icon),
                    modifier = Modifier
                        .height(24.dp)
                        .padding(end = 8.dp),
                    contentDescription = null,
                )
                // Weight 1f lets the label absorb all remaining width, which pushes the radio
                // button to the end edge.
                Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    style = headlineMedium
                )

                // The radio button is the only element in this layout wired to onSelect; the Card
                // itself takes no click handler.
                CustomRadioButton(
                    selected = isSelected,
                    onClick = onSelect
                )
            }

            // Extra content is only shown for the selected method
            if (isSelected) {
                // Both conditions must hold. Nemuru and Google Pay pass no additionalContent, so
                // when selected they only change the radio state.
                if (additionalContent != null) {
                    // The spacers of equal height on both sides keep the extra content evenly
                    // separated from the dashed line and from the card's bottom border.
                    DashLineSeparator(color = ibColorGrey500)
                    Spacer(modifier = Modifier.height(spacingSemiMedium))
                    additionalContent()
                    Spacer(modifier = Modifier.height(spacingSemiMedium))
                }
            }
        }
    }
}

/**
 * Card payment is one of only two wrappers that supply a label string. When selected it shows
 * CardFormHint, and it is tagged with EnumTag.CardOption.
 */
@Composable
fun CardPaymentMethod(
    isSelected: Boolean,
    onSelect: () -> Unit
) {
    PaymentMethod(
        isSelected = isSelected,
        text = stringResource(R.string.label_credit_card),
        icon = R.drawable.ic_card_red,
        additionalContent = { CardFormHint() },
        onSelect = onSelect,
        modifier = Modifier.setId(UiTag.FixedUiTag(EnumTag.CardOption))
    )
}

@Composable
fun PaypalPaymentMethod(
    isSelected: Boolean,
    onSelect: () -> Unit
) {
    PaymentMethod(
        isSelected = isSelected,
        icon = R.drawable.ic_paypal,
        additionalContent = { PaypalFormData() },
        onSelect = onSelect,
        modifier = Modifier.setId(UiTag.FixedUiTag(EnumTag.PaypalOption))
    )
}

@Composable
fun MercadoPagoMethod(
    isSelected: Boolean,
    onSelect: () -> Unit
) {
    PaymentMethod(
        isSelected = isSelected,
        icon = R.drawable.ic_logo_payment_market,
        additionalContent = { MercadoPagoFormData() },
        onSelect = onSelect,
        modifier = Modifier.setId(UiTag.FixedUiTag(EnumTag.MercadoPagoOption))
    )
}

/**
 * Supplies a label but no extra content, so the row never expands on selection.
 */
@Composable
fun NemuruMethod(
    isSelected: Boolean,
    onSelect: () -> Unit
) {
    PaymentMethod(
        isSelected = isSelected,
        text = stringResource(R.string.label_pago_en_cuotas_info),
        icon = R.drawable.ic_logo_nemuru,
        onSelect = onSelect,
        modifier = Modifier.setId(UiTag.FixedUiTag(EnumTag.NemuruOption))
    )
}

@Composable
fun BizumPaymentMethod(
    isSelected: Boolean,
    onSelect: () -> Unit
) {
    PaymentMethod(
        isSelected = isSelected,
        icon = R.drawable.ic_bizum,
        additionalContent = { BizumFormData() },
        onSelect = onSelect,
        modifier = Modifier.setId(UiTag.FixedUiTag(EnumTag.BizumOption))
    )
}

/**
 * Supplies neither label nor extra content, leaving just the icon and radio button. It is also the
 * one wrapper the preview below does not include.
 */
@Composable
fun GooglePayPaymentMethod(
    isSelected: Boolean,
    onSelect: () -> Unit
) {
    PaymentMethod(
        isSelected = isSelected,
        icon = R.drawable.ic_gooogle_pay_rounded,
        onSelect = onSelect,
        modifier = Modifier.setId(UiTag.FixedUiTag(EnumTag.GooglePayOption))
    )
}

/**
 * Each trailing empty lambda fills onSelect with a no-op. Most methods appear both selected and
 * unselected so that the expanded and collapsed layouts can be compared.
 */
@Composable
private fun CardPreview() {
    Column {
        CardPaymentMethod(
            isSelected = true,
        ) {}

        CardPaymentMethod(
            isSelected = false
        ) {}
        PaypalPaymentMethod(
            isSelected = true
        ) {}

        PaypalPaymentMethod(
            isSelected = false
        ) {}
        BizumPaymentMethod(
            isSelected = true
        ) {}
        BizumPaymentMethod(
            isSelected = false
        ) {}
        NemuruMethod(
            isSelected = false
        ) {}
        NemuruMethod(
            isSelected = true
        ) {}
        MercadoPagoMethod(
            isSelected = false
        ) {}
        MercadoPagoMethod(
            isSelected = true
        ) {}
    }
}
