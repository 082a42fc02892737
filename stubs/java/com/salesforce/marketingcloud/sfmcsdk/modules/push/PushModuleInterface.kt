// Stand-in for the Salesforce Marketing Cloud SDK push module (not served by the registry): only
// the members this app calls.
package com.salesforce.marketingcloud.sfmcsdk.modules.push

import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.registration.RegistrationManager

interface PushModuleInterface {
    val pushMessageManager: PushMessageManager
    val registrationManager: RegistrationManager
    val inboxMessageManager: InboxMessageManager
}

fun interface PushModuleReadyListener {
    fun ready(pushModuleInterface: PushModuleInterface)
}
