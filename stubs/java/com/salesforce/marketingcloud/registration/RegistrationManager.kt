// Stand-in for the Salesforce Marketing Cloud SDK registration manager (not served by the
// registry): only the members this app calls.
package com.salesforce.marketingcloud.registration

interface RegistrationManager {
    val deviceId: String
    val contactKey: String?

    fun edit(): Editor

    interface Editor {
        fun addTag(tag: String): Editor
        fun addTags(vararg tags: String): Editor
        fun removeTag(tag: String): Editor
        fun commit(): Boolean
    }
}
