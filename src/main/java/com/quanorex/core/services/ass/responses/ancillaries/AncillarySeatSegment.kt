/*
 * Seat offer for one segment with its status; the passenger list may be null.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class AncillarySeatSegment (val id: String, val passengers: List<AncillarySeatPassenger>?, val status: AncillaryStatus)
