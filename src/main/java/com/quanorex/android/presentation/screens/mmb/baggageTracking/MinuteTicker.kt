package com.quanorex.android.presentation.screens.mmb.baggageTracking

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Waits one minute, then advances both the refresh debounce counter and the minutes counter.
internal suspend fun tickMinutes(debBounceTime: MutableState<Int>, minutes: MutableState<Int>) {
    // This wait is cancellable; if the coroutine is cancelled here, neither counter advances.
    delay(60_000L)
    debBounceTime.value += 1
    minutes.value += 1
}
