// Stand-in for the stories SDK's com.calbedex.android_sdk.local.CalbedexMeWidgetConfig (not in the tree, not
// served): the builder the app calls.
package com.calbedex.android_sdk.local

import com.calbedex.android_sdk.shared.CalbedexMeWidgetContentType

class CalbedexMeWidgetConfig private constructor(
    val customerId: String?,
    val contentType: CalbedexMeWidgetContentType,
    val segments: List<String>
) {
    class Builder {
        private var customerId: String? = null
        private var contentType = CalbedexMeWidgetContentType.ALL
        private var segments: List<String> = emptyList()

        fun setCustomerId(customerId: String?) = apply { this.customerId = customerId }

        fun setContentType(contentType: CalbedexMeWidgetContentType) = apply { this.contentType = contentType }

        fun setSegments(segments: ArrayList<String>) = apply { this.segments = segments.toList() }

        fun build() = CalbedexMeWidgetConfig(customerId, contentType, segments)
    }
}
