/*
 * Renders the price breakdown screen: a top bar titled for either a refund or a payment, then a
 * scrollable body that hands the state's screen model to the matching payment or refund
 * composable. The screen holds no state of its own and reads only the model in uiState. Every user
 * action, including back from the top bar, goes up through the one onAction callback. Two previews
 * show each variant with fixed preview models.
 */
package com.quanorex.android.features.mmb.features.flightchange.pricebreakdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * The modifier applies only to the outer column. The top bar and body build their own modifiers.
 */
@Composable
internal fun PriceBreakDownContent(
    modifier: Modifier = Modifier,
    uiState: PriceBreakDownViewModel.State,
    onAction: (PriceBreakDownActions) -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {

        // Only a RefundUiModel gets the refund breakdown title. A payment model, and also a null
        // screen model, gets the payment breakdown title, so the bar still has a title before a
        // model arrives.
        IberiaTopBar(
            modifier = Modifier.fillMaxWidth(),
            model = IberiaTopBarModel(
                title = if (uiState.screenModel is VoluntaryChangePriceBreakDown.RefundUiModel)
                    UiText.StringResource(R.string.label_refund_breakdown) else UiText.StringResource(
                    R.string.label_payment_breakdown
                ),
                navigationIcon = {
                    BackButton { onAction.invoke(PriceBreakDownActions.OnBackPressed) }
                }
            ),
            style = CustomTopBarStyle.FlatWhite
        )

        // With a null screen model only the top bar is drawn and the body is skipped.
        uiState.screenModel?.let {
            Column(modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())) {
                // Both branches pass on the same onAction, so actions from the child content reach
                // this screen's caller unchanged.
                when (it) {
                    is VoluntaryChangePriceBreakDown.VoluntaryChangePaymentUiModel -> PriceBreakDownVoluntaryChangePayContent(
                        modifier = Modifier.fillMaxSize(),
                        screenModel = it,
                        onAction = onAction
                    )
                    is VoluntaryChangePriceBreakDown.RefundUiModel -> PriceBreakDownVoluntaryChangeRefundContent(
                        modifier = Modifier.fillMaxSize(),
                        screenModel = it, onAction = onAction
                    )
                }
            }
        }

    }
}

@FontScalePreviews
@Composable
private fun PriceBreakDownContentPrevVoluntaryPay() {
    IberiaTheme {
        // Previews pass a no-op onAction, so their buttons do nothing.
        PriceBreakDownContent(
            uiState = PriceBreakDownViewModel.State(
                screenModel = VoluntaryChangePayPriceBreakDownPreview.model,
            ),
            onAction = {}
        )
    }
}

@FontScalePreviews
@Composable
private fun PriceBreakDownContentPrevVoluntaryRefund() {
    IberiaTheme {
        // Same as the payment preview, but with a refund model, so the title shows the refund
        // label.
        PriceBreakDownContent(
            uiState = PriceBreakDownViewModel.State(
                screenModel = VoluntaryCheckChangeRefundPricePreview.model,

                ),
            onAction = {}
        )
    }
}
