// Stand-in for the Tealium SDK's com.tealium.core.events.EventTrigger (not in the tree, not served): the
// interface the tree's com.tealium.core.events.triggers.a_2 implements.
package com.tealium.core.events

import com.tealium.dispatcher.Dispatch

interface EventTrigger {
    val eventName: String

    fun shouldStart(dispatch: Dispatch): Boolean

    fun shouldStop(dispatch: Dispatch): Boolean
}
