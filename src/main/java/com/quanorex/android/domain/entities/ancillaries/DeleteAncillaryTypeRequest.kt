package com.quanorex.android.domain.entities.ancillaries

/**
 * Deletes every item of one ancillary type, with no segment, slice or passenger scope.
 */
data class DeleteAncillaryTypeRequest(
    override val type: String
) : AncillaryRequest
