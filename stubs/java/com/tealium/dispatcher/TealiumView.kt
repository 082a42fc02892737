// Stand-in for the Tealium SDK's com.tealium.dispatcher.TealiumView (not in the tree, not served): a view
// dispatch with its name and optional data, as the app builds it.
package com.tealium.dispatcher

class TealiumView(val viewName: String, data: Map<String, Any>? = null) : Dispatch {
    private val payload: Map<String, Any?> = (data ?: emptyMap()) + mapOf("tealium_event" to viewName)

    override fun get(key: String): Any? = payload[key]
}
