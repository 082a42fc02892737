/*
 * Each invocation wraps a clone of the scope's container object in a RawConstraintSet and stores
 * or forwards it. Invoked as a plain () -> Unit, it seeds the start and end states once, then
 * streams every later set into the channel for a consumer to read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanorex.android.presentation.screens.home

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

private class ConstraintSetSnapshot(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val set = RawConstraintSet(this.scope.containerObject.clone())
        // The first snapshot fills both states; later ones go to the channel.
        if (this.start.value == null || this.end.value == null) {
            this.start.value = set
            // end receives the same instance as start, so both states begin identical.
            this.end.value = this.start.value
        } else {
            // trySend never suspends; if the channel cannot accept the set, the failure result is
            // ignored and the set is dropped.
            this.channel.trySend(set)
        }
    }
}
