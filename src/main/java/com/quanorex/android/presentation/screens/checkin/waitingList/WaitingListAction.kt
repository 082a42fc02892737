/*
 * Closed set of two singleton actions, which a `when` can match exhaustively without an else
 * branch.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList

sealed interface WaitingListAction {
    data object AddWallet : WaitingListAction
    data object UpdateInfo : WaitingListAction
}
