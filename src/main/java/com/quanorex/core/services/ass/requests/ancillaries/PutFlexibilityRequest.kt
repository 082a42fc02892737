/*
 * Holds a single subtype; type defaults to FLEXIBILITY_ON_DEMAND, so subtype is passed by name.
 */
package com.quanorex.core.services.ass.requests.ancillaries

class PutFlexibilityRequest(
    val type: String = "FLEXIBILITY_ON_DEMAND",
    val subtype: String
)
