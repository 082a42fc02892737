// Stand-in for the Salesforce Marketing Cloud SDK push manager (not served by the registry): only
// the members this app calls.
package com.salesforce.marketingcloud.messages.push

import com.google.firebase.messaging.RemoteMessage

interface PushMessageManager {
    fun setPushToken(token: String)

    fun handleMessage(message: RemoteMessage): Boolean

    companion object {
        /** Marketing Cloud pushes carry "_sid" = "SFMC" in their data. */
        @JvmStatic
        fun isMarketingCloudPush(message: RemoteMessage): Boolean = message.data["_sid"] == "SFMC"
    }
}
