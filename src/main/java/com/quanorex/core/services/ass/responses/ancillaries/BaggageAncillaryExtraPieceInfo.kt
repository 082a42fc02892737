/*
 * Pairs an extra piece count in units with a list of reason strings.
 */
package com.quanorex.core.services.ass.responses.ancillaries

data class BaggageAncillaryExtraPieceInfo(val units: Int, val reason: List<String>)
