/*
 * Wraps the segment list carried by a digital-boarding response.
 */
package com.quanorex.core.net.responses

data class DigitalBoardingSegments(val segments: List<DigitalSegments>)
