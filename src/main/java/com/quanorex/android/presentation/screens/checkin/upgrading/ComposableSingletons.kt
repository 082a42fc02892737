package com.quanorex.android.presentation.screens.checkin.upgrading

import androidx.compose.runtime.Composable

internal object ComposableSingletons {

    /**
     * Renders the several-offer mock with no-op callbacks, so user events change nothing.
     */
    val severalOfferLambda = @Composable {
        UpgradingContent(
            upgradingUiModel = severalOfferUpgradingUiModelMock,
            onUpgradingEvent = { _, _, _ -> },
            onSeeCabinOfferDetails = {}
        )
    }

    /**
     * Same no-op callbacks, showing the unique-offer mock instead.
     */
    val uniqueOfferLambda = @Composable {
        UpgradingContent(
            upgradingUiModel = uniqueOfferUpgradingUiModelMock,
            onUpgradingEvent = { _, _, _ -> },
            onSeeCabinOfferDetails = {}
        )
    }
}
