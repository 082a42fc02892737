/*
 * Runs Android CountDownTimers held in a map by id, so starting an id cancels and replaces any
 * timer already under it. An id counts as running while its entry is in the map, until it is
 * cancelled or that same timer finishes.
 */
package com.quanorex.android.common.common.utils.timer

import android.os.CountDownTimer
import javax.inject.Inject

class MultiCountDownManager @Inject constructor(

) : CountDownInterface {

    private val timers = mutableMapOf<String, CountDownTimer>()

    override fun startTimer(id: String, millisInFuture: Long, interval: Long, onTick: (Long) -> Unit, onFinish: () -> Unit) {
        // cancel if exists
        timers[id]?.cancel()

        val newTimer = object : CountDownTimer(millisInFuture, interval) {
            override fun onTick(millisUntilFinished: Long) = onTick(millisUntilFinished)
            override fun onFinish() {
                onFinish()
                // The identity check stops a finished timer from removing a newer timer under the
                // same id, for example one started from its own onFinish callback.
                if (timers[id] === this) timers.remove(id)
            }
        }

        timers[id] = newTimer
        newTimer.start()
    }

    override fun cancelTimer(id: String) {
        timers[id]?.cancel()
        timers.remove(id)
    }

    override fun cancelAll() {
        timers.values.forEach { it.cancel() }
        timers.clear()
    }

    override fun isRunning(id: String) = timers.containsKey(id)

}
