/*
 * Creates a PaymentMethodsScreenState on first composition and returns the same instance across
 * recompositions. By default it uses a composition-bound coroutine scope and a bottom sheet that
 * skips its partially expanded state.
 */
@file:JvmName("PaymentMethodsScreenStateKt")

package com.quanorex.android.features.payment.screens.paymentmethods

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberPaymentMethodsScreenState (
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    modalSheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
): PaymentMethodsScreenState = remember {
    // remember has no keys, so a scope or sheet state passed on a later recomposition is ignored
    // and the first ones stay in use.
    PaymentMethodsScreenState(coroutineScope, modalSheetState)
}
