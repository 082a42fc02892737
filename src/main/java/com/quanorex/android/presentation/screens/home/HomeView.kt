/*
 * Builds the home screen with Compose, driven by two state holders: HomeState supplies screen
 * state such as loading, scroll, snackbar and booking-sheet visibility, and HomeViewModel supplies
 * data state and a flow of one-off events. HomeView refetches data on every lifecycle ON_START and
 * chooses a backdrop style from the type of the first available module. That same first-module
 * check also decides the top bar colour, the icon and greeting tint, and the offsets of the bottom
 * decoration. Content scrolls vertically in this order: top bar, greeting with destination picker,
 * modules, an optional refresh-error block, then the bottom decoration. Module clicks travel as
 * HomeEvent values into a single when block. Each event either calls the navigator with the
 * hosting Activity or passes a HomeNavigation to the caller's onAction. The survey dialog,
 * snackbar and booking-search sheet are composed outside the Scaffold and appear when their flags
 * are set.
 */
package com.quanorex.android.presentation.screens.home

import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.android.core.bottombar.BottomNavigationBar
import com.android.core.navigation.BottomNavItem
import com.quanorex.android.BuildConfig
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.navigation.AppNavigator
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.core_ui.components.background.BackgroundDiagonalIberia
import com.quanorex.android.common.core_ui.components.background.BackgroundType
import com.quanorex.android.common.core_ui.components.deprecated.forms.picker.AirportFormPicker
import com.quanorex.android.common.core_ui.components.loading.CirclesIndicator
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarDuration
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBar
import com.quanorex.android.common.core_ui.components.survey.SatisfactionSurveyDialog
import com.quanorex.android.common.core_ui.model.survey.FlowTypeSurveyUiModel
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.dimenSemiLarge
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.fontSize5XL
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacing5XLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.iberiaHeadlineFamily
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.helpers.presentation.localParameterService
import com.quanorex.android.domain.common.entities.location.City
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.presentation.components.bottomsheet.searchbki.SearchBookingFormSheet
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.dialogs.ErrorAlert
import com.quanorex.android.presentation.screens.home.model.HomeModuleUiModel
import com.quanorex.android.presentation.screens.home.modules.HomeAddBookings
import com.quanorex.android.presentation.screens.home.modules.HomeAvios
import com.quanorex.android.presentation.screens.home.modules.HomeIBPlus
import com.quanorex.android.presentation.screens.home.modules.HomePartnerPromo
import com.quanorex.android.presentation.screens.home.modules.HomeRecommendedDestination
import com.quanorex.android.presentation.screens.home.modules.HomeReels
import com.quanorex.android.presentation.screens.home.modules.HomeSpecialFlight
import com.quanorex.android.presentation.screens.home.modules.HomeSurveyModule
import com.quanorex.android.presentation.screens.home.modules.HomeVouchers
import com.quanorex.android.presentation.screens.home.modules.nextflight.HomeNextFlightModule
import com.quanorex.android.presentation.screens.recommendeddestinations.RecommendedDestinationViewModel
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest

/**
 * Entry composable of the screen. Every collaborator has a default (HomeState, both view models
 * through Hilt, the parameter service from its composition local), so callers normally pass only
 * onAction. onAction receives every navigation the screen does not perform itself through the view
 * model's navigator.
 */
