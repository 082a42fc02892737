/*
 * Supplies a parameterless composable that obtains a DangerousItemsViewModel through Hilt and
 * shows DangerousItemsScreen with two callbacks that do nothing, so the screen's outgoing actions
 * are ignored.
 */
package com.quanorex.android.presentation.screens.checkin.dangerousitems

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.quanorex.android.presentation.screens.checkin.helper.CheckinFlowConnector

object ComposableSingletonsDangerousItemsScreen {
    internal val `lambda$-1473169613`: @Composable () -> Unit = {
        val viewModel = hiltViewModel<DangerousItemsViewModel>()
        DangerousItemsScreen(viewModel, {}, { actionRequired: CheckinFlowConnector.ActionRequired -> })
    }
}
