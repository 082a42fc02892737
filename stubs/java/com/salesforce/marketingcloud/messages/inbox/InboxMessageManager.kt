// Stand-in for the Salesforce Marketing Cloud SDK inbox (not served by the registry): only the
// members this app calls.
package com.salesforce.marketingcloud.messages.inbox

import java.util.Date

interface InboxMessageManager {
    val unreadMessages: List<InboxMessage>

    fun markAllMessagesRead()
}

class InboxMessage(
    private val read: Boolean,
    private val sendDateUtc: Date?,
    private val title: String?,
    private val subject: String?
) {
    fun read(): Boolean = read
    fun sendDateUtc(): Date? = sendDateUtc
    fun title(): String? = title
    fun subject(): String? = subject
}
