/*
 * Points a slice at one segment by segmentId, together with that segment's rbd, booking class and
 * fare family.
 */
package com.quanorex.core.services.avm.responses.entities.availability;

/**
 * Class SliceSegmentReference.
 *
 */
public class SliceSegmentReference {

    private String segmentId;
    private String rbd;
    private String bookingClass;
    private String fareFamily;

    public String getBookingClass() {
        return bookingClass;
    }

    public String getFareFamily() {
        return fareFamily;
    }

    public String getRbd() {
        return rbd;
    }

    public String getSegmentId() {
        return segmentId;
    }

}
