// Stand-in for the Tealium SDK's com.tealium.core.Dispatchers (not in the tree, not served): the object that
// dispatcher modules hang their factories on (see com.tealium.collectdispatcher.Collect).
package com.tealium.core

object Dispatchers
