@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanorex.android.common.core_ui.components.bottomsheets.documentscan

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

/**
 * The class responsible of sending Constraint Set values through the [channel].
 *
 * @property [scope] The [ConstraintLayoutScope] where to perform the layout.
 * @property [start] The [RawConstraintSet] state representing the start ConstraintSet.
 * @property [end] The [RawConstraintSet] state representing the end ConstraintSet.
 * @property [channel] The [Channel] object where the constraints are being sent.
 */
internal class ConstraintSetSender(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    /**
     * Stores the first Constraint Set as start and end, and sends later ones through the [channel].
     */
    override fun invoke() {
        // The container object is cloned so the stored or sent set is not the live object that the
        // scope keeps changing.
        val constraintSet = RawConstraintSet(scope.containerObject.clone())

        // The first set fills both start and end with one instance. Later sets go through trySend,
        // which never suspends; if the channel is full or closed the set is dropped unchecked.
        if (start.value == null || end.value == null) {
            start.value = constraintSet
            end.value = start.value
        } else {
            channel.trySend(constraintSet)
        }
    }
}
