/*
 * Smallest delete request, carrying only the type string with no segment or passenger data.
 */
package com.quanorex.android.data.ancillaries.dto

data class DeleteAncillaryTypeRequestDTO (
    override val type: String
    ) : DeleteAncillaryRequestDTO
