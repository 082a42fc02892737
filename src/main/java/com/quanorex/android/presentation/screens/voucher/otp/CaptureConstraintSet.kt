/*
 * Records a copy of the constraint layout's current constraints. The first call stores one copy in
 * both start and end. After that, each call sends its copy through the channel instead. Visibility
 * checks are suppressed so containerObject can be used below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanorex.android.presentation.screens.voucher.otp

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

internal class CaptureConstraintSet(
    private val scope: androidx.constraintlayout.compose.ConstraintLayoutScope,
    private val start: MutableState<androidx.constraintlayout.compose.RawConstraintSet?>,
    private val end: MutableState<androidx.constraintlayout.compose.RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        scope.apply {
            // The clone is needed because later layout passes may change containerObject in place.
            val snapshot: RawConstraintSet = RawConstraintSet(containerObject.clone())
            // Once both states hold a set, further snapshots go through the channel
            if (start.value != null && end.value != null) {
                // trySend does not suspend. If the channel cannot take the element, the snapshot
                // is dropped.
                channel.trySend(element = snapshot)
            } else {
                start.value = snapshot
                // Both states hold the same snapshot object, so start and end are equal after the
                // first call.
                end.value = start.value
            }
        }
    }
}
