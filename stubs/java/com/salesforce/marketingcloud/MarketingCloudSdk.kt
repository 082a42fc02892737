// Stand-in for the Salesforce Marketing Cloud SDK (not served by the registry): only the members
// this app calls. Registration data lives on this device only; nothing is sent to Marketing Cloud.
package com.salesforce.marketingcloud

import android.content.Context
import android.util.Log
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.registration.RegistrationManager
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import java.util.UUID

class MarketingCloudSdk private constructor(
    context: Context,
    val config: MarketingCloudConfig?
) : PushModuleInterface {

    private val prefs = context.getSharedPreferences("com.salesforce.marketingcloud.local", Context.MODE_PRIVATE)
    private val tags = mutableSetOf<String>()
    @Volatile private var contactKey: String? = prefs.getString("contact_key", null)
    @Volatile private var pushToken: String? = null

    private val deviceId: String = synchronized(MarketingCloudSdk::class.java) {
        prefs.getString("device_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("device_id", it).apply()
        }
    }

    internal fun setContactKey(key: String) {
        contactKey = key
        prefs.edit().putString("contact_key", key).apply()
    }

    override val registrationManager: RegistrationManager = object : RegistrationManager {
        override val deviceId: String get() = this@MarketingCloudSdk.deviceId
        override val contactKey: String? get() = this@MarketingCloudSdk.contactKey

        override fun edit(): RegistrationManager.Editor = object : RegistrationManager.Editor {
            private val added = mutableSetOf<String>()
            private val removed = mutableSetOf<String>()

            override fun addTag(tag: String): RegistrationManager.Editor = apply { added += tag; removed -= tag }

            override fun addTags(vararg tags: String): RegistrationManager.Editor = apply { tags.forEach { addTag(it) } }

            override fun removeTag(tag: String): RegistrationManager.Editor = apply { removed += tag; added -= tag }

            override fun commit(): Boolean {
                synchronized(tags) {
                    tags += added
                    tags -= removed
                }
                return true
            }
        }
    }

    override val pushMessageManager: PushMessageManager = object : PushMessageManager {
        override fun setPushToken(token: String) {
            pushToken = token
        }

        // Always returns false and shows nothing, whereas the real SDK renders a Marketing Cloud
        // push and reports it as handled.
        override fun handleMessage(message: com.google.firebase.messaging.RemoteMessage): Boolean {
            Log.d(TAG, "Marketing Cloud push not rendered: no Marketing Cloud SDK here")
            return false
        }
    }

    override val inboxMessageManager: InboxMessageManager = object : InboxMessageManager {
        // Always empty, since no inbox is fetched; the real SDK lists the inbox messages received
        // from Marketing Cloud.
        override val unreadMessages: List<com.salesforce.marketingcloud.messages.inbox.InboxMessage> = emptyList()

        override fun markAllMessagesRead() {
        }
    }

    companion object {
        private const val TAG = "MarketingCloudSdk"
        @Volatile private var instance: MarketingCloudSdk? = null

        internal fun create(context: Context, config: MarketingCloudConfig?): MarketingCloudSdk =
            instance ?: MarketingCloudSdk(context.applicationContext, config).also { instance = it }

        /** Null until the SDK has been configured. */
        @JvmStatic
        fun getInstance(): MarketingCloudSdk? = instance

        /**
         * The level is ignored, so no SDK logging changes, unlike the real SDK, which applies it.
         */
        @JvmStatic
        fun setLogLevel(level: Int) {
        }
    }
}
