/*
 * Wraps the companion data in the older associates model via asResult, reading the full companion
 * list from the data source and turning it into an AssociatesModel with AssociatesMapper, so
 * callers get a Result.
 */
package com.quanorex.android.user_data.repository.associate

import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.domain.common.entities.associate.AssociatesModel
import com.quanorex.android.domain.common.repository.associate.AssociateRepository
import com.quanorex.android.user_data.datasource.companions.FrequentCompanionsDataSourceImpl
import com.quanorex.android.user_data.dto.associate.AssociatesMapper
import javax.inject.Inject

@Deprecated("Use Frequent Companion from User Module")
class AssociateRepositoryImpl @Inject constructor(
    private val frequentDataSource: FrequentCompanionsDataSourceImpl,
) : AssociateRepository {

    /**
     * Each call fetches the list again; nothing is cached between calls.
     */
    override suspend fun getAssociates(): Result<AssociatesModel> {
        return asResult {
            AssociatesMapper.mapFrequentCompanionListDtoToAssociatesModel(
                frequentDataSource.getFrequentCompanionList()
            )
        }
    }
}
