/*
 * Serializable frequent-flyer entry for a passenger, whose flags combine the company's IATA code
 * "IB" with the optional validity result.
 */
package com.quanorex.android.domain.common.entities.common

import kotlinx.serialization.Serializable

@Serializable
data class PassengerFrequentFlyerModel(
	val company: FrequentFlyerModel?,
	val number: String,
	val isValid: Boolean? = null
) {
	/**
	 * Computed once from the constructor values; as a body property it is left out of equals,
	 * hashCode, copy and toString.
	 */
	var isCompleted: Boolean = company != null && number.isNotEmpty()

	val isIberia: Boolean
		get() = company?.iataCompanyCode == "IB"
	val isValidIbClub: Boolean
		get() = isValid == true && isIberia
	val isIbClubButNotValid: Boolean
		get() = isValid == false && isIberia
}