@Composable
fun HomeView(
    homeState: HomeState = rememberHomeState(),
    homeViewModel: HomeViewModel = hiltViewModel(),
    recommendedDestinationViewModel: RecommendedDestinationViewModel = hiltViewModel(),
    parameterService: ParameterService = localParameterService.current,
    onAction: (navigation: HomeNavigation) -> Unit,
) {
    // Kept in remembered state so the image picked while choosing the background is handed to the
    // backdrop. It stays null until the first module is a recommended-destinations module.
    var painterRecommendedDestination: Painter? by remember { mutableStateOf(null) }
    // collectAsState recomposes the screen on each new HomeState value. Only isLoading is read
    // from it below, and it changes the layout of the module area.
    val stateValue by homeState.state.collectAsState()
    // The main data state: available modules, user and greeting data, errors and dialog flags.
    // Every emission recomposes the whole screen.
    val uiState by homeViewModel.uiState.collectAsState()
    // Only the first module decides the background, and the branch order matters. Modules
    // [RecommendedDestinations, SignUp] give IMAGE_WITH_RED, [SignUp, …] falls to the sign-up
    // branch, and an empty list gives DEFAULT, because firstOrNull returns null and null matches
    // no type check.
    val backgroundType =
        when {
            // This check guarantees that index 0 exists and has the right type, so the cast on the
            // next line cannot fail. The module's own recommendedDestinations list is read with
            // [0], so it must hold at least one destination.
            uiState.availableModules.isRecommendedDestinationModuleFirst() -> {
                val recommendedDestinationHomeModuleUiModel =
                    uiState.availableModules[0] as HomeModuleUiModel.RecommendedDestinations
                // painterResource is itself composable, so the image is resolved here during
                // composition rather than in a callback. Its drawable id comes from the first
                // recommended destination.
                painterRecommendedDestination =
                    recommendedDestinationHomeModuleUiModel.recommendedDestinations[0]
                        .destinationDrawable
                        .let { painterResource(id = it) }
                // The same first-module condition also makes the top bar transparent and turns its
                // icons and the greeting white, so all of them keep matching this background.
                BackgroundType.IMAGE_WITH_RED
            }

            (uiState.availableModules.firstOrNull()) is HomeModuleUiModel.AviosHomeModuleUiModel -> {
                BackgroundType.AVIOS
            }

            (uiState.availableModules.firstOrNull()) is HomeModuleUiModel.SignUpHomeModuleUiModel -> {
                BackgroundType.IB_PLUS
            }

            else -> {
                BackgroundType.DEFAULT
            }
        }

    // The lifecycle whose ON_START events trigger data loading. It is also the key of the effect
    // below.
    val lifecycleOwner = homeState.lifecycleOwner
    BackHandler(enabled = false) {
        (homeState.context as Activity).finish()
    }

    // Keyed on the lifecycle owner, so a new owner disposes the old observer and registers a fresh
    // one. A newly added observer is brought up to the lifecycle's current state, so a screen that
    // is already started gets ON_START at once. Returning from background fires it again, so data
    // reloads on every return, not only on the first composition.
    DisposableEffect(lifecycleOwner) {
        val observer =
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) {
                    // Loading is switched on before the fetch starts and switched off only inside
                    // the callback given to fetchData. The loading layout therefore stays until
                    // fetchData invokes that callback.
                    homeState.loading(true)
                    homeViewModel.fetchData {
                        homeState.loading(false)
                    }
                    // These three calls are made right after fetchData is started, without waiting
                    // for its callback.
                    homeViewModel.updateName()
                    homeViewModel.initAnalytics()
                    homeViewModel.handleIberiaPassSurvey()
                }
            }
        homeState.lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when the effect leaves composition prevents observers from piling
        // up, which would otherwise repeat the fetch once per observer on each start.
        onDispose {
            homeState.lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Each view-model event is handed, together with the state and onAction, to
    // handleHomeViewEvent. collectLatest cancels the handling of an older event if a newer one
    // arrives before that handling finishes.
    LaunchedEffect(homeViewModel.event) {
        homeViewModel.event.collectLatest {
            handleHomeViewEvent(homeState, onAction, it)
        }
    }

    BackgroundDiagonalIberia(
        modifier =
            Modifier.graphicsLayer {
                // Shifting the backdrop up by the scroll offset makes it move with the content
                // even though it is drawn behind the Scaffold. For example, 300 px of scroll gives
                // translationY = -300. The value is read inside the graphicsLayer block, so
                // scrolling updates the layer without recomposing the content.
                translationY = -homeState.scrollState.value.toFloat()
            },
        backgroundType = backgroundType,
        backgroundImg = painterRecommendedDestination,
    ) {
        // A transparent container lets the backdrop show through both the Scaffold and its bars.
        Scaffold(
            containerColor = Color.Transparent,
            topBar = {
                val color =
                    when (backgroundType) {
                        // Both image backgrounds leave the top bar transparent so the photo shows
                        // behind it. TOP_RED uses the primary red, and every other type uses light
                        // grey.
                        BackgroundType.IMAGE_WITH_RED -> Color.Transparent
                        BackgroundType.IMAGE_WITH_WHITE -> Color.Transparent
                        BackgroundType.TOP_RED -> ibColorPrimaryRed500
                        else -> ibColorGrey100
                    }
                HomeTopBar(
                    modifier = Modifier.background(color),
                    isUserLogged = uiState.isUserLoggedIn,
                    isAnyPendingNotification = uiState.isAnyPendingNotification,
                    onNotificationClicked = { onAction(HomeNavigation.NotificationClicked) },
                    onProfileClicked = {
                        homeViewModel.navigator.navigateToUserArea(fromActivity = homeState.context as Activity)
                    },
                    onSettingsClicked = { onAction(HomeNavigation.SettingsClicked) },
                    onOpenDebugMenu = { onAction(HomeNavigation.OpenDebugMenu) },
                    modules = uiState.availableModules,
                )
            },
            bottomBar = {
                BottomNavigationBar(currentDestination = BottomNavItem.HomeBottomItem) {
                    // The tapped bottom-bar item is passed on unchanged. This screen only marks
                    // the home item as current.
                    onAction(HomeNavigation.NavigateToBottomNavItem(item = it))
                }
            },
        ) { paddingValues ->
            Column(
                modifier =
                    Modifier
                        .padding(paddingValues)
                        .fillMaxSize()
                        .verticalScroll(homeState.scrollState),
            ) {
                // Greeting plus destination picker. A picked city is recorded in analytics and
                // then opens the booking search with that city as the destination.
                HomeViewTop(
                    modifier = Modifier.padding(bottom = spacingSemiLarge),
                    isUserLogged = uiState.isUserLoggedIn,
                    cities = uiState.destinationCities,
                    name = uiState.name,
                    modules = uiState.availableModules,
                    onDestinationSelected =
                        { city ->
                            val destinationLowercase = city.description.lowercase(Locale.ROOT)
                            homeViewModel.emitAnalytics(
                                HomeAnalytics.AnalyticsEvent.OnDestinationSelected(destinationLowercase),
                            )

                            homeViewModel.navigator.navigateToBookingSearch(
                                fromActivity = homeState.context as Activity,
                            ) {
                                // The destination travels to the booking search as the city code
                                // under the END_CITY_01 key, next to a fixed FROM value
                                // identifying this screen as the origin.
                                it.putExtra("END_CITY_01", city.code)
                                it.putExtra("FROM", "HOME")
                            }
                        },
                )

                // Captured once per composition. The recommended-destinations click handler reads
                // from this same list when it builds its navigation.
                val availableModules = uiState.availableModules
                val error = uiState.error
                // The alert is composed whenever the state holds any error other than None.
                // Dismissing it calls clearError, and only a new state without the error hides the
                // alert.
                if (error != IberiaCoreError.None) {
                    ErrorAlert(
                        error = error,
                        onDismiss = { homeViewModel.clearError() },
                    )
                }

                // While loading, the area takes weight(1f) within the scrolling column. Once
                // loaded it fills the size, and only then is the bottom decoration added.
                ConstraintLayout(
                    if (!stateValue.isLoading) {
                        Modifier.fillMaxSize()
                    } else {
                        Modifier.weight(1f)
                    },
                ) {
                    val (viewModules, viewCombined) = createRefs()
                    // The barrier follows the lower edge of the module list and the refresh-error
                    // block. When the error block is shown, the decoration therefore starts below
                    // it; otherwise it starts below the modules.
                    val bottomBarrier = createBottomBarrier(viewModules, viewCombined)

                    HomeViewModules(
                        modifier =
                            Modifier.constrainAs(viewModules) {
                                top.linkTo(parent.top)
                                width = Dimension.fillToConstraints
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                        modules = availableModules,
                        recommendedDestinationViewModel = recommendedDestinationViewModel,
                        customerId = uiState.customerId,
                        lang = Locale.getDefault().language,
                        onAction = { reelsEvent ->
                            when (reelsEvent) {
                                // Forwards the destinations of the first recommended-destinations
                                // module in the list. If no such module exists, orEmpty sends an
                                // empty list instead of null.
                                HomeEvent.RecommendedDestinationsClick -> {
                                    onAction(
                                        HomeNavigation.GoToRecommendedDestinations(
                                            availableModules
                                                .filterIsInstance<HomeModuleUiModel.RecommendedDestinations>()
                                                .firstOrNull()?.recommendedDestinations.orEmpty(),
                                        ),
                                    )
                                }

                                // The view model is prepared (previous data updated, returnToHome
                                // set) before the sheet opens. The sheet's search result is
                                // handled in SearchBookingFormSheet at the end of HomeView.
                                HomeEvent.AddBooking -> {
                                    homeViewModel.updatePrevData()
                                    homeViewModel.returnToHome = true
                                    homeState.openBookingSheet()
                                }

                                is HomeEvent.AviosEvent -> onAction(HomeNavigation.AviosEvent(reelsEvent))

                                is HomeEvent.AviosCoachMarkEvent -> {
                                    // Marking the coach mark as shown is the only effect of this
                                    // event; no navigation follows.
                                    homeViewModel.markAviosCoachMarkAsShown()
                                }

                                is HomeEvent.BaggageTrackingInfoClick -> {
                                    onAction(
                                        HomeNavigation.BaggageTrackingInfo(reelsEvent),
                                    )
                                }

                                is HomeEvent.BoardingPassClick -> {
                                    // The trip is an array of string pairs keyed locator and
                                    // surname. The manage-booking branch below uses the same keys
                                    // for the summary screen.
                                    homeViewModel.navigator.navigateToBoardingPass(
                                        activity = homeState.context as Activity,
                                        trip =
                                            arrayOf(
                                                Pair("locator", reelsEvent.locator),
                                                Pair("surname", reelsEvent.surname),
                                            ),
                                    )
                                }

                                is HomeEvent.CheckInClick -> {
                                    // navigateToCheckIn decides from the locator whether the user
                                    // lands on check-in or on the trips screen.
                                    navigateToCheckIn(homeState.context, homeViewModel.navigator, reelsEvent.locator, reelsEvent.surname)
                                }

                                is HomeEvent.MMBClick -> {
                                    homeViewModel.navigator.navigateToSummary(
                                        activity = homeState.context as Activity,
                                        trip =
                                            arrayOf(
                                                Pair("locator", reelsEvent.locator),
                                                Pair("surname", reelsEvent.surname),
                                            ),
                                    )
                                }

                                HomeEvent.MyTripsClick -> {
                                    homeViewModel.navigator.navigateToTrips(
                                        fromActivity = homeState.context as Activity,
                                    )
                                }

                                HomeEvent.RefreshClick -> {
                                    // Unlike the lifecycle fetch, this retry passes an empty
                                    // callback and never touches the loading flag, so the loading
                                    // layout is not shown while it runs.
                                    homeViewModel.fetchData {}
                                }

                                HomeEvent.SignUp -> {
                                    // Opens a web page whose URL comes from a string resource, as
                                    // a closeable page with launch set to false. The partner-promo
                                    // branch below calls the same method with another URL.
                                    homeViewModel.navigator.navigateToWebFlies(
                                        url = homeState.context.getString(R.string.url_ibplus_CLASICA),
                                        closeable = true,
                                        launch = false,
                                        activity = homeState.context as Activity,
                                    )
                                }

                                HomeEvent.HireSantander -> {
                                    homeViewModel.navigator.navigateToWebFlies(
                                        url = homeState.context.getString(R.string.label_url_santanderone),
                                        closeable = true,
                                        launch = false,
                                        activity = homeState.context as Activity,
                                    )
                                }

                                // Unlike the web pages above, this call passes launch = true.
                                HomeEvent.VouchersClick -> {
                                    homeViewModel.navigator.navigateToVouchers(
                                        activity = homeState.context as Activity,
                                        cuid = "",
                                        launch = true,
                                    )
                                }

                                HomeEvent.GoToOffer -> {
                                    onAction(HomeNavigation.GoToOffer)
                                }

                                is HomeEvent.ReelsClick -> {
                                    onAction(HomeNavigation.ReelsClick(reelsEvent))
                                }

                                is HomeEvent.ReelsUserAction -> {
                                    // The reels module's user action is passed to the view model
                                    // as a type and a value, with no navigation.
                                    homeViewModel.sendReelsEvent(reelsEvent.type, reelsEvent.value)
                                }

                                is HomeEvent.onToastHandled -> Unit
                                is HomeEvent.SurveyUrlClick ->
                                    onAction(
                                        HomeNavigation.SurveyUrlClick(
                                            startURL = reelsEvent.url,
                                        ),
                                    )
                            }
                        },
                    )

                    // The refresh-error block appears only after a failed dashboard refresh. Retry
                    // fetches again with an empty callback, and close leaves the outcome to
                    // onDismissCombined.
                    if (uiState.isRefreshFailedInDashboard) {
                        HomeViewCombined(
                            modifier =
                                Modifier.constrainAs(viewCombined) {
                                    top.linkTo(viewModules.bottom)
                                    width = Dimension.fillToConstraints
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                },
                            onDismiss = { homeViewModel.onDismissCombined() },
                            onRefresh = { homeViewModel.fetchData {} },
                        )
                    }

                    // Placed only after loading ends. Its height stretches from the barrier to the
                    // bottom of the ConstraintLayout, so the decoration fills whatever space
                    // remains below the content.
                    if (!stateValue.isLoading) {
                        HomeViewBottom(
                            modifier =
                                Modifier.constrainAs(createRef()) {
                                    top.linkTo(bottomBarrier)
                                    height = Dimension.fillToConstraints
                                    width = Dimension.fillToConstraints
                                    bottom.linkTo(parent.bottom)
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                },
                            availableModules,
                        )
                    }
                }

                // Deny and dismiss both report false, and only accept reports true, so closing the
                // alert counts as a refusal. Each button is given weight 1f.
                if (uiState.showTrackingAlert) {
                    CustomAlert(
                        title = stringResource(R.string.title_alert_tracking_personalization),
                        message = stringResource(R.string.label_alert_tracking_personalization),
                        buttons = {
                            TextButton(onClick = { homeViewModel.onTrackingShown(false) }, Modifier.weight(1f)) {
                                Text(stringResource(R.string.button_deny))
                            }

                            TextButton(onClick = { homeViewModel.onTrackingShown(true) }, Modifier.weight(1f)) {
                                Text(stringResource(R.string.button_accept))
                            }
                        },
                        onDismiss = {
                            homeViewModel.onTrackingShown(false)
                        },
                    )
                }
            }
        }
    }

    // Composed after the Scaffold, so the dialog is drawn above the whole screen. Its close result
    // goes to onContinueSurvey.
    if (uiState.showSurvey) {
        SatisfactionSurveyDialog(
            FlowTypeSurveyUiModel.IBERIA_PASS,
            onCloseDialog = { homeViewModel.onContinueSurvey(it) },
        )
    }

    // Visibility comes from the snackBar value in HomeState. The message is built from header,
    // line break and body, and onFinish hides it again when its duration ends.
    CustomSnackBar(
        modifier = Modifier.systemBarsPadding(),
        type = CustomSnackBarType.SUCCESS_INFORMATION,
        showSnackBar = homeState.snackBar.value,
        durationType = CustomSnackBarDuration.MIDDLE,
        msgToShow =
            listOf(
                UiText.StringResource(R.string.alert_CSAT_confirmation_header),
                UiText.DynamicString("\n"),
                UiText.StringResource(R.string.alert_CSAT_confirmation_body),
            ),
        onFinish = { homeState.hideSnackBar() },
    )

    // The booking-search sheet is shown while showBookingSheet is true. Validation messages come
    // from uiState, and cleanValidations is handed over as a function reference so the sheet can
    // reset them.
    SearchBookingFormSheet(
        isVisible = homeState.showBookingSheet,
        onDismiss = {
            homeState.closeBookingSheet()
        },
        surnameValidation = uiState.surnameValidation,
        locatorValidation = uiState.locatorValidation,
        onSearchBooking = { locator, surname ->
            homeViewModel.validateLocatorAndSurname(
                locator,
                surname,
            ) {
                // This runs only from the validation success callback: close the sheet first, then
                // send the search analytics event, then navigate with the entered locator and
                // surname.
                homeState.closeBookingSheet()
                homeViewModel.analyticsManager.sendHomeEvent("Search")
                navigateToCheckIn(homeState.context, homeViewModel.navigator, locator, surname)
            }
        },
        cleanValidations = homeViewModel::cleanValidations,
    )
}

/**
 * Top bar with the logo on the left and settings, notifications and profile buttons on the right.
 * All three icons turn white when the first module is a recommended-destinations module and keep
 * their drawable colours otherwise. onOpenDebugMenu may be null, in which case the long click does
 * nothing.
 */
@Composable
internal fun HomeTopBar(
    modifier: Modifier = Modifier,
    isUserLogged: Boolean,
    isAnyPendingNotification: Boolean,
    onNotificationClicked: () -> Unit,
    onProfileClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
    onOpenDebugMenu: (() -> Unit)? = null,
    modules: List<HomeModuleUiModel>,
) {
    // The incoming modifier, including the background colour chosen by HomeView, is applied before
    // the status-bar inset padding. That colour therefore also covers the area behind the status
    // bar, while the icons sit below it.
    Column(
        modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.statusBars)
            .padding(start = spacingRegular),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = spacingRegular),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                modifier =
                    Modifier
                        .height(dimenSemiLarge)
                        .then(
                            // The debug menu is only reachable with a long click on debug builds
                            if (BuildConfig.DEBUG) {
                                // combinedClickable requires an onClick, so an empty one is given
                                // and only the long click has an effect.
                                Modifier.combinedClickable(
                                    onLongClick = { onOpenDebugMenu?.invoke() },
                                    onClick = {},
                                )
                            } else {
                                Modifier
                            },
                        ),
                painter = painterResource(id = R.drawable.ic_iberia_logo),
                contentDescription = null,
                tint = Color.Unspecified,
            )
            // The weighted spacer takes all free width, which pushes the three buttons to the end
            // of the row.
            Spacer(Modifier.weight(1f))
            IconButton(onClick = onSettingsClicked) {
                // The FixedUiTag ids attached through setId give each button's icon a fixed tag,
                // applied the same way on all three.
                Icon(
                    modifier = Modifier.size(dimenSemiLarge).setId(UiTag.FixedUiTag(EnumTag.Settings)),
                    painter = painterResource(id = R.drawable.ic_settings),
                    contentDescription = null,
                    tint = if (modules.isRecommendedDestinationModuleFirst()) Color.White else Color.Unspecified,
                )
            }
            IconButton(onClick = onNotificationClicked) {
                Icon(
                    modifier = Modifier.setId(UiTag.FixedUiTag(EnumTag.Notifications)),
                    painter =
                        painterResource(
                            if (isAnyPendingNotification) {
                                // The drawable alone shows whether notifications are pending;
                                // there is no separate badge.
                                R.drawable.ic_notifications_on
                            } else {
                                R.drawable.ic_notifications_off
                            },
                        ),
                    contentDescription = null,
                    tint = if (modules.isRecommendedDestinationModuleFirst()) Color.White else Color.Unspecified,
                )
            }
            IconButton(onClick = onProfileClicked) {
                Icon(
                    modifier = Modifier.setId(UiTag.FixedUiTag(EnumTag.User)),
                    painter =
                        painterResource(
                            if (isUserLogged) {
                                // The profile icon reflects login state. The click always goes to
                                // onProfileClicked, which HomeView sends to the user area.
                                R.drawable.ic_user_logged
                            } else {
                                R.drawable.ic_user_not_logged
                            },
                        ),
                    contentDescription = null,
                    tint = if (modules.isRecommendedDestinationModuleFirst()) Color.White else Color.Unspecified,
                )
            }
        }
    }
}

