/*
 * Carries only the ancillary type, with no segment, slice or passenger scope.
 */
package com.quanorex.android.domain.common.entities.ancillaries

data class DeleteAncillaryTypeRequest(
    override val type: AncillaryType
) : DeleteAncillaryRequest
