/*
 * A boolean callback that records a new toggle value in shared MutableState and scrolls the given
 * ScrollState back to the top.
 */
package com.quanorex.android.presentation.screens.member

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class IberiaPlusToggleHandler(
    private val coroutineScope: CoroutineScope,
    private val scrollState: ScrollState,
    private val isIberiaPlusState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(isIberiaPlus: Boolean) {
        // launch returns at once, so the value below is set before the scroll finishes.
        coroutineScope.launch {
            scrollState.scrollTo(0)
        }
        isIberiaPlusState.value = isIberiaPlus
    }
}
