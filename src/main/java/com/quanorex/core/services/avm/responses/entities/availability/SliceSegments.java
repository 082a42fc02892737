/*
 * List of segment references for a slice, with a booking-class search over its entries.
 */
package com.quanorex.core.services.avm.responses.entities.availability;

import com.quanorex.core.utils.Lists;

import java.util.ArrayList;

/**
 * Class SliceSegments.
 *
 */
public class SliceSegments extends ArrayList<SliceSegmentReference> {

    public boolean containsAnySliceWithBookingClass(String bookingClass) {
        // Uses equals on each entry's booking class, so an entry with a null booking class throws
        // when reached.
        return Lists.any(this, sliceSegmentReference -> sliceSegmentReference.getBookingClass().equals(bookingClass));
    }

}
