package com.quanorex.android.data.datasource.payment

import com.dalsalio.TrustDefender.EndNotifier
import com.dalsalio.TrustDefender.Profile
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the waiting coroutine once profiling has completed, whatever the result.
class DoFingerprintingEndNotifier(private val continuation: Continuation<Unit>) : EndNotifier {
    /**
     * The profile result is ignored. A Continuation may be resumed only once, so complete must
     * fire only once.
     */
    override fun complete(result: Profile.Result) = continuation.resume(Unit)
}
