package com.quanorex.common.ancillaries.baggage.logic

class BaggageTypesForTripSelected : HashMap<String, MutableList<BaggageTypeSelected>>() {

    /**
     * The total of baggage selected in all slices.
     */
    fun getTotalBaggageSelected(): Int {
        // Example: slices holding pieces [2] and [1, 1] give 4.
        return this.values.sumBy {
            it.sumBy { baggage -> baggage.numberOfPieces }
        }
    }

    /**
     * The total of baggage selected in one SLICE.
     */
    fun getTotalBaggageSelectedForSlice(sliceId: String): Int {
        // Throws NullPointerException when sliceId has no entry.
        return this[sliceId]!!.sumBy { it.numberOfPieces }
    }
}
