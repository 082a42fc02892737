package com.quanorex.android.features.mmb.features.voluntaryrefund.breakdown

suspend fun handleRefundBreakdownEvent(
    it: RefundBreakdownViewModel.Event,
    onContinue: () -> Unit
) {
    // Any event other than Continue is ignored without effect.
    if (it is RefundBreakdownViewModel.Event.Continue) {
        onContinue()
    }
}
