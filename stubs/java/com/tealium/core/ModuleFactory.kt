// Stand-in for the Tealium SDK's com.tealium.core.ModuleFactory (not in the tree, not served): the type of
// the entries of TealiumConfig.modules.
package com.tealium.core

interface ModuleFactory
