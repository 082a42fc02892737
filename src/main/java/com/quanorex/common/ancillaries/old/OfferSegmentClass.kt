/*
 * Links one segment id to the cabin class offered on it.
 */
package com.quanorex.common.ancillaries.old

import com.quanorex.checkin.models.CabinClass

class OfferSegmentClass(val segment: String?, val cabinClass: CabinClass?)
