/*
 * Forwards only the Continue event to the onContinue callback and ignores every other event.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.breakdown

suspend fun handleRefundBreakdownEvent(
    event: RefundBreakdownViewModel.Event,
    onContinue: () -> Unit
) {
    if (event is RefundBreakdownViewModel.Event.Continue) {
        onContinue()
    }
}
