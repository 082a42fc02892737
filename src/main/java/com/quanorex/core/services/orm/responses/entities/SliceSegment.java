/*
 * Order-side slice segment that extends the shared AbstractSliceSegment with a cabin and a segment
 * id, both exposed only through getters.
 */
package com.quanorex.core.services.orm.responses.entities;

import com.quanorex.booking.search.logic.entities.Cabin;
import com.quanorex.core.services.avm.responses.entities.AbstractSliceSegment;

public class SliceSegment extends AbstractSliceSegment {

    private Cabin cabin;
    private String segmentId;

    public Cabin getCabin() {
        return cabin;
    }

    public String getSegmentId() {
        return segmentId;
    }
}
