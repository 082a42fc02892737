/*
 * Carries one segment identifier; as a plain class it lacks value equality.
 */
package com.quanorex.core.net.responses

class SegmentRequest(val segmentId: String)
