/*
 * Pairs a segment identifier with its cabin class; either may be null.
 */
package com.quanorex.common.ancillaries.old.ancillaries

import com.quanorex.checkin.models.CabinClass

class OfferSegmentClass(val segment: String?, val cabinClass: CabinClass?)
