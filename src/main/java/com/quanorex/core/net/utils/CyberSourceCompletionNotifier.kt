/*
 * When a profiling run ends, starts a package scan, removes two fixed substrings from the session
 * ID and passes the result to the callback on the main thread; a null result gives an empty
 * string.
 */
package com.quanorex.core.net.utils

import android.os.Handler
import android.os.Looper
import com.dalsalio.TrustDefender.EndNotifier
import com.dalsalio.TrustDefender.Profile
import com.dalsalio.TrustDefender.TrustDefender

class CyberSourceCompletionNotifier(val callback: (String) -> Unit) : EndNotifier {
    override fun complete(profileResult: Profile.Result?) {
        val sessionID = profileResult?.sessionID
        TrustDefender.getInstance().doPackageScan()
        val profile = sessionID?.replace("iberia","")?.replace("IBERIA","") ?: ""
        Handler(Looper.getMainLooper()).post {callback.invoke(profile) }
    }
}
