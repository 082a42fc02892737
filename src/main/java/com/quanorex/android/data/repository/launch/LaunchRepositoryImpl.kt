/*
 * Reads the stored launch count text from shared preferences, wrapped in a Result.
 */
package com.quanorex.android.data.repository.launch

import android.content.SharedPreferences
import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.domain.common.repository.launch.LaunchRepository
import javax.inject.Inject

class LaunchRepositoryImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences,
) : LaunchRepository {

    override suspend fun getLaunchTimes(): Result<String?> = asResult {
        // If the TIMES_LAUNCHED key was never written, an empty string is returned instead of
        // null.
        sharedPreferences.getString("TIMES_LAUNCHED", "")
    }
}
