/*
 * Holds one notification, defaulting to unread, the current time, and empty text.
 */
package com.quanorex.common.entity

import java.util.Date

class NotificationEntity(var read: Boolean = false, val date: Date = Date(), val title: String = "", val content: String = "")
