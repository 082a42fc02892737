// Stand-in for the Tealium SDK's com.tealium.core.DispatcherFactory (not in the tree, not served): the type of
// the entries of TealiumConfig.dispatchers.
package com.tealium.core

interface DispatcherFactory
