/*
 * Renders AncillariesListContent in design-time previews under IberiaTheme, across the
 * configurations that MultiConfigurationPreviews bundles. Both previews build a UiState from a
 * six-entry list that alternates specialEquipmentAncillaryMock and extraBaggageAncillaryMock.
 * Every callback is a no-op lambda, so taps in the preview do nothing.
 */
package com.quanorex.android.features.ancillaries.screen.list

import androidx.compose.runtime.Composable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.MultiConfigurationPreviews

@MultiConfigurationPreviews
@Composable
private fun AncillariesListContentPreview() {
    // The content is drawn inside IberiaTheme so it picks up that theme.
    IberiaTheme {
        // Six entries, the two mocks repeated three times, give the list more rows to lay out.
        AncillariesListContent(
            uiState = UiState(
                listOf(
                    specialEquipmentAncillaryMock,
                    extraBaggageAncillaryMock,
                    specialEquipmentAncillaryMock,
                    extraBaggageAncillaryMock,
                    specialEquipmentAncillaryMock,
                    extraBaggageAncillaryMock
                ),
            ),
            onBackClick = {},
            onAncillarySelected = {},
            ancillariesState = rememberAncillariesState(),
            onSendLinkEvent = {}
        )
    }
}

/**
 * Passes the same UiState, no-op callbacks and rememberAncillariesState call as the preview above.
 */
@MultiConfigurationPreviews
@Composable
private fun AncillariesListContentCheckedPreview() {
    IberiaTheme {
        AncillariesListContent(
            uiState = UiState(
                listOf(
                    specialEquipmentAncillaryMock,
                    extraBaggageAncillaryMock,
                    specialEquipmentAncillaryMock,
                    extraBaggageAncillaryMock,
                    specialEquipmentAncillaryMock,
                    extraBaggageAncillaryMock
                ),
            ),
            onBackClick = {},
            onAncillarySelected = {},
            ancillariesState = rememberAncillariesState(),
            onSendLinkEvent = {}
        )
    }
}
