/*
 * Converts a network Widget into a WidgetEntity through the Mapper interface's fromRemote, copying
 * most fields one to one.
 */
package com.calbedex.android_sdk.repository.mapper

import com.calbedex.android_sdk.db.entity.WidgetEntity
import com.calbedex.android_sdk.network.model.Widget

internal class WidgetMapper : Mapper<Widget, WidgetEntity> {

    override fun fromRemote(r: Widget): WidgetEntity {
        // additionalProps is flattened into one comma-joined string, so a list of "a" and "b"
        // becomes "a,b" and an empty list becomes an empty string; gridColumnsCount is stored as
        // gridColumnCount.
        return WidgetEntity(
            id = r.id,
            accountId = r.accountId,
            arrowStyle = r.arrowStyle,
            autoplay = r.autoplay,
            autoplayDelay = r.autoplayDelay,
            backgroundColor = r.backgroundColor,
            itemEffect = r.itemEffect,
            name = r.name,
            openLinksInModal = r.openLinksInModal,
            openLinksInModalDesktop = r.openLinksInModalDesktop,
            planName = r.planName,
            published = r.published,
            showTitle = r.showTitle,
            skipBookend = r.skipBookend,
            logoUrl = "",
            language = "",
            defaultDirection = r.defaultDirection,
            type = r.type,
            experienceType = r.experienceType,
            widgetTitle = r.widgetTitle,
            updatedAt = r.updatedAt,
            additionalProps = r.additionalProps.joinToString(","),
            altCdnUrls = r.altCdnUrls,
            gridColumnCount = r.gridColumnsCount
        )
    }
}
