/*
 * Turns a flight points summary and a map of passenger ids to names into the Avios section UI
 * model, returning null when either input is null. Avios and tier point totals come from matching
 * entries in the summary totals, formatted by IntUtils, and become empty strings when absent. Each
 * passenger entry yields one row whose concepts group that passenger's items by type and sum elite
 * and Avios amounts. The two public functions differ only in whether names arrive as strings or
 * ready UiText.
 */
package com.quanorex.android.common.core_ui.components.avios.mapper

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.IntUtils
import com.quanorex.android.common.core_ui.components.avios.AviosForPassengerUiModel
import com.quanorex.android.common.core_ui.components.avios.AviosForPassengerUiModel.PointsConceptUiModel
import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary
import com.quanorex.android.domain.common.entities.points.PointType

object AviosSectionInfoUiModelMapper {

	fun buildUiModelFromDomain(
		summary: FlightPointsSummary?,
		passengers: Map<String, String>?
	): AviosSectionInfoUiModel? {
		summary?.let {
			if (passengers != null) {
				// Only the first AVIOS entry counts; any later duplicates are ignored.
				val totalAvios = summary.totalPointsToEarned.firstOrNull {
					it.code == PointType.AVIOS
				}?.let {
					IntUtils.toFormattedInt(it.amount)
				} ?: ""

				val totalIbPlus = summary.totalPointsToEarned.firstOrNull {
					it.code == PointType.TIER_POINTS
				}?.let {
					IntUtils.toFormattedInt(it.amount)
				} ?: ""

				// Rows follow the map's iteration order; a passenger whose id has no match, or
				// whose aviosItems is null, gets null pointsConcepts rather than an empty list.
				val passengerAvies = passengers.map { passenger ->
					AviosForPassengerUiModel(
						passengerName = passenger.value.asUiText(),
						pointsConcepts = summary.passengersPoints.firstOrNull {
							passenger.key == it.id
						}?.aviosItems?.groupBy { aviosItem ->
							aviosItem.itemType
						}?.map {
							// Example: two SEAT items with aviosAmount 100 and 250 become one
							// concept with aviosPoints "350", as a plain unformatted number.
							PointsConceptUiModel(
								title = getTitleForType(it.key),
								elitePoints = it.value.sumOf { it.eliteAmount }.toString(),
								aviosPoints = it.value.sumOf { it.aviosAmount }.toString()
							)
						}
					)
				}

				return AviosSectionInfoUiModel(
					aviosTotal = totalAvios,
					elitePointsTotal = totalIbPlus,
					passengers = passengerAvies
				)
			}
		}
		return null
	}

	fun buildUiModelFromDomainWithUiText(
		summary: FlightPointsSummary?,
		passengers: Map<String, UiText>?
	): AviosSectionInfoUiModel? {
		summary?.let {
			if (passengers != null) {
				return AviosSectionInfoUiModel(
					aviosTotal = summary.totalPointsToEarned.firstOrNull {
						it.code == PointType.AVIOS
					}?.let {
						IntUtils.toFormattedInt(it.amount)
					} ?: "",
					elitePointsTotal = summary.totalPointsToEarned.firstOrNull {
						it.code == PointType.TIER_POINTS
					}?.let {
						IntUtils.toFormattedInt(it.amount)
					} ?: "",
					passengers = passengers.map { passenger ->
						AviosForPassengerUiModel(
							passengerName = passenger.value,
							pointsConcepts = summary.passengersPoints.firstOrNull {
								passenger.key == it.id
							}?.aviosItems?.groupBy { aviosItem ->
								aviosItem.itemType
							}?.map {
								PointsConceptUiModel(
									title = getTitleForType(it.key),
									elitePoints = it.value.sumOf { it.eliteAmount }.toString(),
									aviosPoints = it.value.sumOf { it.aviosAmount }.toString()
								)
							}
						)
					}
				)
			}
		}
		return null
	}

	/**
	 * Any item type not listed here gets an empty label instead of failing.
	 */
	private fun getTitleForType(type: String): UiText {
		return when (type) {
			"FARE" -> UiText.StringResource(R.string.label_fare)
			"SEAT" -> UiText.StringResource(R.string.label_seats)
			"BAGGAGE" -> UiText.StringResource(R.string.label_baggages)
			"SPECIAL_EQUIPMENT" -> UiText.StringResource(R.string.label_special_equipment)
			"PRIORITY_BOARDING" -> UiText.StringResource(R.string.label_button_priority)
			"FLEXIBILITY_ON_DEMAND" -> UiText.StringResource(R.string.label_button_flexibility)
			else -> "".asUiText()
		}
	}

}
