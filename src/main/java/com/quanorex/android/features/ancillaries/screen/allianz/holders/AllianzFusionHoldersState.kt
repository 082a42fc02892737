/*
 * Immutable state of the holder selection screen. viewState chooses between a list of items with
 * one selected id and a form made of passengers, input fields and validation patterns. A null
 * selected id means nothing is chosen, and the defaults start in list mode with everything empty.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.holders

import com.quanorex.android.common.core_ui.components.forms.FormInputModel

data class AllianzFusionHoldersState(
    val viewState: AllianzFusionHoldersViewState = AllianzFusionHoldersViewState.LIST,
    val listItems: List<AllianzFusionHolderItem> = emptyList(),
    val selectedListItemId: String? = null,
    val formPassengers: List<FormPassengerUiModel> = emptyList(),
    val selectedFormPassengerId: String? = null,
    val initialSelectedHolderId: String? = null,
    val formFields: List<FormInputModel> = emptyList(),
    val validationPatterns: Map<String, String> = emptyMap(),
)
