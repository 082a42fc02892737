/*
 * Maps a passenger's type string to PassengerType, falling back to ADULT for unknown strings, and
 * derives the birth-date range allowed for that type relative to an arrival date.
 */
package com.quanorex.android.domain.common.entities.common

import java.io.Serializable
import java.time.LocalDate

data class PassengerModel(
	val passengerId: String,
	val passengerType: String
) : Serializable {

	val passengerTypeEnum: PassengerType
		get() = when (passengerType) {
			"ADULT" -> PassengerType.ADULT
			"CHILD" -> PassengerType.CHILD
			"INFANT" -> PassengerType.INFANT
			else -> PassengerType.ADULT
		}

	/**
	 * Gives the earliest allowed birth date; plusDays(1) excludes a child who turns 12, or an
	 * infant who turns 2, exactly on the arrival date.
	 */
	fun getMinAgeDate(arrivalDate: LocalDate): LocalDate = when (passengerTypeEnum) {
		PassengerType.ADULT -> arrivalDate.minusYears(120)
		PassengerType.CHILD -> arrivalDate.minusYears(12).plusDays(1)
		PassengerType.INFANT -> arrivalDate.minusYears(2).plusDays(1)
	}

	fun getMaxAgeDate(arrivalDate: LocalDate): LocalDate = when (passengerTypeEnum) {
		PassengerType.ADULT -> arrivalDate.minusYears(12)
		PassengerType.CHILD -> arrivalDate.minusYears(2)
		PassengerType.INFANT -> arrivalDate
	}

}
