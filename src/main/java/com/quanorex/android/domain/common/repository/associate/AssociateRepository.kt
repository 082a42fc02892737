/*
 * Declares one suspend call that fetches the associates model wrapped in a Result.
 */
package com.quanorex.android.domain.common.repository.associate

import com.quanorex.android.domain.common.entities.associate.AssociatesModel

interface AssociateRepository {
    suspend fun getAssociates(): Result<AssociatesModel>
}
