/*
 * Shows a two-tab trip list with pull-to-refresh, driven by the view model's collected state. The
 * selected tab is local UI state seeded from initialTab. It picks pending or flown trips and is
 * stamped onto detail-click actions before they reach onAction. The same pullToRefreshLoading flag
 * feeds both the refresh state and the indicator.
 */
package com.quanorex.android.presentation.screens.mytrips.trips

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.tabs.TabsMultiPurpose
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.presentation.screens.mytrips.trips.model.TripAction

@Composable
fun TripsTabsView(
    modifier: Modifier = Modifier,
    viewModel: TripsViewModel,
    initialTab: Int,
    onAction: (TripAction) -> Unit,
) {
    val tripsState by viewModel.state.collectAsState()
    // The remember has no key, so initialTab is read only on first composition, and a later change
    // to the parameter does not reset the tab.
    var selectedTab by remember { mutableStateOf(initialTab) }
    // Keyed on selectedTab so the derived state is rebuilt when the tab changes, and it still
    // recomputes within a tab when tripsState changes. Index 0 gives pending trips and any other
    // index gives flown trips.
    val trips by remember(selectedTab) {
        derivedStateOf {
            if (selectedTab == 0) tripsState.pendingTrips else tripsState.flownTrips
        }
    }
    val refreshState = rememberPullRefreshState(
        refreshing = tripsState.pullToRefreshLoading,
        onRefresh = viewModel::pullToRefresh,
    )

    Column(modifier = modifier) {
        TabsMultiPurpose(
            tabs = listOf(
                stringResource(R.string.label_next_trips) to null,
                stringResource(R.string.label_past_trips) to null,
            ),
            tabSelected = selectedTab,
            onTabSelected = { selectedTab = it },
        )
        // The loading placeholder sits above the list rather than replacing it, so TripList still
        // composes while loading.
        if (tripsState.isLoading) TripListLoading(Modifier.fillMaxSize().padding(spacingRegular))
        Box {
            TripList(
                modifier = Modifier.pullRefresh(refreshState),
                selectedTab = selectedTab,
                trips = trips,
                instagramShareConfig = tripsState.instagramShareConfig,
                onAction = { action ->
                    // Detail clicks carry the tab they were opened from
                    onAction(
                        if (action is TripAction.OnViewDetailsClick) {
                            // A click on the second tab is sent with selectedTab = 1.
                            action.copy(selectedTab = selectedTab)
                        } else {
                            action
                        },
                    )
                },
            )

            // Declared after TripList in the Box, so it draws on top of the list.
            PullRefreshIndicator(
                refreshing = tripsState.pullToRefreshLoading,
                state = refreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}
