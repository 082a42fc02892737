// Stand-in for the Tealium SDK's com.tealium.core.Environment (not in the tree, not served).
package com.tealium.core

enum class Environment {
    PROD
}
