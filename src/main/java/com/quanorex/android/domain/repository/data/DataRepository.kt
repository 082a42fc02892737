/*
 * Loads the frequent flyer companies. Unlike a Result return, failure here is declared as a thrown
 * IOException.
 */
package com.quanorex.android.domain.repository.data

import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import java.io.IOException

interface DataRepository {

    @Throws(IOException::class)
    suspend fun getFrequentFlyerCompanies(): List<FrequentFlyerModel>
}
