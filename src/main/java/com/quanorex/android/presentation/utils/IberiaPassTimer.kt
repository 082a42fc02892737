/*
 * Checks whether at least fifteen seconds passed between start() and the following isCompleted()
 * call.
 */
package com.quanorex.android.presentation.utils

import java.time.Duration
import java.time.LocalDateTime

import javax.inject.Inject

class IberiaPassTimer @Inject constructor() {

    private var initDate: LocalDateTime? = null

    fun start() {
        initDate = LocalDateTime.now()
    }

    fun isCompleted(): Boolean {
        if (initDate == null) return false

        val endTime = LocalDateTime.now()
        val duration = Duration.between(initDate, endTime)
        // Clearing the start means a second check returns false until start() is called again.
        initDate = null
        return duration.seconds >= MIN_SECOND_TO_VIEW
    }

    companion object {
        private const val MIN_SECOND_TO_VIEW = 15
    }
}
