package com.quanorex.android.features.mmb.features.baggageTracking

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Waits one minute, then advances both counters by one.
private suspend fun tickBaggageTrackingCounters(
    debounceTime: MutableState<Int>,
    minutes: MutableState<Int>,
) {
    // The delay is cancellable, so cancelling the coroutine skips both increments.
    delay(60_000L)
    debounceTime.value++
    minutes.value++
}