/**
 * Greeting line followed by the destination search. The module list only decides the text colour,
 * white over an image background.
 */
@Composable
internal fun HomeViewTop(
    modifier: Modifier = Modifier,
    isUserLogged: Boolean,
    cities: List<City>,
    onDestinationSelected: (City) -> Unit,
    name: String,
    modules: List<HomeModuleUiModel>,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(start = spacingRegular, end = spacingMedium),
    ) {
        // The personalised greeting needs both a logged-in user and a non-empty name. The name is
        // passed through StringUtils.capitalizedAllWords and replaces the {{name}} placeholder in
        // the resource text. Otherwise the generic greeting is used.
        val message =
            if (isUserLogged && name.isNotEmpty()) {
                stringResource(R.string.label_home_logged_greeting)
                    .replace("{{name}}", StringUtils.capitalizedAllWords(name))
            } else {
                stringResource(R.string.label_home_not_logged_greeting)
            }

        Text(
            modifier = Modifier.padding(horizontal = spacingRegular),
            text = message,
            color =
                if (modules.isRecommendedDestinationModuleFirst()) {
                    Color.White
                } else {
                    MaterialTheme.colorScheme.primary
                },
            fontSize = fontSize5XL,
            fontFamily = iberiaHeadlineFamily,
        )
        // The destination picker receives the city list from uiState. A selection goes straight to
        // the callback HomeView supplied.
        HomeViewSearch(
            cities = cities,
            onDestinationSelected = onDestinationSelected,
        )
    }
}

