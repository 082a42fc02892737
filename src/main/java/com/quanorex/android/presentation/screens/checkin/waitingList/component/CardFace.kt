/*
 * Two card sides at angles 0 and 180; next returns the other side, so repeated flips alternate.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.component

internal enum class CardFace(
    val angle: Float
) {
    Front(0f) {
        override val next: CardFace
            get() = Back
    },
    Back(180f) {
        override val next: CardFace
            get() = Front
    };

    abstract val next: CardFace
}
