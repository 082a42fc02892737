/*
 * Each press of a button on the payment confirmation screen is one of these four singleton
 * actions.
 */
package com.quanorex.android.features.payment.screens.confirmation.model

/**
 * The buttons of the payment confirmation screen.
 */
sealed interface PaymentConfirmationAction {
    data object BackToSearch : PaymentConfirmationAction
    data object ShareCode : PaymentConfirmationAction
    data object NavigateToMMB : PaymentConfirmationAction
    data object CallCenter : PaymentConfirmationAction
}
