/*
 * Shows the customer's liked reels as a grid, driven by the view model's state: language, customer
 * id, loading flag and empty-state flag. ListOfReels reports back through callbacks. Finishing a
 * load goes to the model, a booking action sends an event and opens booking search, and a reel tap
 * sends a view event. Both the system back gesture and the top bar button call onBack.
 */
package com.quanorex.android.presentation.screens.favorites

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.emptystate.EmptyStateContent
import com.quanorex.android.common.core_ui.components.emptystate.EmptyStateModel
import com.quanorex.android.common.core_ui.components.loading.LoadingDialog
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.storifyme.ListOfReels
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.reels.ReelsActionType

@Composable
fun ReelsFavoritesScreen(
    model: ReelsFavoritesScreenViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    // collectAsState recomposes the screen each time the model emits a new state, so every
    // state.value read below stays current.
    val state = model.state.collectAsState()
    // This context is later cast to Activity for booking navigation, so the screen must sit in a
    // composition whose LocalContext is an Activity.
    val context = LocalContext.current
    // Intercepting system back routes it to the same onBack as the top bar button, keeping both
    // exits identical.
    BackHandler {
        onBack()
    }
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            IberiaTopBar(
                modifier = Modifier,
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_reels_grid_title),
                    navigationIcon = {
                        BackButton(onClick = onBack)
                    }
                ),
                style = CustomTopBarStyle.FlatWhite
            )
            Box(modifier = Modifier.fillMaxSize()) {
                // Likes-only and grid mode are fixed to true. Like toggles are ignored through the
                // empty lambda, so this screen only reports loading, booking and view events to
                // the model.
                ListOfReels(
                    modifier = Modifier.fillMaxHeight(),
                    lang = state.value.lang,
                    customerId = state.value.customerId,
                    showLikesOnly = true,
                    showAsGrid = true,
                    onFinishLoading = model::onFinishLoadingReels,
                    onUserAction = { deeplinkUrl: String, actionType: String ->
                        if (actionType == ReelsActionType.BOOKING.type) {
                            // Only actions whose type equals the BOOKING type string get here, and
                            // any other action type is silently dropped; the event is sent before
                            // navigation starts.
                            model.sendReelLinkEvent()
                            model.navigator.navigateToBookingSearch(context as Activity) {
                                // The reel's deeplink URL is passed under the END_CITY_01 extra,
                                // and FROM marks reels as the entry point.
                                it.putExtra("END_CITY_01", deeplinkUrl)
                                it.putExtra("FROM", "REELS")
                            }
                        }
                    },
                    onLikeToggle = { _, _ -> },
                    onReelClicked = {
                        model.sendReelView()
                    }
                )

                // Declared after the list inside the same Box, the empty state is drawn on top of
                // the list area.
                if (state.value.showEmptyState) {
                    EmptyStateContent(
                        modifier = Modifier
                            .padding(spacingRegular)
                            .fillMaxWidth(),
                        model = EmptyStateModel(
                            img = R.drawable.img_empty_state,
                            title = UiText.StringResource(R.string.label_reels_grid_header),
                            description = UiText.StringResource(R.string.label_reels_grid_body)
                        )
                    )
                }
            }
        }
        // Placed in the outer Box after the Column, the loading dialog overlays the top bar as
        // well as the list.
        if (state.value.loading) {
            LoadingDialog()
        }
    }
}
