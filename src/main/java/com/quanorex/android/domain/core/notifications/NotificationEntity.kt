/*
 * Mutable notification record: the read flag can change, and the date defaults to the moment of
 * construction.
 */
package com.quanorex.android.domain.core.notifications

import java.time.LocalDateTime

@Deprecated("Ya no se usa")
class NotificationEntity(
    var read: Boolean = false,
    val date: LocalDateTime = LocalDateTime.now(),
    val title: String = "",
    val content: String = ""
)
