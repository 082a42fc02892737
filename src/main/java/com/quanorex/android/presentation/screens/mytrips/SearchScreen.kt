/*
 * Builds the trips screen, layering a modal bottom sheet layout over a scaffold that holds the top
 * bar, the bottom navigation, a second bottom sheet for looking up a booking, and the trip tabs as
 * the body. Lifecycle events start the loads on SearchViewModel and TripsViewModel. A
 * LaunchedEffect passes each one-off view model event to SearchState, which owns the modal sheet,
 * the error alert and the confirmation alert. User input returns either as a SearchAction to
 * SearchViewModel or as a MyTripsEvent through onAction to the caller. SearchState.bottomSheetType
 * decides whether the modal sheet shows the Instagram share sheet or the locator tutorial.
 */
package com.quanorex.android.presentation.screens.mytrips

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.compose.runtime.LaunchedEffect
import com.android.core.bottombar.BottomNavigationBar
import com.android.core.navigation.BottomNavItem
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomModalBottomSheetLayout
import com.quanorex.android.common.core_ui.components.bottomsheets.share.ShareBottomSheetBackgroundType
import com.quanorex.android.common.core_ui.components.bottomsheets.share.ShareBottomSheet
import com.quanorex.android.common.core_ui.components.button.topbar.LoginButton
import com.quanorex.android.common.core_ui.components.button.topbar.NotificationButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.dimenSemiLarge
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.DynamicLinkHelper
import com.quanorex.android.common.core_ui.utils.DynamicLinkHelper.dynamicSearchFlights
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.presentation.components.bottomsheet.searchbki.BottomSheetSearchBooking
import com.quanorex.android.presentation.components.bottomsheet.searchbki.BottomSheetTutorialLocator
import com.quanorex.android.presentation.components.dialogs.CancelAcceptButtons
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.screens.mytrips.SearchAnalytics.AnalyticsEvent
import com.quanorex.android.presentation.screens.mytrips.interactions.MyTripsEvent
import com.quanorex.android.presentation.screens.mytrips.interactions.SearchAction
import com.quanorex.android.presentation.screens.mytrips.interactions.SearchState
import com.quanorex.android.presentation.screens.mytrips.interactions.SearchState.BottomSheetType.ShareInstagram
import com.quanorex.android.presentation.screens.mytrips.interactions.SearchState.BottomSheetType.TutorialLocator
import com.quanorex.android.presentation.screens.mytrips.interactions.rememberSearchState
import com.quanorex.android.presentation.screens.mytrips.interactions.SearchUiEvent
import com.quanorex.android.presentation.screens.mytrips.trips.TripsTabsView
import com.quanorex.android.presentation.screens.mytrips.trips.TripsViewModel
import com.quanorex.android.presentation.screens.mytrips.utils.shareAnimationToInstagram
import com.quanorex.android.presentation.screens.mytrips.utils.shareStickerToInstagram
import kotlinx.coroutines.flow.collectLatest

/**
 * Both view models default to Hilt-provided instances and searchState to rememberSearchState(), so
 * callers normally pass only onAction, which receives the navigation-level MyTripsEvent values
 * this screen does not handle itself.
 */
