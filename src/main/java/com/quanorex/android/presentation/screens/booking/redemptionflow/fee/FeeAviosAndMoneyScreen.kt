/*
 * Shows the screen where the user picks how to split a redemption fare between Avios and money,
 * drawing from the view model's state flow and from a screen state holder that owns the bottom
 * sheet, error alert, context and analytics. The chosen option index drives a chain of remembered
 * values: index, then option, then formatted price, which feeds the price footer. On ON_CREATE the
 * view model is initialized, and its one-off events are collected to show errors, go back or move
 * on with the booking data. A flight-info bottom sheet wraps the page content and is opened from
 * the top bar.
 */
package com.quanorex.android.presentation.screens.booking.redemptionflow.fee

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.deprecated.flightinfo.deprecated.BottomSheetFlightInfo
import com.quanorex.android.common.core_ui.components.footer.PriceFooter
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.associate.AssociatesModel
import com.quanorex.android.domain.common.entities.booking.TopBarFlightAirports
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.FlightInfo
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.topbar.WithFlightInfoTopBar
import kotlinx.coroutines.flow.collectLatest

/**
 * Takes navigation as callbacks so the caller decides what "continue", "fly without Avios" and
 * "back" do. The view model and state default to Hilt and a remembered state holder when not
 * passed in.
 */