/**
 * Wraps the airport picker in a square-cornered card with a small elevation. The picked city is
 * passed unchanged to onDestinationSelected, and the picker's trailing lambda is left empty.
 */
@Composable
private fun HomeViewSearch(
    modifier: Modifier = Modifier,
    cities: List<City>,
    onDestinationSelected: (City) -> Unit,
) {
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(vertical = spacingMedium),
    ) {
        Card(
            shape = RectangleShape,
            elevation = CardDefaults.cardElevation(defaultElevation = dimenSmall),
        ) {
            AirportFormPicker(
                title = stringResource(R.string.label_arrival),
                cities = cities,
                onValueChange = onDestinationSelected,
            ) {}
        }
    }
}

/**
 * Shown under the modules when refreshing the dashboard failed: the error text with retry and
 * close buttons.
 */
@Composable
fun HomeViewCombined(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onRefresh: () -> Unit,
) {
    Column(
        modifier =
            modifier
                .padding(horizontal = spacingRegular, vertical = spacingMedium)
                .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.alert_message_generic_error),
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
        )
        // Retry comes first and close second. Both only invoke the callbacks, and HomeView decides
        // what they do.
        Row {
            TextButton(onClick = onRefresh) { Text(stringResource(R.string.label_retry)) }
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.button_close)) }
        }
    }
}

