/*
 * Holds seat warnings and picks the first one that targets a given passenger and applies to a
 * given map item.
 */
package com.quanorex.checkin.models.seatMap

class WarningMessages : ArrayList<WarningMessage>() {
    fun getWarningFor(mapItem: MapItem, passengerId: String?): WarningMessage? {
        val collect = filter {
            it.passengers.contains(passengerId)
        }

        return getWarningFor(collect, mapItem)
    }

    private fun getWarningFor(warningMessages: List<WarningMessage>, mapItem: MapItem): WarningMessage? {
        return warningMessages.firstOrNull { doesTheWarningMessageAppliesToTheMapItem(mapItem, it) }
    }

    /**
     * If discardingFeatures is non-empty, the warning applies only when the item has none of them,
     * and applyingFeatures is ignored. Otherwise it applies when the item has any applying
     * feature, and it never applies when both lists are empty.
     */
    private fun doesTheWarningMessageAppliesToTheMapItem(mapItem: MapItem, warningMessage: WarningMessage): Boolean {
        val discardingFeatures = warningMessage.discardingFeatures
        val applyingFeatures = warningMessage.applyingFeatures

        if (discardingFeatures!!.isNotEmpty()) {
            discardingFeatures.forEach {
                if (mapItem.features.indexOf(it) != -1) return false
            }
            return true
        } else if (applyingFeatures!!.isNotEmpty()) {
            applyingFeatures.forEach {
                if (mapItem.features.indexOf(it) != -1) return true
            }
            return false
        }
        return false
    }
}
