/*
 * Shared contract for delete requests, whose implementers must supply only a type string.
 */
package com.quanorex.android.data.ancillaries.dto

interface DeleteAncillaryRequestDTO {
    val type: String
}
