// Stand-in for the stories SDK's com.calbedex.android_sdk.db.entity.WidgetEntity (not in the tree, not
// served): the row the tree's WidgetMapper builds.
package com.calbedex.android_sdk.db.entity

import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.shared.WidgetType

data class WidgetEntity(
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
    val logoUrl: String,
    val language: String,
    val defaultDirection: String?,
    val type: WidgetType?,
    val experienceType: WidgetExperienceType?,
    val widgetTitle: String?,
    val updatedAt: String?,
    val additionalProps: String,
    val altCdnUrls: List<String>?,
    val gridColumnCount: Int?
)
