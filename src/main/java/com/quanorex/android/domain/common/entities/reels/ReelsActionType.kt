/*
 * Gives a reels action a string code; BOOKING is the only value.
 */
package com.quanorex.android.domain.common.entities.reels

enum class ReelsActionType(val type: String) {
    BOOKING("BOOKING"),
}
