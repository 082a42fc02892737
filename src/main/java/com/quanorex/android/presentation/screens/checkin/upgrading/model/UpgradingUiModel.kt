/*
 * Top-level screen state: the upgrade segments, plus a thereIsOffer flag stored separately from
 * them.
 */
package com.quanorex.android.presentation.screens.checkin.upgrading.model

data class UpgradingUiModel(
    val upgradingSegment: List<UpgradingSegmentUiModel>,
    val thereIsOffer: Boolean
)
