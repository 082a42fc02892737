package com.quanorex.core.services.avm.responses.entities.availability;

import com.quanorex.core.services.avm.responses.entities.AbstractSliceSegment;

/**
 * Class Segment.
 *
 */
public class Segment extends AbstractSliceSegment {

}
