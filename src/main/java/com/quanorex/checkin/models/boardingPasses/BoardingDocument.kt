/*
 * Holds an optional document type; isBoardingPass holds only when it equals BOARDING_CARD.
 */
package com.quanorex.checkin.models.boardingPasses

open class BoardingDocument @JvmOverloads constructor(val type: String? = null) {

    val isBoardingPass: Boolean
        get() = type == BOARDING_CARD

    companion object {
        val BOARDING_CARD = "BOARDING_CARD"
    }
}
