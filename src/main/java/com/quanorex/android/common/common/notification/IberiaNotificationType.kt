/*
 * Maps each notification kind to a numeric id and a type string. Each id is an
 * IberiaNotificationsId base plus a small offset. The companion looks kinds up by either key.
 */
package com.quanorex.android.common.common.notification

enum class IberiaNotificationType(val id: Int, val type: String) {
    IBERIA_DEFAULT(IberiaNotificationsId.DEFAULT.value, "notificationDefault"),
    /**
     * Ids are base plus offset. SALESFORCE_URL is 100, so this is 101, and the next entries run up
     * to 105.
     */
    AUTO_CHECKIN_ONLINE(IberiaNotificationsId.SALESFORCE_URL.value + 1, "autocheckin-online"),
    HANDLE_BOOKING(IberiaNotificationsId.SALESFORCE_URL.value + 2, "gestion-de-reservas"),
    FLIGHTS(IberiaNotificationsId.SALESFORCE_URL.value + 3, "/flights/"),
    BOOKING_DISCOUNT(IberiaNotificationsId.SALESFORCE_URL.value + 4, "bookingDiscount"),
    SALESFORCE_GENERAL(IberiaNotificationsId.SALESFORCE_URL.value + 5, "*.iberia.*"),
    DEEPLINK(IberiaNotificationsId.SALESFORCE_DEEPLINK.value + 5, "deeplink"),
    EXTERNAL(IberiaNotificationsId.SALESFORCE_EXTERNAL.value + 1, "externalUrl"),
    PROGRESS_FLIGHT(IberiaNotificationsId.LOCAL_NOTIFICATION_PROGRESS_FLIGHT.value + 1, "progressFlight"),
    ON_HOLD(IberiaNotificationsId.LOCAL_NOTIFICATION_ON_HOLD.value + 1, "notificationComposableDefault"),
    AIR_SHUTTLE(IberiaNotificationsId.LOCAL_NOTIFICATION_AIR_SHUTTLE.value + 1, "notificationDefault"),
    WAITING_LIST(IberiaNotificationsId.LOCAL_NOTIFICATION_WAITING_LIST.value + 1, "notificationDefault");

    companion object {
        /**
         * Returns the first match in declaration order, so "notificationDefault" gives
         * IBERIA_DEFAULT, never AIR_SHUTTLE or WAITING_LIST; an unknown string gives null.
         */
        fun getFromType(type: String): IberiaNotificationType? {
            return values().find { it.type == type }
        }

        /**
         * An unknown id falls back to IBERIA_DEFAULT rather than null.
         */
        fun getFromId(id: Int): IberiaNotificationType {
            return values().find { it.id == id }
                ?: IBERIA_DEFAULT
        }
    }
}
