/*
 * Declares suspend storage for holder data: saving takes the whole data object, reading by flow id
 * may return null, and clearing also goes by flow id.
 */
package com.quanorex.android.domain.common.repository.ancillaries.allianz

import com.quanorex.android.domain.common.entities.ancillaries.allianz.AllianzHolderData

interface AllianzHolderRepository {
    suspend fun getHolderData(flowId: String): AllianzHolderData?
    suspend fun saveHolderData(data: AllianzHolderData)
    suspend fun clearHolderData(flowId: String)
}
