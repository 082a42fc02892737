/*
 * Links a slice id to the ids of the segments it groups.
 */
package com.quanorex.core.services.ass.responses.ancillaries

data class AncillariesSlice(
    val id: String,
    val segmentIds: List<String>,
)
