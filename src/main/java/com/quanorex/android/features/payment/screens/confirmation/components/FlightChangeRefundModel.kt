/*
 * Carries the name, refund code and refund amount, each as UiText, that FlightChangeRefundCard
 * displays.
 */
package com.quanorex.android.features.payment.screens.confirmation.components

import com.quanorex.android.common.core_ui.utils.UiText

data class FlightChangeRefundModel(
    val name: UiText,
    val refundCode: UiText,
    val refundAmount: UiText
)
