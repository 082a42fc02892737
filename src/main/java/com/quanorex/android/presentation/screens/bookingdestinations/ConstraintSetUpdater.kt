/*
 * Captures the current constraint layout state as a raw constraint set. The first call seeds both
 * the start and end states. Later calls hand the snapshot to a channel for a consumer to apply.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanorex.android.presentation.screens.bookingdestinations

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

private class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val overallSetup = RawConstraintSet(
            scope.containerObject.clone()
        )

        when {
            // If either state is still null, both get the same snapshot, so nothing goes to the
            // channel until both are set.
            start.value == null || end.value == null -> {
                start.value = overallSetup
                end.value = overallSetup
            }

                else -> channel.trySend(overallSetup)
        }
    }
}
