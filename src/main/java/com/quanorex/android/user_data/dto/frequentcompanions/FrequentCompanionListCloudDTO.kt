/*
 * Wraps a list of companions in the same errors and meta envelope as FrequentCompanionCloudDTO,
 * reusing its nested CompanionDTO record.
 */
package com.quanorex.android.user_data.dto.frequentcompanions

import com.quanorex.android.data.core.dto.shared.cloud.CloudErrorDTO
import com.quanorex.android.data.core.dto.shared.cloud.CloudMetaDTO

data class FrequentCompanionListCloudDTO(
    val data: List<FrequentCompanionCloudDTO.CompanionDTO>?,
    val errors: List<CloudErrorDTO>?,
    val meta: CloudMetaDTO?
)
