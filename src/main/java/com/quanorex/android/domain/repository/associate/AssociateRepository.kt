/*
 * Suspending contract that looks up the associates of one member identifier and returns them in a
 * Result.
 */
package com.quanorex.android.domain.repository.associate

import com.quanorex.android.domain.common.entities.associate.AssociatesModel

interface AssociateRepository {

    suspend fun getAssociates(
        memberIdentifier: String,
    ): Result<AssociatesModel>
}