/**
 * Centred loading indicator with a white label below it, padded more at the top than at the
 * bottom.
 */
@Composable
fun HomeViewLoading(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .padding(top = spacing5XLarge, bottom = spacingXLarge)
                .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CirclesIndicator()
        Text(
            text = stringResource(R.string.label_loading_home),
            color = ibColorWhite,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Draws the modules in list order, one composable per module type. Only index 0 gets isFirstModule
 * = true, which each module uses for its own first-position styling. Every module callback is
 * turned into a HomeEvent and sent to onAction, so HomeView decides all navigation.
 */
@Composable
fun HomeViewModules(
    modifier: Modifier = Modifier,
    modules: List<HomeModuleUiModel>,
    customerId: String,
    lang: String,
    recommendedDestinationViewModel: RecommendedDestinationViewModel = hiltViewModel(),
    onAction: (event: HomeEvent) -> Unit,
) {
    Column(modifier = modifier) {
        modules.forEachIndexed { index, module ->
            val isFirst = index == 0

            // Module types without a branch here fall to the empty else and take no space in the
            // column.
            when (module) {
                is HomeModuleUiModel.AddBookingHomeModuleUiModel -> {
                    // The only module that gets horizontal padding and top/bottom spacing from
                    // this list. The others are passed a bare Modifier.
                    HomeAddBookings(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = spacingRegular)
                                .padding(
                                    top = spacingRegular,
                                    bottom = spacingMedium,
                                ),
                    ) { onAction.invoke(HomeEvent.AddBooking) }
                }

                is HomeModuleUiModel.AviosHomeModuleUiModel -> {
                    HomeAvios(
                        modifier = Modifier,
                        isFirstModule = isFirst,
                        onAction = { aviosEvent -> onAction.invoke(HomeEvent.AviosEvent(aviosEvent)) },
                    )
                }

                is HomeModuleUiModel.NextFlightHomeModuleUiModel -> {
                    // The locator and surname come from the module data. The click callbacks
                    // receive them back from the child, and those returned values are what the
                    // events carry.
                    HomeNextFlightModule(
                        modifier = Modifier,
                        isFirstModule = isFirst,
                        locator = module.locator,
                        surname = module.surname,
                        onMMBClick = { locatorClicked, surnameClicked ->
                            onAction.invoke(HomeEvent.MMBClick(locator = locatorClicked, surname = surnameClicked))
                        },
                        onCheckIn = { locatorClicked, surnameClicked ->
                            onAction.invoke(HomeEvent.CheckInClick(locator = locatorClicked, surname = surnameClicked))
                        },
                        onBoardingPass = { locatorClicked, surnameClicked ->
                            onAction.invoke(
                                HomeEvent.BoardingPassClick(locator = locatorClicked, surname = surnameClicked),
                            )
                        },
                        onMyTrips = { onAction.invoke(HomeEvent.MyTripsClick) },
                        onBaggageTrackingInfo = { id, destinationIATA ->
                            onAction.invoke(HomeEvent.BaggageTrackingInfoClick(id, destinationIATA))
                        },
                    )
                }

                is HomeModuleUiModel.SignUpHomeModuleUiModel -> {
                    HomeIBPlus(
                        modifier = Modifier,
                        isFirstModule = isFirst,
                        isIberiaZero = module.isIberiaZero,
                        onIBPlusSignUpCTA = { onAction.invoke(HomeEvent.SignUp) },
                    )
                }

                is HomeModuleUiModel.SantanderHomeModuleUiModel -> {
                    HomePartnerPromo(
                        modifier = Modifier,
                        isFirstModule = isFirst,
                        onPartnerPromoCTA = {
                            onAction.invoke(HomeEvent.HireSantander)
                        },
                    )
                }

                is HomeModuleUiModel.SpecialFlightHomeModuleUiModel -> {
                    // Unlike most modules, this one takes no isFirstModule flag and always renders
                    // the same way regardless of position.
                    HomeSpecialFlight(
                        modifier = Modifier,
                        locator = module.locator,
                        surname = module.surname,
                        origin = module.departure,
                        destination = module.arrival,
                        onHoldRemainingTime = module.onHoldRemainingTime,
                        existsOtherDisruptions = module.existsOtherDisruptions,
                        onMyTrips = { onAction.invoke(HomeEvent.MyTripsClick) },
                        onMMBClick = { locator, surname ->
                            onAction.invoke(HomeEvent.MMBClick(locator, surname))
                        },
                    )
                }

                is HomeModuleUiModel.VouchersHomeModuleUiModel -> {
                    HomeVouchers(
                        modifier = Modifier,
                        isFirstModule = isFirst,
                        onVouchersCTA = { onAction.invoke(HomeEvent.VouchersClick) },
                    )
                }
                is HomeModuleUiModel.SurveyHomeModuleUiModel -> {
                    HomeSurveyModule(
                        modifier = Modifier,
                        isFirstModule = isFirst,
                        onSurveyClicked = {
                            module.url?.let {
                                onAction.invoke(HomeEvent.SurveyUrlClick(it))
                            }
                        },
                    )
                }

                is HomeModuleUiModel.RecommendedDestinations -> {
                    // Uses the RecommendedDestinationViewModel passed down from HomeView, so the
                    // module and the screen share one instance.
                    HomeRecommendedDestination(
                        modifier = Modifier.padding(top = spacingRegular),
                        isFirstModule = isFirst,
                        viewModel = recommendedDestinationViewModel,
                        recommendedDestinations = module.recommendedDestinations,
                        onGoToSeeAllRecommendedDestinations = {
                            onAction(HomeEvent.RecommendedDestinationsClick)
                        },
                        onGoToOffer = { onAction(HomeEvent.GoToOffer) },
                    )
                }

                is HomeModuleUiModel.ReelsUiModule -> {
                    // The customer id and device language are passed on to the reels module. Mute
                    // actions become ReelsUserAction events, which HomeView sends to
                    // sendReelsEvent, and tap-to-unmute is given an empty handler.
                    HomeReels(
                        modifier = Modifier.padding(top = spacingRegular, bottom = spacingRegular),
                        customerId = customerId,
                        lang = lang,
                        onMuiteReelsModule = { destinationId, destinationName ->
                            onAction.invoke(HomeEvent.ReelsUserAction(destinationId, destinationName))
                        },
                        onReelsTapToUnmute = { _, _ -> },
                        onReelsClick = {
                            onAction.invoke(HomeEvent.ReelsClick(it))
                        },
                    )
                }

                else -> {}
            }
        }
    }
}

/**
 * Decorative area under the content: an optional extra image, then the main background image
 * pushed down by paddingTop, then a spacer in the primary colour that fills the rest.
 */
@Composable
internal fun HomeViewBottom(
    modifier: Modifier = Modifier,
    modules: List<HomeModuleUiModel> = listOf(),
) {
    Column(modifier) {
        Box {
            // The offset depends on the first module. A sign-up module first gives 170dp and also
            // draws a 248dp-tall image, so the two images overlap by 78dp. A
            // recommended-destinations module first gives 110dp, and any other case or an empty
            // list gives 0dp.
            val paddingTop =
                if (modules.firstOrNull() is HomeModuleUiModel.SignUpHomeModuleUiModel) {
                    // The extra image is emitted inside the Box as a side effect of evaluating
                    // this branch. The branch's value is still only the padding.
                    Image(
                        painter = painterResource(id = R.drawable.background_home_ibplus),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .height(248.dp)
                                .fillMaxWidth(),
                        contentScale = ContentScale.FillWidth,
                    )
                    170.dp
                } else if (modules.isRecommendedDestinationModuleFirst()) {
                    110.dp
                } else {
                    0.dp
                }

            // The main image is drawn 355dp tall, anchored bottom-centre, and stretched with
            // FillBounds to the full width.
            Image(
                painter = painterResource(id = R.drawable.background_home),
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(top = paddingTop)
                        .height(355.dp)
                        .fillMaxSize(),
                alignment = Alignment.BottomCenter,
                contentScale = ContentScale.FillBounds,
            )
        }

        // The weighted spacer takes the Column's remaining height. When HomeView stretches this
        // composable to the bottom of its ConstraintLayout, the primary colour fills any gap below
        // the image.
        Spacer(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.primary)
                    .weight(1f),
        )
    }
}

