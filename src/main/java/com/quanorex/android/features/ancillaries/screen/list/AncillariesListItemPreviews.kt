package com.quanorex.android.features.ancillaries.screen.list

import androidx.compose.runtime.Composable

@AllConfigurationsPreviews
@Composable
private fun AncillariesListItemPreview() {
    IberiaTheme {
        // isHeader is true, so this renders the header form with two ancillaries.
        AncillariesListItem(
            ancillaries = listOf(
                specialEquipmentAncillaryMock,
                extraBaggageAncillaryMock
            ),
            isHeader = true,
            onClick = {},
            onConfirm = {}
        )
    }
}
