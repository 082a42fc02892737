// Stand-in for the Salesforce Marketing Cloud SDK identity (not served by the registry): only the
// members this app calls. Values are kept on the device only.
package com.salesforce.marketingcloud.sfmcsdk.components.identity

import com.salesforce.marketingcloud.MarketingCloudSdk

class Identity internal constructor(private val push: MarketingCloudSdk) {

    private val attributes = mutableMapOf<String, String>()

    /** The device's registration id. */
    val registrationId: String
        get() = push.registrationManager.deviceId

    fun setProfileId(profileId: String) {
        push.setContactKey(profileId)
    }

    fun setProfileAttribute(key: String, value: String) {
        synchronized(attributes) { attributes[key] = value }
    }

    fun clearProfileAttribute(key: String) {
        synchronized(attributes) { attributes.remove(key) }
    }

    fun clearProfileAttributes(keys: List<String>) {
        synchronized(attributes) { keys.forEach { attributes.remove(it) } }
    }
}