@Composable
fun FeeAviosAndMoneyScreen(
    viewModel: FeeAviosAndMoneyViewModel = hiltViewModel(),
    state: FeeAviosAndMoneyState = rememberFeeAviosAndMoneyState(),
    onContinueClick: (
        topBarFlightAirports: TopBarFlightAirports?,
        userInfo: User,
        passengersSecurityInfo: List<PassengerSecurityData>,
        countries: List<Country>,
        phoneCodes: List<PhoneCode>,
        frequentFlyersCompanies: List<FrequentFlyerModel>,
        associates: AssociatesModel?,
        initFareRequest: FareRequest,
        redemptionFareResponseModel: RedemptionFareResponseModel
    ) -> Unit,
    onFlightWithoutAviosClick: () -> Unit,
    onGoBack: () -> Unit
) {
    // Every read of uiState below recomposes when the view model's state flow emits.
    val uiState by viewModel.state.collectAsState()

    // Remembered with no key, so this is computed once from the first uiState seen. indexOfFirst
    // gives -1 when no option is eligible. For options [ineligible, eligible, eligible] it gives
    // 1.
    val selectedIndex = remember {
        mutableStateOf(uiState.redemptionOption.indexOfFirst { (it.eligible) })
    }

    // Re-evaluated only when the selected index changes. getOrNull turns -1 or an out-of-range
    // index into null instead of throwing.
    val selectResult = remember(selectedIndex.value) {
        mutableStateOf(uiState.redemptionOption.getOrNull(selectedIndex.value))
    }

    // Recomputed only when the selected option changes. It stays null when nothing is selected,
    // and the footer then shows an empty price.
    val aviosAndMoney = remember(selectResult.value) {
        mutableStateOf(
            selectResult.value?.let {
                // Builds the price text from the option's Avios count, the localized Avios label,
                // the money amount and currency code, and the fare's currency metadata, which may
                // be null.
                CurrencyUtils.getAviosAndMoney(
                    it.avios,
                    state.context.resources.getString(R.string.label_avios),
                    it.amount,
                    it.currencyCode,
                    uiState.screenModel?.fareResponse?.contextMetadata?.currencies
                )
            }
        )
    }

    // Only ON_CREATE does work here: it loads the screen data once and reports the screen view.
    // The other events are handled as no-ops.
    OnLifecycleEvent { _, event ->
        when (event) {
            // Runs initialize before the analytics call, so loading starts as soon as the screen
            // is created.
            Lifecycle.Event.ON_CREATE -> {
                viewModel.initialize()
                state.sendAnalyticsView()
            }

            Lifecycle.Event.ON_RESUME -> {
            }

            Lifecycle.Event.ON_START -> {
            }

            Lifecycle.Event.ON_STOP -> {
            }

            Lifecycle.Event.ON_DESTROY -> {
            }

            Lifecycle.Event.ON_PAUSE -> {
            }

            Lifecycle.Event.ON_ANY -> {
            }
        }
    }

    // Keyed on the event flow object, so collection starts once and is not restarted on
    // recomposition. collectLatest cancels an unfinished handler if a newer event arrives.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest {
            when (it) {
                is FeeAviosAndMoneyViewModel.Event.ErrorCustomAlert -> {
                    // Empty title or message from the view model falls back to generic localized
                    // strings, so the alert never shows blank text.
                    state.showErrorState(
                        title = it.title.ifEmpty { state.context.resources.getString(R.string.alert_title_info) },
                        message = it.msg.ifEmpty { state.context.resources.getString(R.string.alert_message_generic_error) }
                    )
                }

                FeeAviosAndMoneyViewModel.Event.GoBack -> {
                    onGoBack.invoke()
                }

                is FeeAviosAndMoneyViewModel.Event.GoToNextScreen -> {
                    // Passes everything the next booking step needs through the caller's callback,
                    // in the callback's parameter order.
                    onContinueClick.invoke(
                        it.topBarFlightAirports,
                        it.userInfo,
                        it.passengersSecurityInfo,
                        it.countries,
                        it.phoneCodes,
                        it.frequentFlyerCompanies,
                        it.associates,
                        it.fareRequest,
                        it.fareResponseModel
                    )
                }
            }
        }
    }

    // Enabled only while the sheet is visible. Back then closes the sheet instead of leaving the
    // screen; otherwise back falls through to the default handling.
    BackHandler(state.isModalSheetVisible) {
        if (state.isModalSheetVisible) {
            state.hideModalSheet()
        }
    }

    // Uses safe-drawing insets. The sheet gets only the top inset, so it opens below the status
    // bar.
    Scaffold(
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { paddingValues ->
        CustomBottomSheet(
            sheetShape = RoundedCornerShape(
                topStart = dimenSemiRegular,
                topEnd = dimenSemiRegular
            ),
            modifier = Modifier.padding(
                top = paddingValues.calculateTopPadding()
            ),
            sheetState = state.modalSheetState,
            bottomSheetContent = {
                BottomSheetFlightInfo(
                    flightInfoModel = uiState.screenModel?.fareResponse?.slicesFromFirstOffer?.map { slice ->
                        FlightInfo(
                            departureDateTime = slice.departureDateTime,
                            arrivalDateTime = slice.arrivalDateTime,
                            departureAirportCode = slice.segments.first().departure.airport.code,
                            arrivalAirportCode = slice.segments.last().arrival.airport.code,
                            stopsNumber = slice.stopsNumber,
                            segments = slice.segments
                        )
                    },
                    onCloseClick = { state.hideModalSheet() },
                )
            },
            content = {
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .background(color = ibColorGrey100),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Missing airports become an empty pair, and a null round-trip flag counts as
                    // false. The up button opens the flight-info sheet.
                    WithFlightInfoTopBar(
                        style = CustomTopBarStyle.FlatWhite,
                        screenTitle = stringResource(R.string.title_avios_and_money),
                        airportsCodes = uiState.screenModel?.topBarFlightAirports?.let { topBarFlightAirports ->
                            Pair(
                                topBarFlightAirports.departureCode,
                                topBarFlightAirports.arrivalCode
                            )
                        } ?: Pair("", ""),
                        isRoundTrip = uiState.screenModel
                            ?.topBarFlightAirports?.isRoundTrip == true,
                        onUpBtnPressed = { state.showModalSheet() },
                        onBackPressed = onGoBack
                    )

                    // weight(1f) lets the content fill the space left between the top bar and the
                    // footer. The negative offset pulls it up to overlap the bottom of the top
                    // bar. Selection changes update selectedIndex, which cascades through the
                    // remembered option and price.
                    FeeAviosAndMoneyContent(
                        modifier = Modifier
                            .weight(1f)
                            .offset(y = -spacingMedium),
                        aviosAmount = uiState.screenModel?.userInfo?.avios,
                        notEnoughAvios = uiState.notEnoughAvios,
                        aviosAndMoneyItems = uiState.redemptionOption,
                        currenciesModels = uiState.screenModel?.fareResponse?.contextMetadata?.currencies,
                        selected = selectedIndex.value,
                        onSelected = { index ->
                            selectedIndex.value = index
                        },
                        onFlightWithoutAviosClick = onFlightWithoutAviosClick
                    )

                    // The footer is hidden when the user lacks Avios, so continuing is not
                    // offered. The button sends the selected option's id, which is null if nothing
                    // is selected.
                    if (!uiState.notEnoughAvios) PriceFooter(
                        model = PriceFooterModel(
                            price = UiText.DynamicString(
                                aviosAndMoney.value ?: ""
                            ),
                            text = UiText.StringResource(
                                resId = R.string.button_accept,
                            )
                        ),
                        onButtonClick = { viewModel.onContinueClicked(selectResult.value?.optionId) }
                    )
                }

                if (state.errorState.value.show) {
                    // Dismissing resets the error state, which hides the alert until the next
                    // error event.
                    CustomAlert(
                        title = state.errorState.value.title,
                        message = state.errorState.value.message,
                        onDismiss = {
                            state.resetErrorState()
                        }
                    )
                }
            }
        )
    }
    // Drawn after the Scaffold, so the loading dialog sits over the whole screen while state
    // reports loading.
    if (uiState.loading) LoadingDialogScreen()
}

/**
 * Renders the screen inside the theme with no-op callbacks and the default view model and state.
 */
@Preview
@Composable
fun PrevFeeAviosAndMoneyScreen() {
    // The theme wrapper supplies the colors and dimensions the screen's components read.
    IberiaTheme {
        // All nine continue-callback parameters are ignored in the preview.
        FeeAviosAndMoneyScreen(
            onContinueClick = { _, _, _, _, _, _, _, _, _ -> },
            onFlightWithoutAviosClick = {},
            onGoBack = {}
        )
    }
}
