package com.quanorex.common.ancillaries.baggage.logic

/**
 * Each one of the types of baggage selected.
 */
class BaggageTypeSelected(
    val type: String,
    val numberOfPieces: Int
)
