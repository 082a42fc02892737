/*
 * Passes the observation code and text by position to Observation without defaults, so either may
 * be null and the argument order matters.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.Observation
import com.quanorex.android.domain.core.DomainMappeable

data class ObservationDTO(
	val observationCode: Int? = null,
	val observationText: String? = null
) : DomainMappeable<Observation> {

	override fun toDomain() =
		Observation(observationCode, observationText)

}
