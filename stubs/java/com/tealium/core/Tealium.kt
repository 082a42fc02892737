// Stand-in for the Tealium SDK's com.tealium.core.Tealium (not in the tree, not served): create, track
// and visitorId as the app uses them. Nothing is sent: dispatches are dropped. The visitor id is a random
// id made on this device for this instance.
package com.tealium.core

import com.tealium.dispatcher.Dispatch
import java.util.UUID

class Tealium private constructor(val key: String, val config: TealiumConfig) {

    val visitorId: String = UUID.randomUUID().toString().replace("-", "")

    fun track(dispatch: Dispatch) {
    }

    companion object {
        @JvmStatic
        fun create(name: String, config: TealiumConfig): Tealium = Tealium(name, config)
    }
}
