/*
 * Carries a countdown's hours, minutes and seconds, plus whether the timer completed.
 */
package com.quanorex.trips.onhold.logic.viewmodel

data class OnHoldCountdown(
    val hours: Int,
    val minutes: Int,
    val seconds: Int,
    val isTimerCompleted: Boolean
)
