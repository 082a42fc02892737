/*
 * Unlike the other put requests, segments is a var, so its list can be replaced after
 * construction.
 */
package com.quanorex.core.services.ass.requests.ancillaries

class PutPriorityBoardingRequest(
    val type: String = "PRIORITY_BOARDING",
    var segments: List<PassengersPriorityBoardingForSegment>
)
