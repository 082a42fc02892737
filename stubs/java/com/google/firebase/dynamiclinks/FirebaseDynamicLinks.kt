// Stand-in for Firebase Dynamic Links (not served by the registry): only the members this app calls.
// There is no link-shortening service here, so building a short link fails.
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks internal constructor() {

    fun createDynamicLink(): DynamicLink.Builder = DynamicLink.Builder()

    companion object {
        internal val instance = FirebaseDynamicLinks()

        // This stub returns the one shared instance whether or not a FirebaseApp exists;
        // Firebase's getInstance throws when the default app has not been initialized.
        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}

class DynamicLink private constructor() {

    class Builder internal constructor() {
        var link: Uri? = null
        var domainUriPrefix: String? = null
        internal var androidParams: AndroidParameters? = null
        internal var iosParams: IosParameters? = null

        fun buildShortDynamicLink(): Task<ShortDynamicLink> =
            Tasks.forException(IllegalStateException("Firebase Dynamic Links service is not available"))
    }

    class AndroidParameters internal constructor(val packageName: String, val minimumVersion: Int) {
        class Builder(val packageName: String) {
            var minimumVersion: Int = 0

            fun build() = AndroidParameters(packageName, minimumVersion)
        }
    }

    class IosParameters internal constructor(val bundleId: String) {
        class Builder(val bundleId: String) {
            fun build() = IosParameters(bundleId)
        }
    }
}

interface ShortDynamicLink {
    fun getShortLink(): Uri?
}
