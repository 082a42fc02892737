/*
 * When complete fires, resumes the held continuation with Unit and drops the Profile.Result, null
 * or not. A continuation resumes only once, so complete should be called once per instance.
 */
package com.quanorex.android.payment_data.datasource

import com.dalsalio.TrustDefender.EndNotifier
import com.dalsalio.TrustDefender.Profile
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class FingerprintEndNotifier(
    private val continuation: Continuation<in Unit>
) : EndNotifier {
    override fun complete(result: Profile.Result?) {
        continuation.resume(Unit)
    }
}
