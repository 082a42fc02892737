/*
 * One entry in the holder list, either a real passenger or a fixed undetermined option, each
 * carrying the id used for selection and a displayable name.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.holders

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.utils.UiText

sealed class AllianzFusionHolderItem(
    val id: String,
    val name: UiText
) {
    data class Passenger(val passengerId: String, val passengerName: String): AllianzFusionHolderItem(
        passengerId,
        UiText.DynamicString(passengerName)
    )

    /**
     * The label comes from a string resource so it is localized, while passenger names are shown
     * as given.
     */
    data object Undetermined: AllianzFusionHolderItem(
        "default",
        UiText.StringResource(R.string.label_undetermined)
    )
}
