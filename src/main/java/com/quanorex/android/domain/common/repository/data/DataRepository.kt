/*
 * Declares a suspending lookup of frequent flyer companies. Failure is signalled by throwing
 * IOException, not through a Result.
 */
package com.quanorex.android.domain.common.repository.data

import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import java.io.IOException

interface DataRepository {

    @Throws(IOException::class)
    suspend fun getFrequentFlyerCompanies(): List<FrequentFlyerModel>
}
