/*
 * Contract for independent countdowns keyed by string id, reporting remaining millis and
 * completion through callbacks.
 */
package com.quanorex.android.common.common.utils.timer

interface CountDownInterface {
    fun startTimer(id: String, millisInFuture: Long, interval: Long, onTick: (Long) -> Unit, onFinish: () -> Unit)
    fun cancelTimer(id: String)
    fun cancelAll()
    fun isRunning(id: String): Boolean
}