/**
 * Navigation used both by the next-flight check-in button and by the booking-search sheet. context
 * must be a non-null Activity, because it is cast without a check. The trip list mixes String and
 * Boolean values, with launch always set to true.
 */
internal fun navigateToCheckIn(
    context: Context?,
    navigator: AppNavigator,
    locator: String,
    surname: String,
) {
    // Unlike the arrays built in HomeView, this is a list of pairs that also carries the launch
    // flag.
    val trip =
        listOf(
            "locator" to locator,
            "surname" to surname,
            "launch" to true,
        )
    // A ticket number goes straight to check-in, anything else opens the trips screen
    if (ValidationUtils.validateTicketNumber(locator)) {
        navigator.navigateToCheckinStart(context as Activity, trip)
    } else {
        navigator.navigateToTrips(context as Activity, trip)
    }
}

/**
 * True only when the list is non-empty and its first element is a recommended-destinations module.
 * HomeView and several composables here use it to switch to the image background, transparent bar
 * and white foreground.
 */
fun List<HomeModuleUiModel>.isRecommendedDestinationModuleFirst(): Boolean =
    firstOrNull() is HomeModuleUiModel.RecommendedDestinations

/**
 * Preview of the top section for a logged-out user, with no cities and no modules, so the text
 * uses the theme's primary colour.
 */
