/*
 * A process-wide publish/subscribe channel. `publish` emits any object into one shared flow, and
 * `subscribe` collects only the events of type T and passes each one to the callback. There is no
 * replay, so a subscriber never receives events published before it started collecting.
 */
package com.quanorex.android.common.common.utils

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlin.coroutines.coroutineContext

object EventBus {

    /**
     * With no buffer, `emit` suspends until every active collector has taken the event.
     */
    private val _events = MutableSharedFlow<Any>()

    val events: SharedFlow<Any> = _events.asSharedFlow()

    suspend fun publish(event: Any) {
        _events.emit(event)
    }

    suspend inline fun <reified T> subscribe(noinline onEvent: (T) -> Unit) {
        events.filterIsInstance<T>().collectLatest {
            coroutineContext.ensureActive()
            onEvent(it)
        }
    }
}
