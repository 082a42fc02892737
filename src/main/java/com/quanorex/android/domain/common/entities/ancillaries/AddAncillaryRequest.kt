/*
 * Common contract for ancillary add requests, each of which exposes a type string.
 */
package com.quanorex.android.domain.common.entities.ancillaries

interface AddAncillaryRequest {
    val type: String
}
