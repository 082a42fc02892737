/*
 * Draws the trips tab's top bar, taking the login and pending-notification flags from the view
 * model's Compose State. It sends the login and notification icon clicks to the view model's
 * navigator, using SearchState's context as the Activity.
 */
package com.quanorex.android.presentation.screens.search

import android.app.Activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.topbar.CustomTopBarStyle
import com.quanorex.android.presentation.components.topbar.TopBarWithLoginAndNotifIcons

internal class SearchScreenTopBar(
    private val viewModelState: State<SearchViewModel.State>,
    private val viewModel: SearchViewModel,
    private val searchState: SearchState,
) {

    @Composable
    operator fun invoke() {
        val title = stringResource(id = R.string.title_tabbar_trips)
        val color = CustomTopBarStyle.FlatGray
        // Reading viewModelState.value here during composition makes the bar recompose when
        // hasLoggedOn or hasAnyPendingNotification changes; each click handler throws
        // ClassCastException if the context is not an Activity.
        TopBarWithLoginAndNotifIcons(
            modifier = Modifier,
            screenTitle = title,
            isLogged = viewModelState.value.hasLoggedOn,
            style = color,
            hasNotifications = viewModelState.value.hasAnyPendingNotification,
            onClickLogin = {
                viewModel.navigator.navigateToUserArea(searchState.context as Activity)
            },
            onClickNotif = {
                viewModel.navigator.navigateToNotifications(searchState.context as Activity)
            }
        )
    }
}
