/*
 * Exposes one tag string, ending in an underscore, through the UiTagId tag property.
 */
package com.quanorex.android.features.booking.features.booking.availability.utils

import com.quanorex.android.common.common.utils.UiTagId

enum class AvailabilityUiTags(override val tag: String) : UiTagId {
    SliceItemSelection("slice_selection_item_")
}
