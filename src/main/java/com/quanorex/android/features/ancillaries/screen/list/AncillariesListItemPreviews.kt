/*
 * Previews one AncillariesListItem under IberiaTheme for every configuration in
 * AllConfigurationsPreviews, using one special-equipment mock and one extra-baggage mock.
 */
package com.quanorex.android.features.ancillaries.screen.list

import androidx.compose.runtime.Composable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.AllConfigurationsPreviews

@AllConfigurationsPreviews
@Composable
private fun AncillariesListItemPreview() {
    IberiaTheme {
        // Sets showGoToMyBooking to true and passes no-op callbacks.
        AncillariesListItem(
            ancillaries = listOf(
                specialEquipmentAncillaryMock,
                extraBaggageAncillaryMock
            ),
            showGoToMyBooking = true,
            onAncillarySelected = {},
            onBackClick = {}
        )
    }
}
