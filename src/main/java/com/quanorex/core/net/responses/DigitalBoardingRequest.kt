/*
 * Request body naming a flow and, optionally, the segments it covers.
 */
package com.quanorex.core.net.responses

class DigitalBoardingRequest(val flowId: String, val segments: List<SegmentRequest>?)
