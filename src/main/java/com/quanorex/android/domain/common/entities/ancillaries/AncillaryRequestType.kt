/*
 * Maps request kinds to type strings; SEAT is the only kind and maps to "SEAT".
 */
package com.quanorex.android.domain.common.entities.ancillaries

enum class AncillaryRequestType(val type: String) {
    SEAT("SEAT")
}
