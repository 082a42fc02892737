/*
 * Sealed parent of the delete variants, each of which must expose an AncillaryType.
 */
package com.quanorex.android.domain.common.entities.ancillaries

sealed interface DeleteAncillaryRequest {

    val type: AncillaryType

}
