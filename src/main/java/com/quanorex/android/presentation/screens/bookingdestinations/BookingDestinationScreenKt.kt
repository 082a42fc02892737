/*
 * Renders the booking destination screen from the view model's state flow. While initial data
 * loads it shows only a loading dialog, and after that it shows the content inside a constraint
 * layout. One-shot events from the view model are collected and passed to handleEvent, together
 * with the onContinue callback that takes the eleven values the next booking step needs. The
 * status bar is painted red on entry and again on leaving, when its icons are also switched to the
 * light style.
 */
package com.quanorex.android.presentation.screens.bookingdestinations

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanorex.android.common.core_ui.components.background.BackgroundDiagonalIberia
import com.quanorex.android.common.core_ui.components.background.BackgroundType
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.domain.common.entities.associate.AssociatesModel
import com.quanorex.android.domain.common.entities.booking.TopBarFlightAirports
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData
import com.quanorex.android.domain.common.entities.user.DiscountsDataModel
import com.quanorex.android.domain.common.entities.user.User
import kotlinx.coroutines.flow.collectLatest

@Composable
fun BookingDestinationScreen(
    viewModel: BookingDestinationViewModel = hiltViewModel(),
    onContinue: (TopBarFlightAirports?, User?, List<PassengerSecurityData>, List<Country>, List<PhoneCode>, List<FrequentFlyerModel>, AssociatesModel?, FareResponseModel?, FareRequest?, PointsEarnedForBooking?, DiscountsDataModel?) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current

    val view = LocalView.current
    // The Activity is needed only for its window, which the status bar changes below modify.
    val activity = view.context as Activity
    // Collection pauses while the lifecycle is below STARTED, so state only updates while the
    // screen is visible.
    val state by viewModel.state.collectAsStateWithLifecycle()


    // Intercepts the system back press so it calls onBack instead of the default back behaviour.
    BackHandler {
        onBack()
    }


    // The constant key makes this run once when the screen enters composition; onDispose runs when
    // it leaves.
    DisposableEffect(true) {
        activity.window.statusBarColor =
            ibColorPrimaryRed500.toArgb()
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        // Setting isAppearanceLightStatusBars to false draws light icons, which stay readable on
        // the red bar.
        onDispose {
            activity.window.statusBarColor =
                ibColorPrimaryRed500.toArgb()
            WindowCompat.getInsetsController(activity.window, activity.window.decorView).apply {
                isAppearanceLightStatusBars = false
            }
        }
    }


    // collectLatest drops an earlier event's handling if it is still suspended when a newer event
    // arrives.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest {
            handleEvent(onContinue, viewModel, context, it)
        }
    }

    BackgroundDiagonalIberia(
        modifier = Modifier.windowInsetsPadding(TopAppBarDefaults.windowInsets),
        backgroundType = BackgroundType.TOP_RED
    ) {
        // initLoading replaces the content entirely, while loading at the end overlays a dialog on
        // top of it.
        if (state.initLoading) {
            LoadingDialogScreen()
        } else {
            ConstraintLayout(
                modifier = Modifier
                    .windowInsetsPadding(TopAppBarDefaults.windowInsets)
                    .fillMaxSize()
            ) {
                // Passing the ConstraintLayout scope lets the content function create and link
                // constraint references.
                bookingDestinationContent(state, this, viewModel, context, onBack)
            }
        }
        if (state.loading) {
            LoadingDialogScreen()
        }
    }
}
