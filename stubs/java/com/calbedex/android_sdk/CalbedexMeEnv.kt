// Stand-in for the stories SDK's com.calbedex.android_sdk.CalbedexMeEnv (not in the tree, not served).
package com.calbedex.android_sdk

enum class CalbedexMeEnv {
    EU
}
