/*
 * Holds two ready-made composable lambdas that render UpgradingContent from mock models, one with
 * several offers and one with a single offer.
 */
package com.quanorex.android.presentation.screens.checkin.upgrading

import androidx.compose.runtime.Composable

internal object ComposableSingletons {

    val severalOfferLambda = @Composable {
        UpgradingContent(
            upgrading = severalOfferUpgradingUiModelMock,
            onCheckedClick = { _, _, _ -> },
            onKnowMoreClick = {}
        )
    }

    val uniqueOfferLambda = @Composable {
        UpgradingContent(
            upgrading = uniqueOfferUpgradingUiModelMock,
            onCheckedClick = { _, _, _ -> },
            onKnowMoreClick = {}
        )
    }
}
