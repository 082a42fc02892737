/*
 * Holds a passenger's name and surname, neither of which may be null.
 */
package com.quanorex.android.data.dto.baggageTracking

data class PersonalInfoDTO(
		val name: String,
		val surname: String
)
