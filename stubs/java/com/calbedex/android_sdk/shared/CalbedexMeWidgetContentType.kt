// Stand-in for the stories SDK's com.calbedex.android_sdk.shared.CalbedexMeWidgetContentType (not in the
// tree, not served).
package com.calbedex.android_sdk.shared

enum class CalbedexMeWidgetContentType {
    ALL,
    LIKED
}
