/*
 * Turns a domain flight points summary into the section's UI model. Both section totals are picked
 * from the summary's total list by point type and turned into text. Each passenger entry takes its
 * name from the id-to-name map and sums its avios items per item type, mapping zero sums to null.
 */
package com.quanorex.android.presentation.screens.shared.avios

import com.quanorex.android.domain.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.entities.points.FlightPointsSummary
import com.quanorex.android.domain.entities.points.PointType

object AviosSectionInfoUiModelMapper {

    fun buildUiModelFromDomain(
        summary: FlightPointsSummary,
        passengers: Map<String, String>
    ): AviosSectionInfoUiModel {

        // find takes the first entry with this code, so later duplicates are ignored; with no
        // match the total reads "0".
        val aviosTotal = summary.totalPointsToEarned.find {
            it.code == PointType.AVIOS
        }?.amount?.toString() ?: "0"

        // Same lookup for tier points, which fill the elite points total.
        val elitePointsTotal = summary.totalPointsToEarned.find {
            it.code == PointType.TIER_POINTS
        }?.amount?.toString() ?: "0"

        // Passengers keep the summary's order, and an id missing from the map gives an empty name.
        // Item types are matched against "FARE" or enum constant names, so BAGGAGE items of 20 and
        // 15 give baggagePoints 35, while items of any other type are left out of every count.
        return AviosSectionInfoUiModel(
            aviosTotal,
            elitePointsTotal,
            summary.passengersPoints.map { passenger ->

                // Totals of zero are shown as absent (null)
                AviosForPassengerUiModel(
                    passengers[passenger.id] ?: "",
                    elitePoints = passenger.elitePoints.takeIf { it != 0 },
                    farePoints = passenger.aviosItems
                        .filter { it.itemType == "FARE" }
                        .sumOf { it.amount }
                        .takeIf { it != 0 },
                    baggagePoints = passenger.aviosItems
                        .filter { it.itemType == AncillaryType.BAGGAGE.name }
                        .sumOf { it.amount }
                        .takeIf { it != 0 },
                    specialBaggagePoints = passenger.aviosItems
                        .filter { it.itemType == AncillaryType.SPECIAL_EQUIPMENT.name }
                        .sumOf { it.amount }
                        .takeIf { it != 0 },
                    priorityPoints = passenger.aviosItems
                        .filter { it.itemType == AncillaryType.PRIORITY_BOARDING.name }
                        .sumOf { it.amount }
                        .takeIf { it != 0 },
                    seatPoints = passenger.aviosItems
                        .filter { it.itemType == AncillaryType.SEAT.name }
                        .sumOf { it.amount }
                        .takeIf { it != 0 },
                )

            }
        )

    }

}
