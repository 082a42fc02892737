/*
 * Declares suspend operations to list, fetch, save, update and delete frequent companions, each
 * returning a Result. Reads and deletes take a companion id, while update targets an associate
 * identifier.
 */
package com.quanorex.android.domain.user.companions

import com.quanorex.android.domain.user.companions.entities.FrequentCompanionModel
import com.quanorex.android.domain.user.companions.entities.SaveFrequentCompanionCloudRequest

interface FrequentCompanionsRepository {
    suspend fun getFrequentCompanionList(): Result<List<FrequentCompanionModel>>
    /**
     * The Result wraps a nullable model, so a successful lookup can still yield no companion.
     */
    suspend fun getFrequentCompanion(companionId: String): Result<FrequentCompanionModel?>
    suspend fun saveFrequentCompanion(request: SaveFrequentCompanionCloudRequest): Result<Unit>
    /**
     * Uses the same request type as save, plus an associate identifier that selects the record to
     * change.
     */
    suspend fun updateFrequentCompanion(
        associateIdentifier: String,
        request: SaveFrequentCompanionCloudRequest
    ): Result<Unit>
    suspend fun deleteFrequentCompanion(companionId: String): Result<Unit>
}
