/*
 * Snapshots the constraints built in a ConstraintLayoutScope into a RawConstraintSet and publishes
 * it, either by filling the start and end states or by sending it through the channel. It runs as
 * a SideEffect after composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanorex.android.presentation.components.topbar

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal data class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val newConstraintSet = RawConstraintSet(scope.containerObject.clone())
        // The first set seeds both states; later sets are sent through the channel.
        when {
            // If either state is null, both are overwritten, and end then holds the same object as
            // start.
            start.value == null || end.value == null -> {
                start.value = newConstraintSet
                end.value = start.value
            }
            else -> channel.trySend(newConstraintSet)
        }
    }
}
