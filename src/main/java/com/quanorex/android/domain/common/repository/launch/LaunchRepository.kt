/*
 * Declares a suspending read of launch times. A successful Result may still hold null, which is
 * distinct from failure.
 */
package com.quanorex.android.domain.common.repository.launch

interface LaunchRepository {

    suspend fun getLaunchTimes(): Result<String?>
}
