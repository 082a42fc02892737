package com.quanorex.android.presentation.screens.payment.confirmation

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * The check-in and go-home buttons of the confirmation screen. Check-in is reached through the
 * trips list, so that button reports GoTrips.
 */
fun checkInNowAndHomeActions(onAction: (ConfirmationAction) -> Unit): List<ActionButtonModel> = listOf(
    ActionButtonModel(
        icon = R.drawable.ic_info,
        text = UiText.StringResource(R.string.button_check_in),
        onClick = { onAction(ConfirmationAction.GoTrips) },
    ),
    ActionButtonModel(
        icon = R.drawable.ic_home_red,
        text = UiText.StringResource(R.string.label_go_to_home),
        onClick = { onAction(ConfirmationAction.GoHome) },
    ),
)
