/*
 * Renders the payment confirmation screen as a scrollable area above a fixed card of action
 * buttons. The type of `uiState.model` chooses both the block shown in the scrollable area and the
 * buttons in the card. Every button click becomes a `PaymentConfirmationAction` passed to the
 * single `onAction` callback. Apart from scroll position and remembered click lambdas, the
 * composable keeps no state of its own.
 */
package com.quanorex.android.features.payment.screens.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.payment.screens.confirmation.blocks.ChangeFlightConfirmationBlock
import com.quanorex.android.features.payment.screens.confirmation.blocks.OnHold2HoursConfirmationBlock
import com.quanorex.android.features.payment.screens.confirmation.model.PaymentConfirmationAction
import com.quanorex.android.features.payment.screens.confirmation.model.PaymentConfirmationModel

@Composable
internal fun PaymentConfirmationContent(
    modifier: Modifier = Modifier,
    uiState: PaymentConfirmationViewModel.State,
    onAction: (PaymentConfirmationAction) -> Unit
) {
    Column(modifier = modifier) {
        // `weight(1f)` gives this inner column all the height the action card leaves free. That
        // keeps the card pinned at the bottom while only the content above it scrolls.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Branches are checked in order, so the base-model branch only catches models not
            // matched by the branches above it. The same ordering is repeated in the actions
            // `when` below.
            when (uiState.model) {
                is PaymentConfirmationModel.OnHold2HoursConfirmationModel -> {
                    OnHold2HoursConfirmationBlock(
                        modifier = Modifier.padding(bottom = spacing2XLarge),
                        uiState.model
                    )
                }

                is PaymentConfirmationModel.ChangeFlightConfirmation -> {
                    ChangeFlightConfirmationBlock(
                        modifier = Modifier.padding(bottom = spacing2XLarge),
                        uiState.model
                    )
                }

                // A null model and a base model draw nothing in the scrollable area, leaving only
                // the action card visible.
                null,
                is PaymentConfirmationModel.BasePaymentConfirmationModel -> {}
            }
        }
        // Padding comes before background, so the white fill covers only the inner area and the
        // outer spacing around the card stays unpainted.
        ActionRowCard(
            modifier = Modifier
                .padding(spacingRegular)
                .background(ibColorWhite),
            actions = when (uiState.model) {
                is PaymentConfirmationModel.OnHold2HoursConfirmationModel -> {
                    // Keying `remember` on `onAction` keeps the same lambda instance across
                    // recompositions. A new lambda is built only when a different callback is
                    // passed in.
                    val onBackToSearch = remember(onAction) {
                        { onAction(PaymentConfirmationAction.BackToSearch) }
                    }
                    val onShare = remember(onAction) {
                        { onAction(PaymentConfirmationAction.ShareCode) }
                    }
                    val onManageBooking = remember(onAction) {
                        { onAction(PaymentConfirmationAction.NavigateToMMB) }
                    }
                    // The on-hold model shows three buttons: new booking, share code and manage
                    // booking. New booking sends `BackToSearch`. Share code stays disabled
                    // whenever `sharedButtonEnabled` in the state is false.
                    listOf(
                        ActionButtonModel(
                            icon = R.drawable.ic_tabbar_booking,
                            text = UiText.StringResource(R.string.button_new_booking),
                            onClick = onBackToSearch
                        ),
                        ActionButtonModel(
                            icon = R.drawable.ic_share,
                            text = UiText.StringResource(R.string.label_share_code),
                            onClick = onShare,
                            enabled = uiState.sharedButtonEnabled
                        ),
                        ActionButtonModel(
                            icon = R.drawable.ic_tabbar_mmb,
                            text = UiText.StringResource(R.string.label_manage_booking),
                            onClick = onManageBooking
                        )
                    )
                }

                is PaymentConfirmationModel.ChangeFlightConfirmation -> {
                    // For a flight change, the model builds its own button list from `onAction`.
                    uiState.model.actionButtons(onAction)
                }

                null -> {
                    // Without a model, the card still composes but receives no actions.
                    emptyList()
                }

                is PaymentConfirmationModel.BasePaymentConfirmationModel -> {
                    // The base model offers a single button that sends `NavigateToMMB`, the same
                    // action used by the on-hold manage-booking button.
                    val onManageBooking = remember(onAction) {
                        { onAction(PaymentConfirmationAction.NavigateToMMB) }
                    }
                    listOf(
                        ActionButtonModel(
                            icon = R.drawable.ic_tabbar_mmb,
                            text = UiText.StringResource(R.string.label_manage_booking),
                            onClick = onManageBooking
                        )
                    )
                }
            },
            shape = RoundedCornerShape(dimenTiny)
        )
    }
}

@FontScalePreviews
@Composable
private fun PaymentConfirmationContentPrev() {
    IberiaTheme {

    }
}