@Preview
@Composable
private fun HomeViewPreview() {
    IberiaTheme {
        HomeViewTop(
            isUserLogged = false,
            cities = emptyList(),
            onDestinationSelected = {},
            name = "",
            modules = emptyList(),
        )
    }
}

/**
 * The logged-in state with a non-empty name exercises the {{name}} replacement branch of the
 * greeting.
 */
@Preview
@Composable
private fun HomeViewLoggedPreview() {
    IberiaTheme {
        HomeViewTop(
            isUserLogged = true,
            cities = emptyList(),
            onDestinationSelected = {},
            name = "Traveller",
            modules = emptyList(),
        )
    }
}

/**
 * Shows the loading indicator and label on their own, without any backdrop.
 */
@Preview
@Composable
private fun HomeViewLoadingPreview() {
    IberiaTheme {
        HomeViewLoading()
    }
}

/**
 * Top section stacked on the bottom decoration. With an empty module list the main image gets no
 * top offset.
 */
@Preview
@Composable
private fun HomeViewCombinedPreview() {
    IberiaTheme {
        Column {
            HomeViewTop(
                isUserLogged = false,
                cities = emptyList(),
                onDestinationSelected = {},
                name = "",
                modules = emptyList(),
            )
            HomeViewBottom()
        }
    }
}

/**
 * With the default empty list, no sign-up image is drawn and paddingTop is 0dp, so only the main
 * image and the coloured spacer appear.
 */
@Preview
@Composable
private fun HomeViewIBPlusBottomPreview() {
    IberiaTheme {
        HomeViewBottom()
    }
}
