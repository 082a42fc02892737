/*
 * Event trigger that starts on a dispatch whose tealium_event equals the start name and stops on
 * one equal to the stop name.
 */
package com.tealium.core.events.triggers

import com.tealium.core.events.EventTrigger
import com.tealium.dispatcher.Dispatch

class a_2(
    startName: String,
    stopName: String,
    eventName: String?
) : EventTrigger {
    private val a: String = startName
    private val b: String = stopName

    // Falls back to "start::stop" when no explicit event name is given
    private val c: String = eventName ?: "$startName::$stopName"

    /**
     * For example, start "a", stop "b" and a null eventName give "a::b".
     */
    override val eventName: String
        get() = c

    override fun shouldStart(dispatch: Dispatch): Boolean {
        return dispatch.get("tealium_event") == a
    }

    override fun shouldStop(dispatch: Dispatch): Boolean {
        return dispatch.get("tealium_event") == b
    }
}
