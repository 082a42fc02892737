/*
 * Base id blocks for notification kinds; IberiaNotificationType adds an offset to each, so
 * DEEPLINK becomes 200 + 5 = 205.
 */
package com.quanorex.android.common.common.notification

enum class IberiaNotificationsId(val value: Int) {
    DEFAULT(0),
    SALESFORCE_URL(100),
    SALESFORCE_DEEPLINK(200),
    SALESFORCE_EXTERNAL(300),
    LOCAL_NOTIFICATION_ON_HOLD(600),
    LOCAL_NOTIFICATION_AIR_SHUTTLE(700),
    LOCAL_NOTIFICATION_WAITING_LIST(800),
    LOCAL_NOTIFICATION_PROGRESS_FLIGHT(900)
}
