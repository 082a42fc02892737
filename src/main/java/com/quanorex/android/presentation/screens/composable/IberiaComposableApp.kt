/*
 * Wraps app content in the theme with a no-connection alert, and drives navigation from a
 * destination value. IberiaComposableApp navigates the app state's NavHostController whenever the
 * destination parameter changes. It then renders NavigationMap inside IberiaComposableScreen,
 * passing NavigationDependencies built from the app state and the action callback. The alert is
 * shown from local Compose state that is set on resume and cleared on dismiss.
 */
package com.quanorex.android.presentation.screens.composable

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.android.core.navigation.MapEvent
import com.android.core.navigation.NavDestination
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.navigation.AirShuttleNavigator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalConnectionManager
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.navigation.maps.NavigationDependencies
import com.quanorex.android.presentation.navigation.maps.NavigationMap

/**
 * Iberia app screen
 * @param content
 * Displays a pop up if there is no internet connection
 * on resume, and shows the content in the [IberiaTheme] style
 */
@Composable
fun IberiaComposableScreen(content: @Composable () -> Unit) {

    // Read from the composition local, so an ancestor must provide it.
    val connectionManager = LocalConnectionManager.current
    // Remembered so the flag survives recomposition; starting false means no alert appears before
    // the first resume check.
    var noConnection by remember {
        mutableStateOf(false)
    }
    OnLifecycleEvent { _, event ->

        if (event == Lifecycle.Event.ON_RESUME) {
            // Only ever sets the flag; a later resume with a connection does not clear it, only
            // dismissing the alert does.
            if(!connectionManager.isDataConnected()) {
                noConnection = true
            }
        }
    }
    /**
     * Set theme
     */
    IberiaTheme {
        if (noConnection) {
            val message = stringResource(id = R.string.alert_no_internet)
            // Dismissing calls acceptNoConnection on the connection manager before hiding the
            // alert.
            CustomAlert(
                message = message,
                onDismiss = {
                    /**
                     * Accept no connection
                     */
                    connectionManager.acceptNoConnection()
                    noConnection = false
                })
        }
        /**
         * Surface composable
         */
        Surface(
            content = {
                content.invoke()
            },
        )
    }
}

/**
 * appState defaults to rememberAppState, so a caller that passes none gets a state keyed to a
 * freshly remembered NavHostController.
 */
@Composable
fun IberiaComposableApp(
    appState: IberiaAppState = rememberAppState(),
    destination: NavDestination,
    airShuttleNavigator: AirShuttleNavigator,
    onActionEvent: (MapEvent) -> Unit,
) {
    /**
     * Navigate whenever the destination changes
     */
    LaunchedEffect(destination) {
        try {
            appState.navController.navigate(destination) {
                // Pops back to the graph's start destination and saves the popped entries' state,
                // so restoreState can bring it back when that destination is reached again.
                popUpTo(appState.navController.graph.findStartDestination().id) {
                    saveState = true
                }
                // Avoids stacking a second copy when the destination is already on top.
                launchSingleTop = true
                restoreState = true
            }
        } catch (error:Throwable) { }
    }

    /**
     * Launch main screen
     */
    IberiaComposableScreen {

        // Created anew on every run of this content lambda, since it is not remembered.
        val navigationDependencies = NavigationDependencies(
            navController = appState.iberiaNavController,
            navHostController = appState.navController,
            context = appState.context,
            onActionEvent = onActionEvent
        )

        NavigationMap(
            modifier = Modifier.semantics {
                // Expose test tags as resource ids
                testTagsAsResourceId = true
            },
            navDependencies = navigationDependencies,
            airShuttleNavigator = airShuttleNavigator
        )
    }
}
