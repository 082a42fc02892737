/*
 * Holds one notification row's data; read is the only mutable field and defaults to unread.
 */
package com.quanorex.common.notifications.logic.viewModel

class NotificationViewModel(
        var read: Boolean = false,
        val id: Int,

        val date: String,
        val title: String,
        val content: String
)
