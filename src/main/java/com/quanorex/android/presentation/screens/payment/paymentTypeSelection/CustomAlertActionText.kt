package com.quanorex.android.presentation.screens.payment.paymentTypeSelection

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Label of an action button in a CustomAlert, uppercased like the alert's default button.
 */
@Composable
fun CustomAlertActionText(text: String) {
    Text(text = text.uppercase())
}
