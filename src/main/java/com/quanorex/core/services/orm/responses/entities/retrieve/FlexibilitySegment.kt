/*
 * Plain holder of a segment id, which may be null, and its status.
 */
package com.quanorex.core.services.orm.responses.entities.retrieve

class FlexibilitySegment(
    val segmentId: String?,
    val status: String
)
