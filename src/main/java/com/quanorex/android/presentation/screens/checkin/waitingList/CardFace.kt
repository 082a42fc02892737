/*
 * Card faces with rotation angles in degrees; next returns the opposite face, so repeated flips
 * alternate.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList

enum class CardFace(val angle: Float) {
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
