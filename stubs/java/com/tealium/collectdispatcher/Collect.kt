// Stand-in for the Tealium SDK's com.tealium.collectdispatcher.Collect (not in the tree, not served): the
// `Dispatchers.Collect` factory the app enables. Nothing is collected or sent.
package com.tealium.collectdispatcher

import com.tealium.core.DispatcherFactory
import com.tealium.core.Dispatchers

private object CollectDispatcherFactory : DispatcherFactory

val Dispatchers.Collect: DispatcherFactory
    get() = CollectDispatcherFactory
