/*
 * Holds holder data in memory, keyed by flow id, so later steps of a flow can read or clear it. As
 * a singleton, every injected user shares one map.
 */
package com.quanorex.android.data.ancillaries.repository.allianz

import com.quanorex.android.domain.common.entities.ancillaries.allianz.AllianzHolderData
import com.quanorex.android.domain.common.repository.ancillaries.allianz.AllianzHolderRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AllianzHolderRepositoryImpl @Inject constructor() : AllianzHolderRepository {
    private val holderDataMap: MutableMap<String, AllianzHolderData> = mutableMapOf()


    override suspend fun saveHolderData(data: AllianzHolderData) {
        // Saving again under the same flowId replaces the earlier entry.
        holderDataMap[data.flowId] = data
    }


    /**
     * Returns null if nothing was saved for flowId or it was cleared.
     */
    override suspend fun getHolderData(flowId: String): AllianzHolderData? {
        return holderDataMap[flowId]
    }


    override suspend fun clearHolderData(flowId: String) {
        holderDataMap.remove(flowId)
    }
}
