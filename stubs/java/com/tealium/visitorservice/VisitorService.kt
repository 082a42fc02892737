// Stand-in for the Tealium SDK's com.tealium.visitorservice.VisitorService (not in the tree, not served):
// the module the app names as a module factory (its companion). It fetches no visitor profile.
package com.tealium.visitorservice

import com.tealium.core.ModuleFactory

class VisitorService private constructor() {
    companion object Factory : ModuleFactory
}
