/*
 * Renders the selectable payment-method rows of a payment screen. Each public composable builds a
 * SelectedMethodInfoModel with its selection flag, icon and label, tags the row with a fixed UI
 * id, and hands it to the private PaymentMethod card. That card draws the icon, label and radio
 * button, and it reveals extra content under a dashed separator while the row is selected.
 * Selection state is not held here: callers pass isSelected and handle onSelect, and they must
 * recompose with the new flag before the radio button or the expanded section changes.
 */
package com.quanorex.android.features.payment.screens.paymentmethods.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.selectables.IberiaRadioButton
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * Shared layout that every public row uses. The caller's modifier gets the card's outer padding
 * appended, so a setId tag passed in applies to the whole card.
 */
@Composable
private fun PaymentMethod(
    modifier: Modifier = Modifier,
    model: SelectedMethodInfoModel,
    additionalContent: (@Composable () -> Unit)? = null,
    onSelect: () -> Unit
) {
    // RectangleShape with a 1dp grey border gives a square-cornered outlined card, spaced from its
    // neighbours by the outer padding.
    Card(
        modifier = modifier.padding(
            horizontal = spacingRegular,
            vertical = spacingSmall
        ),
        shape = RectangleShape,
        border = BorderStroke(1.dp, ibColorGrey200),
    ) {
        // The background is applied before the horizontal padding, so the white fill covers the
        // padded edge area as well as the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ibColorWhite)
                .padding(horizontal = spacingSemiRegular)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spacingRegular),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = model.icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = spacingSmall)
                )
                // With weight(1f) the label takes all remaining width, which pushes the radio
                // button to the row's end even when the label is empty.
                Text(
                    modifier = Modifier.weight(1f),
                    text = model.text.asComposableString(),
                    style = headlineMedium
                )
                // Only the radio button carries the click handler, so tapping the icon or the
                // label does not call onSelect. The selected state shown comes only from
                // model.isSelected and changes once the caller recomposes with a new flag.
                IberiaRadioButton(
                    modifier = Modifier.clickable(onClick = { onSelect() }),
                    enabled = true,
                    selected = model.isSelected
                )
            }
            // Extra content only shows for the selected method, when there is any
            AnimatedVisibility(visible = model.isSelected && additionalContent != null) {
                // The separator and the extra content animate in together when the row becomes
                // selected and animate out when it is deselected.
                Column(
                    modifier = Modifier.padding(vertical = spacingSemiRegular)
                ) {
                    DashLineSeparator(
                        modifier = Modifier.padding(bottom = spacingMedium)
                    )
                    additionalContent?.invoke()
                }
            }
        }
    }
}

/**
 * Passes an empty lambda rather than null, so selecting this row meets the visibility condition
 * and shows the dashed separator with nothing below it.
 */
@Composable
fun CardPaymentMethod(
    isSelected: Boolean,
    onSelect: () -> Unit
) {
    PaymentMethod(
        modifier = Modifier.setId(UiTag.FixedUiTag(EnumTag.CardOption)),
        model = SelectedMethodInfoModel(
            isSelected = isSelected,
            text = UiText.StringResource(resId = R.string.label_credit_card),
            icon = R.drawable.ic_card_red
        ),
        onSelect = onSelect,
        additionalContent = {
        }
    )
}

/**
 * No text is given, so the label uses SelectedMethodInfoModel's default for text. The empty
 * additionalContent means selecting the row reveals the separator alone.
 */
@Composable
fun PaypalPaymentMethod(
    isSelected: Boolean,
    onSelect: () -> Unit
) {
    PaymentMethod(
        modifier = Modifier.setId(UiTag.FixedUiTag(EnumTag.PaypalOption)),
        model = SelectedMethodInfoModel(
            isSelected = isSelected,
            icon = R.drawable.ic_paypal
        ),
        onSelect = onSelect,
        additionalContent = {
        }
    )
}

/**
 * The label is UiText.Empty, so the logo alone identifies the method. The weighted label still
 * keeps the radio button at the right edge.
 */
@Composable
fun MercadoPagoMethod(
    isSelected: Boolean,
    onSelect: () -> Unit
) {
    PaymentMethod(
        modifier = Modifier.setId(UiTag.FixedUiTag(EnumTag.MercadoPagoOption)),
        model = SelectedMethodInfoModel(
            isSelected = isSelected,
            text = UiText.Empty,
            icon = R.drawable.ic_logo_payment_market
        ),
        onSelect = onSelect,
        additionalContent = {
        }
    )
}

/**
 * additionalContent keeps its null default, so selecting this row never expands it. The label
 * string is resolved during composition and wrapped back into UiText for PaymentMethod to display.
 */
@Composable
fun NemuruMethod(
    isSelected: Boolean,
    onSelect: () -> Unit
) {
    PaymentMethod(
        modifier = Modifier.setId(UiTag.FixedUiTag(EnumTag.NemuruOption)),
        model = SelectedMethodInfoModel(
            isSelected = isSelected,
            text = stringResource(R.string.label_pago_en_cuotas_info).asUiText(),
            icon = R.drawable.ic_logo_nemuru
        ),
        onSelect = onSelect,
    )
}

/**
 * As with PayPal, only an icon is supplied, and the empty additionalContent makes selection reveal
 * a bare separator.
 */
@Composable
fun BizumPaymentMethod(
    isSelected: Boolean,
    onSelect: () -> Unit
) {
    PaymentMethod(
        modifier = Modifier.setId(UiTag.FixedUiTag(EnumTag.BizumOption)),
        model = SelectedMethodInfoModel(
            isSelected = isSelected,
            icon = R.drawable.ic_bizum
        ),
        onSelect = onSelect,
        additionalContent = {
        }
    )
}

/**
 * An explicit null keeps this row collapsed even when it is selected, so no separator appears.
 */
@Composable
fun GooglePayPaymentMethod(
    isSelected: Boolean,
    onSelect: () -> Unit
) {
    PaymentMethod(
        modifier = Modifier.setId(UiTag.FixedUiTag(EnumTag.GooglePayOption)),
        model = SelectedMethodInfoModel(
            isSelected = isSelected,
            icon = R.drawable.ic_gooogle_pay_rounded
        ),
        onSelect = onSelect,
        additionalContent = null
    )
}

/**
 * Shows each method both selected and unselected so the collapsed and expanded states can be
 * compared. The no-op onSelect handlers mean the flags never change in the preview.
 */
@Preview
@Composable
private fun CardPreview() {
    Column {
        CardPaymentMethod(
            isSelected = true,
            onSelect = {}
        )
        CardPaymentMethod(
            isSelected = false,
            onSelect = {}
        )
        PaypalPaymentMethod(
            isSelected = true,
            onSelect = {}
        )
        PaypalPaymentMethod(
            isSelected = false,
            onSelect = {}
        )
        BizumPaymentMethod(
            isSelected = true,
            onSelect = {}
        )
        BizumPaymentMethod(
            isSelected = false,
            onSelect = {}
        )
        NemuruMethod(
            isSelected = false,
            onSelect = {}
        )
        NemuruMethod(
            isSelected = true,
            onSelect = {}
        )
        MercadoPagoMethod(
            isSelected = false,
            onSelect = {}
        )
        MercadoPagoMethod(
            isSelected = true,
            onSelect = {}
        )
    }
}
