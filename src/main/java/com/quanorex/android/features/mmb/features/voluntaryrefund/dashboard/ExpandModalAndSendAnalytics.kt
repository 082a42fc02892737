/*
 * Expands the dashboard's modal sheet, then sends a view event, which is skipped if the expansion
 * throws or is cancelled.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.dashboard

import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun expandModalAndSendAnalytics(screenState: RefundDashBoardState) {
    screenState.modalSheetState.expand()
    screenState.analyticsHelper.sendViewEvent("InformacionReembolso")
}
