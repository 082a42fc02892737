/*
 * Describes one baggage subtype's allowance, purchases, price ranges and status; allBaggage
 * derives a total piece count from these values.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class AncillaryBaggagePiece(val description: String, val extraPieces: BaggageAncillaryExtraPieceInfo?, val franchisePieces: Int,
                            val purchasedPieces: Int, val maxAdditionalSubtypePieces: Int, val availablePriceRanges: List<BaggageAncillaryPriceRange>,
                            val subtype: String, val status: AncillaryStatus, val reasonForInsurance: ReasonForInsurance?) {

    // Extra piece info, when present, replaces the purchased plus franchise count
    val allBaggage: Int
        get() {
            // The total is computed on every read, not stored. With extraPieces units of 3, the
            // result is 3 even if purchased is 2 and franchise is 1. With extraPieces null, it is
            // 2 + 1 = 3.
            var total = 0
            extraPieces?.let {
                total += it.units
            } ?: run {
                total += purchasedPieces
                total += franchisePieces
            }
            return total
        }

    /**
     * The enum constant names match the companion strings, so BAGGAGE_23.name equals baggage23.
     */
    enum class BaggageSizes {
        BAGGAGE_15,
        BAGGAGE_23,
        BAGGAGE_32
    }

    companion object {
        const val baggage15 = "BAGGAGE_15"
        const val baggage23 = "BAGGAGE_23"
        const val baggage32 = "BAGGAGE_32"
    }
}