@Composable
fun SearchScreen(
    viewModel: SearchViewModel = hiltViewModel(),
    tripsViewModel: TripsViewModel = hiltViewModel(),
    searchState: SearchState = rememberSearchState(),
    onAction: (MyTripsEvent) -> Unit
) {
    // The State holder is kept apart from the delegated value because handleSearchUiEvent receives
    // the holder itself, letting it read the current state when an event arrives rather than a
    // snapshot captured when the effect started.
    val viewModelStateHolder = viewModel.state.collectAsState()
    val viewModelState by viewModelStateHolder
    // The callback inspects every lifecycle event but acts only on ON_CREATE and ON_RESUME; every
    // other event is ignored.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_CREATE) {
            // ON_CREATE triggers the initial load once per creation of the lifecycle owner,
            // separate from the refresh that follows on every resume.
            viewModel.handleAction(SearchAction.OnLoad)
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // The stored value is compared with == true, so a missing, null or non-Boolean value
            // takes the else branch. When the flag is true, only OnResumeSecurityOtp runs, and
            // analytics, user data and trips are not refreshed on that resume.
            if (viewModel.parameterService.getValue<Any>(NavArgsKeys.SecurityOtpResult.key) == true) {
                viewModel.handleAction(SearchAction.OnResumeSecurityOtp)
            } else {
                // Analytics are initialised before user data is fetched, and the two actions are
                // dispatched in that order on each ordinary resume.
                viewModel.handleAction(SearchAction.OnInitAnalytics)
                viewModel.handleAction(SearchAction.OnFetchUserData)
                // Trips are reloaded from the separate TripsViewModel on each ordinary resume, not
                // just once per creation, so returning to the screen refreshes the tab contents.
                tripsViewModel.getTrips()
            }
        }
    }
    // The handler uses BackHandler's default enabled flag, so it receives back presses while this
    // screen is composed. It only acts when the modal sheet is visible; otherwise the press does
    // nothing here.
    BackHandler(onBack = {
        if (searchState.isModalSheetVisible) {
            // Only the share sheet reports a close analytics event; closing the locator tutorial
            // with back just hides the sheet.
            if (searchState.bottomSheetType.value is ShareInstagram) {
                viewModel.handleAction(
                    SearchAction.OnEmitAnalyticsEvent(
                        AnalyticsEvent.OnCloseShareBottomSheet
                    )
                )
            }
            // The sheet is hidden whatever type it holds, so back always closes an open tutorial
            // or share sheet.
            searchState.hideModalSheet()
        }
    })

    // Keyed on the event flow instance, so collection restarts only if that flow object changes.
    // collectLatest cancels the handling of an earlier event if a newer one arrives while the
    // handler is still suspended.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest { event ->
            searchState.handleSearchUiEvent(event, viewModelStateHolder, onAction, viewModel, tripsViewModel)
        }
    }

    // The content of the modal sheet is chosen on each recomposition from bottomSheetType, so
    // changing that value in SearchState swaps what the sheet shows.
    CustomModalBottomSheetLayout(
        modifier = Modifier.fillMaxSize(),
        sheetState = searchState.modalSheetState,
        sheetShape = RoundedCornerShape(dimenSemiRegular, dimenSemiRegular),
        bottomSheetContent = { bottomSheetModifier ->
            when (searchState.bottomSheetType.value) {
                is ShareInstagram -> ShareBottomSheet(
                    modifier = bottomSheetModifier.windowInsetsPadding(WindowInsets.navigationBars),
                    uiModel = (searchState.bottomSheetType.value as ShareInstagram).uiModel,
                    onDismiss = {
                        viewModel.handleAction(
                            SearchAction.OnEmitAnalyticsEvent(
                                AnalyticsEvent.OnCloseShareBottomSheet
                            )
                        )
                        searchState.hideModalSheet()
                    },
                    onSelected = { backgroundType, thumbnailMap ->
                        when (backgroundType) {
                            // The PLAY background shares a video copied from a raw resource into
                            // the cache as story_video.mp4, with the saved thumbnail bitmap as the
                            // sticker.
                            ShareBottomSheetBackgroundType.PLAY -> {
                                // The click is reported before the thumbnail is checked, so the
                                // analytics event is sent even when nothing is shared.
                                viewModel.handleAction(
                                    SearchAction.OnEmitAnalyticsEvent(
                                        AnalyticsEvent.OnShareInstagramClicked
                                    )
                                )
                                // With a null thumbnailMap nothing is shared, yet the sheet is
                                // still hidden by the hideModalSheet call after the when block.
                                thumbnailMap?.let { map ->
                                    (searchState.composeActivity as Activity).shareAnimationToInstagram(
                                        background = DynamicLinkHelper.copyRawToCacheAndGetUri(
                                            context = searchState.context,
                                            rawResId = com.quanorex.android.common.common.R.raw.journey_animation,
                                            fileName = "story_video.mp4"
                                        ),
                                        sticker = DynamicLinkHelper.saveThumbnailImage(
                                            context = searchState.context,
                                            bm = map
                                        )
                                    )
                                }
                            }
                            // All three static backgrounds share only the sticker image and pass
                            // the selected enum through, so shareStickerToInstagram receives the
                            // chosen colour.
                            ShareBottomSheetBackgroundType.STATIC_BLACK,
                            ShareBottomSheetBackgroundType.STATIC_WHITE,
                            ShareBottomSheetBackgroundType.STATIC_RED -> {
                                // Reported as the same Instagram click event as PLAY, so analytics
                                // do not tell the animated background apart from the static ones.
                                viewModel.handleAction(
                                    SearchAction.OnEmitAnalyticsEvent(
                                        AnalyticsEvent.OnShareInstagramClicked
                                    )
                                )
                                // As with PLAY, a null thumbnailMap skips sharing while the click
                                // is still reported and the sheet still closes.
                                thumbnailMap?.let { map ->
                                    (searchState.composeActivity as Activity).shareStickerToInstagram(
                                        stickerUri = DynamicLinkHelper.saveThumbnailImage(
                                            context = searchState.context,
                                            bm = map
                                        ),
                                        selection = backgroundType
                                    )
                                }
                            }
                            // No Instagram background chosen: share the link through other apps
                            null -> {
                                // Other-app sharing is reported with its own analytics event,
                                // separate from the Instagram click.
                                viewModel.handleAction(
                                    SearchAction.OnEmitAnalyticsEvent(
                                        AnalyticsEvent.OnShareOtherClicked
                                    )
                                )
                                // The link and text are read again from the current ShareInstagram
                                // value; this branch is reached only from the ShareInstagram
                                // sheet, so the cast holds as long as the type has not changed in
                                // between.
                                searchState.context.dynamicSearchFlights(
                                    (searchState.bottomSheetType.value as ShareInstagram).link,
                                    ((searchState.bottomSheetType.value as ShareInstagram).textToShare)
                                )
                            }
                        }
                        searchState.hideModalSheet()
                    }
                )
                // TutorialLocator is matched as a single value rather than with is, and only the
                // shared sheet modifier is passed to it.
                TutorialLocator -> {
                    BottomSheetTutorialLocator(
                        modifier = bottomSheetModifier,
                    )
                }
                // With no type set the sheet has empty content, so a sheet shown without a type
                // renders nothing inside.
                null -> {}
            }
        }
    ) {
        // imePadding together with safeDrawing insets keeps the bars and the nested booking sheet
        // clear of the keyboard and the system bars.
        Scaffold(
            modifier = Modifier.imePadding(),
            contentWindowInsets = WindowInsets.safeDrawing,
            topBar = {
                IberiaTopBar(
                    model = IberiaTopBarModel(
                        title = UiText.StringResource(com.quanorex.android.common.common.R.string.title_tabbar_trips),
                        actions = {
                            NotificationButton(
                                hasUnreadNotifications = viewModelState.hasAnyPendingNotification,
                                onIconPressed = { onAction(MyTripsEvent.NotificationClicked) }
                            )
                            LoginButton(
                                isLogged = viewModelState.hasLoggedOn,
                                onIconPressed = { viewModel.navigator.navigateToUserArea(searchState.context as Activity) }
                            )
                        }
                    ),
                    style = CustomTopBarStyle.FlatGray
                )
            },
            bottomBar = {
                BottomNavigationBar(
                    currentDestination = BottomNavItem.MyTripsBottomItem,
                    onNavigateToItem = { onAction(MyTripsEvent.NavigateToBottomNavItem(it)) },
                )
            }
        ) { innerPadding ->
            BottomSheetScaffold(
                modifier = Modifier.padding(innerPadding),
                scaffoldState = searchState.sheetScaffoldState,
                sheetContent = {
                    BottomSheetSearchBooking(
                        modifier = Modifier.imePadding(),
                        surnameValidation = viewModelState.surnameValidation,
                        locatorValidation = viewModelState.locatorValidation,
                        onChangeBottomSheetSearchState = { searchState.changeSheetState() },
                        onLocatorTutorialClick = { searchState.showModalSheet(TutorialLocator) },
                        onSearchBooking = { viewModel.handleAction(SearchAction.OnSearchForBookedFlight(it)) }
                    )
                },
                sheetElevation = dimenNone,
                sheetBackgroundColor = Color.Transparent,
                sheetPeekHeight = dimenSemiLarge,
                backgroundColor = ibColorGrey100
            ) { paddings ->
                val index = viewModelState.searchTripScreenModel?.tripTab ?: 0
                // The initial tab is the tripTab of searchTripScreenModel, or 0 when that model is
                // null. For example, a model with tripTab 1 opens the tabs on their second entry.
                Box(
                    modifier = Modifier
                        .padding(paddings)
                        .background(ibColorGrey100)
                        .padding(horizontal = spacingRegular),
                    Alignment.TopStart
                ) {
                    // TripsTabsView receives the same TripsViewModel that lifecycle events
                    // refresh, while its own actions are routed into SearchViewModel.handleAction.
                    TripsTabsView(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = tripsViewModel,
                        initialTab = index,
                        onAction = viewModel::handleAction
                    )
                }
            }
        }

        // Declared after the Scaffold inside the sheet layout, so the alert draws above the screen
        // content. Dismissing it clears the error state, which removes the alert on the next
        // recomposition.
        if (searchState.errorState.value.show) {
            CustomAlert(
                title = searchState.errorState.value.title,
                message = searchState.errorState.value.message,
                onDismiss = { searchState.resetErrorState() }
            )
        }

        // confirmationState holds a pair: the first part drives the dialog and the second part is
        // the argument for the accept action, used either as the trip to remove or as what opens
        // in the web view.
        if (searchState.confirmationState.value.first.show) {
            CustomAlert(
                title = searchState.confirmationState.value.first.title,
                message = searchState.confirmationState.value.first.message,
                buttons = {
                    when (searchState.confirmationState.value.first.type) {
                        // The remove action reads the second value before resetConfirmationState
                        // runs; reversing the two calls would pass the reset value instead.
                        CustomAlertType.CONFIRMATION -> {
                            CancelAcceptButtons(
                                onCancel = { searchState.resetConfirmationState() },
                                onAccept = {
                                    viewModel.handleAction(
                                        SearchAction.OnRemovedSavedTrip(
                                            searchState.confirmationState.value.second
                                        )
                                    )
                                    searchState.resetConfirmationState()
                                }
                            )
                        }

                        // This alert relabels the accept button and sends an OpenWebView event to
                        // the caller instead of a view model action, again reading the value
                        // before the reset.
                        CustomAlertType.ALERT_OPEN_BROWSER -> {
                            CancelAcceptButtons(
                                onCancel = { searchState.resetConfirmationState() },
                                onAccept = {
                                    onAction(MyTripsEvent.OpenWebView(searchState.confirmationState.value.second))
                                    searchState.resetConfirmationState()
                                },
                                changeAcceptButtonText = stringResource(
                                    id = com.quanorex.android.common.common.R.string.button_open_browser
                                )
                            )
                        }
                        else -> {}
                    }
                },
                onDismiss = { searchState.resetConfirmationState() }
            )
        }

        // Declared last, so while loading is true the loading dialog draws above both alerts and
        // the rest of the screen.
        if (viewModelState.loading) {
            LoadingDialogScreen()
        }

    }
}
