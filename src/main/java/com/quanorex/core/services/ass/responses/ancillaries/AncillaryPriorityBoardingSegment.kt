/*
 * Priority boarding offer for one segment; its passenger list may be null.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class AncillaryPriorityBoardingSegment (val id: String, val passengers: List<AncillaryPriorityBoardingPassenger>?, val status: AncillaryStatus)
