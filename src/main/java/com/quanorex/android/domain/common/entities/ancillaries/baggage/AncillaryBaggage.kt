/*
 * Models one passenger's extra-baggage choices for each flight slice, with the baggage types they
 * can pick and the tiered price of each. A BaggageSlice takes its id from its nested Slice. The
 * lookup and the remaining-allowance count both find the slice by that id.
 */
package com.quanorex.android.domain.common.entities.ancillaries.baggage

import com.quanorex.android.domain.common.entities.common.PassengerType

data class AncillaryBaggage(
    val passenger: BaggagePassenger,
    val slices: List<BaggageSlice>
) {
    data class BaggagePassenger(
        val id: String,
        val name: String,
        val surname: String,
        val maxAdditionalPieces: Int? = null,
        val type: PassengerType
    )

    data class BaggageSlice(
        val slice: Slice,
        val baggageTypes: List<AncillaryBaggageType>
    ) {
        val id: String
            get() = slice.id

        data class Slice(
            val id: String,
            val departureCode: String,
            val arrivalCode: String,
            val itemIncludes: List<ItemIncludes>
        ) {
            data class ItemIncludes(
                val units: Int,
                val name: String,
                val isSpecial: Boolean,
                val isBaggageCondition: Boolean
            )
        }

        data class AncillaryBaggageType(
            val type: BaggageType,
            val description: String,
            val priceRanges: List<PriceRange>,
            val amount: Int,
            val maxAmount: Int
        ) {
            // Tiered price: each range charges its price for the units of the amount that fall inside it
            val priceTotal: Double
                get() = priceRanges.fold(0.0) { acc, range ->
                    if (amount > 0 &&
                        amount >= range.from
                    ) {
                        // Example: ranges 1–2 at 10 and 3–5 at 20 with amount 4 add (2-0)*10 = 20
                        // from the first range and (4-2)*20 = 40 from the second, giving 60. An
                        // amount of 0 gives 0.
                        acc + if (amount > range.to) {
                            (range.to - (range.from - 1)) * range.price
                        } else {
                            (amount - (range.from - 1)) * range.price
                        }
                    } else acc
                }

            data class PriceRange(
                val price: Double,
                val from: Int,
                val to: Int
            )
        }
    }

    /**
     * Returns null when the passenger has no cap, and an unknown slice counts as zero units.
     * Example: a cap of 3 with amounts 1 and 1 returns 1, and picks above the cap return a
     * negative number.
     */
    fun getTotalItemLeft(sliceId: String): Int? {
        val baggageUnits = slices.find { it.id == sliceId }
            ?.baggageTypes.orEmpty()
            .sumOf { it.amount }
        return passenger.maxAdditionalPieces?.let { it - baggageUnits }
    }

    /**
     * Returns null if the slice id or the type is not found, and the first match wins.
     */
    fun getBaggageType(sliceId: String, baggageType: BaggageType): BaggageSlice.AncillaryBaggageType? =
        slices.find { it.id == sliceId }
            ?.baggageTypes?.find { it.type == baggageType }
}
