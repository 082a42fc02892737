// Stand-in for the stories SDK's com.calbedex.android_sdk.network.model.Widget (not in the tree, not served):
// the fields the tree's WidgetMapper reads.
package com.calbedex.android_sdk.network.model

import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.shared.WidgetType

data class Widget(
    val id: Long,
    val accountId: Long?,
    val arrowStyle: String?,
    val autoplay: Boolean?,
    val autoplayDelay: Int?,
    val backgroundColor: String?,
    val itemEffect: String?,
    val name: String?,
    val openLinksInModal: Boolean?,
    val openLinksInModalDesktop: Boolean?,
    val planName: String?,
    val published: Boolean?,
    val showTitle: Boolean?,
    val skipBookend: Boolean?,
    val defaultDirection: String?,
    val type: WidgetType?,
    val experienceType: WidgetExperienceType?,
    val widgetTitle: String?,
    val updatedAt: String?,
    val additionalProps: List<String>,
    val altCdnUrls: List<String>?,
    val gridColumnsCount: Int?
)
