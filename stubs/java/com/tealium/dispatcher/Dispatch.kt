// Stand-in for the Tealium SDK's com.tealium.dispatcher.Dispatch (not in the tree, not served).
package com.tealium.dispatcher

interface Dispatch {
    operator fun get(key: String): Any?
}
