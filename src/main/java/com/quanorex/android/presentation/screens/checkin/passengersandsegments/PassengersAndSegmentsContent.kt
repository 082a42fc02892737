/*
 * Renders the check-in step where the user picks flight segments and passengers, then works out on
 * Continue whether a modal, a dialog or the next step follows. Data flows one way from the view
 * model's State into segment cards, passenger rows, a dangerous-goods block, passenger-rights text
 * and a Continue button, and user actions flow back as view model calls or as the navigation
 * lambdas passed in. A bottom sheet wraps the whole list; its kind is held in
 * screenState.modalToShow, and the passengers it lists are computed from that kind. Two local
 * flags for the dangerous-goods switch live only in this composition and can block Continue when a
 * carrier code is present.
 */
package com.quanorex.android.presentation.screens.checkin.passengersandsegments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.forms.formswitch.FormSwitch
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.text.ClickableTextData
import com.quanorex.android.common.core_ui.components.text.CustomClickableText
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.utils.isNotEmpty
import com.quanorex.android.common.core_ui.utils.toAnnotatedString
import com.quanorex.android.common.core_ui.utils.helpers.presentation.localWalletSevice
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.common.screen.model.apis.ApisScreenModel
import com.quanorex.android.domain.common.screen.model.apis.FlightInformation
import com.quanorex.android.presentation.components.bottomsheet.apiform.BottomSheetApi
import com.quanorex.android.presentation.components.bottomsheet.apiform.ModalToShow
import com.quanorex.android.presentation.components.button.AddWalletButton
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.dialogs.ErrorAlert
import com.quanorex.android.presentation.components.flight.FlightSegment
import com.quanorex.android.presentation.components.passenger.PassengerAirCheckDocumentationRequiredSegment
import com.quanorex.android.presentation.components.passenger.PassengerSegment
import com.quanorex.android.presentation.components.text.ClickableAnnotatedString

/**
 * Drawing reads only from state, while viewModel serves for actions and helper lookups such as
 * model conversion and messages, so state must be the same view model's current State for clicks
 * to act on what is shown. goToDangerousItems receives the ancillaries flag, a
 * dangerous-goods-screen flag and an optional segment list.
 */
@Composable
fun PassengersAndSegmentsContent(
    modifier: Modifier = Modifier,
    screenState: PassengersAndSegmentsState = rememberPassengersAndSegmentsState(),
    viewModel: PassengersAndSegmentsViewModel = hiltViewModel(),
    state: PassengersAndSegmentsViewModel.State,
    onPassengerRightsClick: (String) -> Unit,
    onGoToApiForm: (ApisScreenModel) -> Unit,
    onEditPassengerData: (String) -> Unit,
    goToDangerousItems: (
        ancillariesDisabled: Boolean,
        isDangerousGoodsScreen: Boolean,
        selectedSegments: List<AcceptedSegment>?,
    ) -> Unit,
) {
    // Read from the composition local once per composition; isAvailable is then checked for every
    // outward and return segment before a wallet button is drawn.
    val walletService = localWalletSevice.current
    // Kept with remember, not rememberSaveable, so it starts false again whenever this composition
    // is recreated.
    var isSwitchChecked by remember { mutableStateOf(false) }
    // Starts true; Continue sets it false when a carrier code is present and the switch is off,
    // and only switching it on sets it back to true.
    var isSwitchEnabled by remember { mutableStateOf(true) }

    // Loading wins over an error: if both are set only the loader shows, and the error alert
    // appears once loading ends, so the two are never shown together.
    if (state.iberiaError != null && !state.loading) {
        // The alert is drawn on every recomposition while the error is set, so it goes away only
        // through resetErrorState on the view model.
        ErrorAlert(
            error = state.iberiaError,
            onDismiss = {
                viewModel.resetErrorState()
            },
        )
    } else if (state.loading) {
        LoadingDialogScreen()
    }

    // showDialog is raised by the viewModel.showDialog calls in the segment, waiting-list and
    // passenger callbacks below.
    if (state.showDialog) {
        // The title falls back to the attention title; the message prefers a non-empty descDialog,
        // then the descDialogKey resource, and is an empty string when both are absent. On dismiss
        // the dialog is hidden first and only then is any dismissDialogAction from the current
        // state run.
        CustomAlert(
            title = stringResource(state.titleDialog ?: R.string.alert_title_attention),
            message = if (state.descDialog.isNotEmpty()) {
                state.descDialog.asComposableString()
            } else {
                state.descDialogKey?.let { stringResource(it) }
            }.orEmpty(),
            onDismiss = {
                viewModel.hideDialog()
                state.dismissDialogAction?.invoke()
            },
        )
    }

    // Until initValues is true only the error alert, loader and dialog can appear; the sheet and
    // the list are not composed.
    if (state.initValues) {
        // The sheet's visibility is driven by screenState.bottomSheetState, and its content is
        // recomputed from modalToShow on each recomposition, so changing the kind changes both the
        // names and the button behaviour.
        ModalBottomSheetLayout(
            sheetContent = {
                val passengersToShow = when (screenState.modalToShow.value) {
                    // The sheet lists passengers only for AIR_CHECK, AIR_CHECK_INHIBITION and for
                    // the two missing-form kinds. Every other kind shows an empty list.
                    ModalToShow.AIR_CHECK -> state.passengerWithMissingAirCheck ?: listOf()
                    // getNamesOfIncompleteForms must give the same pair shape as the state lists,
                    // id first and name second, because the names and ids are destructured from
                    // passengersToShow below.
                    ModalToShow.PASSENGER_MISSING_FORM,
                    ModalToShow.APIS_COMPLETION,
                    -> viewModel.getNamesOfIncompleteForms()
                    ModalToShow.AIR_CHECK_INHIBITION -> state.passengerWithInhibitBoardingPass ?: listOf()
                    else -> listOf()
                }
                val namesPassengersToShow = passengersToShow.map { (_, name) -> name }

                BottomSheetApi(
                    modalToShow = screenState.modalToShow.value,
                    names = namesPassengersToShow,
                    allPassengers = when (screenState.modalToShow.value) {
                        // allPassengers is true when the sheet lists every passenger of the
                        // check-in: with 3 passengers and 3 listed names it is true, with 2 of 3
                        // it is false. APIS_COMPLETION and other kinds are always false, and a
                        // null passenger list never matches the count.
                        ModalToShow.AIR_CHECK,
                        ModalToShow.PASSENGER_MISSING_FORM,
                        ModalToShow.AIR_CHECK_INHIBITION,
                        -> (
                            namesPassengersToShow.size
                                == state.checkInInfoModel?.passengers?.size
                            )
                        else -> false
                    },
                    onAcceptClick = {
                        screenState.hideModal()
                    },
                    onContinue = {
                        screenState.hideModal()
                        if (screenState.modalToShow.value == ModalToShow.APIS_COMPLETION) {
                            // For APIS_COMPLETION, accepting the sheet does not start the next
                            // step; the view model decides whether to go to the APIs form.
                            viewModel.checkIfNavigateToApis()
                        } else {
                            // The passengers listed in the sheet are dropped first, then the
                            // unselected ones. With selectedPassengers [(A, true), (B, true), (C,
                            // false)] and a sheet listing B, getNextStep receives [A].
                            viewModel.getNextStep(
                                // selected passengers, leaving out the ones listed in the sheet
                                passengers = state.selectedPassengers.filterNot { (idPassenger, _) ->
                                    passengersToShow.map { (id, _) -> id }.contains(idPassenger)
                                }.filter { (_, isSelected) ->
                                    isSelected
                                }.map { (idPassenger, _) ->
                                    idPassenger
                                },
                            )
                        }
                    },
                )
            },
            modifier = modifier,
            sheetState = screenState.bottomSheetState,
            sheetShape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp,
            ),
        ) {
            // Items come in a fixed order: outward segments, return segments, air-check notice,
            // passengers, the optional dangerous-goods block, passenger rights and Continue.
            LazyColumn {
                item {
                    // All outward segments sit inside one lazy item, so they are composed together
                    // rather than one by one as they scroll. passengerInhibition is true when
                    // every passenger of the segment is inhibited, and also when the segment has
                    // no passengers at all.
                    state.checkInInfoModel?.outwardSegments?.forEach { segmentCheckIn ->
                        val passengerInhibition =
                            segmentCheckIn.passengers.all { it.isAirCheckInhibition }
                        val flightSegmentModel =
                            viewModel.fromSegmentToFlightModel(segmentCheckIn)
                        val flightSegmentComponentModel = flightSegmentModel
                        // The waiting-list entry is offered when the waiting list failed or
                        // free-seat information exists; in the failure case its click only shows
                        // the closed check-in dialog.
                        FlightSegment(
                            flightSegmentModel = flightSegmentComponentModel,
                            modifier = Modifier
                                .padding(
                                    horizontal = spacingRegular,
                                )
                                .padding(
                                    top = spacingRegular,
                                ),
                            waitingListAvailable = state.waitingListError || state.passengerFreeInformation != null,
                            waitingListSeatsSelected = isWaitingListSeatsAssigned(
                                segmentCheckIn,
                                state.passengerFreeInformation,
                            ),
                            checkinAvailable = segmentCheckIn.isCheckInAvailable,
                            isChecked = segmentCheckIn.isChecked,
                            segmentSelected = state.selectedSegments.contains(segmentCheckIn.id),
                            showCheckIn = true,
                            onFlightSegmentClick = { isChecked ->
                                if (segmentCheckIn.isCheckInAvailable) {
                                    // Selection changes only for segments open for check-in; any
                                    // other segment explains why through an info dialog built from
                                    // the view model's message.
                                    viewModel.updateSelectedSegments(isChecked, segmentCheckIn.id)
                                } else {
                                    viewModel.showDialog(
                                        title = R.string.alert_title_info,
                                        description =
                                        viewModel.getFlightSegmentUnavailableMessage(
                                            segmentCheckIn,
                                        ).asUiText(),
                                    )
                                }
                            },
                            onWaitingListClick = {
                                if (state.waitingListError) {
                                    viewModel.showDialog(
                                        title = R.string.alert_title_info,
                                        description = UiText.StringResource(R.string.label_closed_checkin),
                                    )
                                } else {
                                    // The unconverted flight model is passed so the view model can
                                    // locate this segment's waiting list.
                                    viewModel.onWaitingListClick(flightModel = flightSegmentModel)
                                }
                            },
                        )
                        // A wallet button needs the wallet service, the model's showWallet flag
                        // and at least one passenger who is not inhibited; the segment id tells
                        // the view model which pass to add.
                        if (walletService.isAvailable() &&
                            flightSegmentComponentModel.showWallet && !passengerInhibition
                        ) {
                            AddWalletButton(
                                modifier = Modifier
                                    .padding(horizontal = spacingRegular)
                                    .fillMaxWidth()
                                    .padding(top = spacingSmall),
                                onClick = {
                                    viewModel.onAddWalletClick(segmentId = flightSegmentComponentModel.segmentId)
                                },
                            )
                        }
                    }
                }

                item {
                    // Return segments repeat the outward layout with a smaller top spacing and
                    // without the inhibition check, so their wallet button depends only on the
                    // service and showWallet.
                    state.checkInInfoModel?.returnSegments?.forEach { segmentCheckIn ->
                        val flightSegmentModel =
                            viewModel.fromSegmentToFlightModel(segmentCheckIn)
                        val flightSegmentComponentModel = flightSegmentModel

                        FlightSegment(
                            flightSegmentModel = flightSegmentComponentModel,
                            modifier = Modifier
                                .padding(
                                    horizontal = spacingRegular,
                                )
                                .padding(
                                    top = spacingSemiRegular,
                                ),
                            waitingListAvailable = state.waitingListError || state.passengerFreeInformation != null,
                            waitingListSeatsSelected = isWaitingListSeatsAssigned(
                                segmentCheckIn,
                                state.passengerFreeInformation,
                            ),
                            checkinAvailable = segmentCheckIn.isCheckInAvailable,
                            isChecked = segmentCheckIn.isChecked,
                            segmentSelected = state.selectedSegments.contains(segmentCheckIn.id),
                            showCheckIn = true,
                            onFlightSegmentClick = { isChecked ->
                                if (segmentCheckIn.isCheckInAvailable) {
                                    viewModel.updateSelectedSegments(isChecked, segmentCheckIn.id)
                                } else {
                                    viewModel.showDialog(
                                        title = R.string.alert_title_info,
                                        description =
                                        viewModel.getFlightSegmentUnavailableMessage(
                                            segmentCheckIn,
                                        ).asUiText(),
                                    )
                                }
                            },
                            onWaitingListClick = {
                                if (state.waitingListError) {
                                    viewModel.showDialog(
                                        title = R.string.alert_title_info,
                                        description = UiText.StringResource(R.string.label_closed_checkin),
                                    )
                                } else {
                                    viewModel.onWaitingListClick(flightModel = flightSegmentModel)
                                }
                            },
                        )
                        if (walletService.isAvailable() &&
                            flightSegmentComponentModel.showWallet
                        ) {
                            AddWalletButton(
                                modifier = Modifier
                                    .padding(horizontal = spacingRegular)
                                    .fillMaxWidth()
                                    .padding(top = spacingSmall),
                                onClick = {
                                    viewModel.onAddWalletClick(segmentId = flightSegmentComponentModel.segmentId)
                                },
                            )
                        }
                    }
                }
                // The padded Box is emitted even when showAirCheckSegment is false, leaving empty
                // padding in the list.
                item {
                    Box(modifier = Modifier.padding(horizontal = spacingRegular).padding(top = spacingRegular)) {
                        if (state.showAirCheckSegment) {
                            // Shown only when the state asks for air-check documentation; its
                            // button goes to the documentation status through the view model.
                            PassengerAirCheckDocumentationRequiredSegment(
                                onClickUploadAirCheckDocumentation = viewModel::goToAirCheckDocumentationStatus,
                            )
                        }
                    }
                }
                item {
                    // Despite its name, this value is only the horizontal-padding modifier for the
                    // passenger column.
                    val passengers =
                        Modifier
                            .padding(horizontal = spacingRegular)

                    Column(modifier = passengers) {
                        // One row per passenger; the row is single when the list has at most one
                        // entry and last when its index equals lastIndex. The same index is passed
                        // back when the selection changes.
                        state.checkInInfoModel?.passengers?.forEachIndexed { index, paxCheckInInfo ->
                            val passengerModel = viewModel.getCheckInPassengerModel(paxCheckInInfo)
                            // The row gets the raw passenger plus the view model's derived model.
                            // For the APIs form, import order data wins over segment data: origin
                            // is the first outward departure airport and destination the last
                            // outward arrival, each ending in an empty string, and a return trip
                            // means return segments exist. With outward MAD to LHR to JFK and no
                            // import order, origin is MAD and destination JFK.
                            PassengerSegment(
                                passengerModel = paxCheckInInfo,
                                segmentPassengerModel = passengerModel,
                                isSinglePassenger = state.checkInInfoModel.passengers.size <= 1,
                                isLastPassenger = index == state.checkInInfoModel.passengers.lastIndex,
                                apiOriginallyRequired = state.apiOriginallyRequired,
                                onCheckedChange = { isChecked ->
                                    viewModel.onPassengerSelectionChange(
                                        selection = isChecked,
                                        index = index,
                                        checkInPassengerModel = paxCheckInInfo,
                                    )
                                },
                                onEditDataClick = {
                                    onEditPassengerData(
                                        paxCheckInInfo.id,
                                    )
                                },
                                onModalInfoClick = {
                                    screenState.showModal(ModalToShow.FORM_COUNTRY)
                                },
                                onGoToApiForm = {
                                        passengerId,
                                        isEmergencyDataRequired,
                                        isDestinationAddressRequired,
                                    ->
                                    onGoToApiForm.invoke(
                                        ApisScreenModel(
                                            flowId = (state.checkInInfoModel!!.checkinId),
                                            passengerId = passengerId,
                                            isEmergencyDataRequired = isEmergencyDataRequired,
                                            isDestinationAddressRequired = isDestinationAddressRequired,
                                            flightInformation = FlightInformation(
                                                origin = state.importOrder?.departureCode
                                                    ?: state.checkInInfoModel!!.outwardSegments.firstOrNull()?.departure?.airportCode
                                                    ?: "",
                                                destination = state.importOrder?.arrivalCode
                                                    ?: state.checkInInfoModel!!.outwardSegments.lastOrNull()?.arrival?.airportCode
                                                    ?: "",
                                                isReturnTrip = state.importOrder?.isRoundTrip
                                                    ?: state.checkInInfoModel!!.returnSegments.isNotEmpty(),
                                            ),
                                            comingFromMMB = false,
                                            countryDestination = state.importOrder?.countryDestinationCode
                                                ?: state.checkInInfoModel!!.outwardSegments.lastOrNull()?.countryDestination,
                                            airline = state.importOrder?.airline
                                                ?: state.checkInInfoModel!!.outwardSegments.lastOrNull()?.airline,
                                        ),
                                    )
                                },
                                onDisableMsg = {
                                    val message =
                                        viewModel.getPassengerUncheckableMessage(
                                            paxCheckInInfo,
                                        )
                                    message?.let {
                                        // A dialog appears only when the view model gives a
                                        // message for why this passenger cannot be selected; a
                                        // null message leaves the click without effect.
                                        viewModel.showDialog(
                                            R.string.alert_title_info,
                                            it,
                                        )
                                    }
                                },
                            )
                        }
                    }
                }
                // The dangerous-goods block shows when a segment is selected or the model's
                // carrierConnectEnabled is not true, false or null alike; with that flag true and
                // no segment selected the whole block is left out.
                if (state.selectedSegments.isNotEmpty() || (state.checkInInfoModel?.carrierConnectEnabled != true)) {
                    // state.carrierConnectEnabled is a text value, distinct from the model's flag.
                    // When it is non-empty a switch with an external link built from it is shown,
                    // otherwise a section title and a clickable text.
                    if (!state.carrierConnectEnabled.isNullOrEmpty()) {
                        item {
                            // The switch state is kept locally, not in the view model, so Continue
                            // reads isSwitchChecked directly.
                            FormSwitch(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = spacingRegular)
                                    .background(ibColorWhite),
                                isChecked = isSwitchChecked,
                                onValueChange = {
                                    isSwitchChecked = it
                                    if (it) {
                                        // Switching on re-enables the switch after Continue
                                        // disabled it; switching off leaves the enabled flag as it
                                        // is.
                                        isSwitchEnabled = it
                                    }
                                },
                                isEnabled = isSwitchEnabled,
                                content = {
                                    CustomClickableText(
                                        modifier = it,
                                        textAlign = TextAlign.Start,
                                        linkTextData = listOf(
                                            ClickableTextData(
                                                text = UiText.StringResource(R.string.label_dangerous_goods_restrictions_link_1),
                                                linkData = ClickableTextData.LinkData.StringLink(
                                                    linkText = UiText.StringResource(R.string.label_dangerous_goods_restrictions_link_2),
                                                    link = "https://link.oneworld.com/redirect/dangerous-goods/${state.carrierConnectEnabled}",
                                                ),
                                            ),
                                        ),
                                    )
                                },
                            )
                        }
                    } else {
                        item {
                            val sectionTitle =
                                stringResource(id = R.string.label_section_dangerous_items)
                            val sectionDescription =
                                stringResource(id = R.string.label_section_dangerous_items_description)
                            // horizontalPadding is zero because the modifier already adds the
                            // horizontal spacing.
                            SectionTitleItem(
                                modifier = Modifier
                                    .padding(horizontal = spacingRegular)
                                    .padding(top = spacingRegular)
                                    .padding(bottom = spacingSmall),
                                title = sectionTitle,
                                description = sectionDescription,
                                horizontalPadding = 0.dp,
                            )
                        }
                        item {
                            val dangerousGoodsText: String =
                                stringResource(R.string.label_show_dangerous_items_v1)
                            val infoDangerousItems =
                                stringResource(R.string.label_show_dangerous_items_v2)
                            // The two strings are joined with a caret before the info part, and
                            // the info part is the tag, so ClickableAnnotatedString can tell which
                            // span is clickable. A click opens the dangerous items screen with the
                            // ancillaries flag, true for the dangerous-goods screen and no
                            // segments.
                            ClickableAnnotatedString(
                                modifier = Modifier
                                    .padding(horizontal = spacingRegular)
                                    .padding(top = spacingSemiRegular)
                                    .fillMaxWidth(),
                                text = "$dangerousGoodsText ^$infoDangerousItems",
                                tag = infoDangerousItems,
                                onClicked = {
                                    goToDangerousItems(
                                        viewModel.ancillariesDisabled,
                                        true,
                                        null,
                                    )
                                },
                            )
                        }
                    }
                }
                item {
                    // The HTML label is parsed in legacy mode and turned into an annotated string
                    // so the link annotations in it stay readable.
                    val passengerRights = HtmlCompat.fromHtml(
                        stringResource(R.string.label_passenger_rights),
                        HtmlCompat.FROM_HTML_MODE_LEGACY,
                    ).toAnnotatedString()
                    // The link text is lowercased with the current locale and looked up inside the
                    // rights text; the first annotation over that range gives the url, and none
                    // there leaves it null.
                    val passengerRightsLink =
                        stringResource(R.string.label_passenger_rights_2).toLowerCase(Locale.current)
                    // url annotated on the link text inside the passenger rights label
                    val passengerRightsUrl = passengerRights.getStringAnnotations(
                        passengerRights.indexOf(passengerRightsLink),
                        passengerRights.indexOf(passengerRightsLink) + passengerRightsLink.length,
                    ).firstOrNull()?.item
                    // Only the plain text is drawn, so the whole label acts as one click target
                    // that opens the found url and does nothing when none was found.
                    Text(
                        text = passengerRights.text,
                        modifier = Modifier
                            .padding(top = spacingSemiRegular)
                            .fillMaxWidth()
                            .noRippleClickable {
                                if (passengerRightsUrl != null) {
                                    onPassengerRightsClick(passengerRightsUrl)
                                }
                            },
                        textAlign = TextAlign.Center,
                        style = labelLarge,
                    )
                }
                item {
                    // Continue is enabled only when check-in is available and at least one segment
                    // is selected.
                    ColoredButton(
                        Modifier
                            .padding(horizontal = spacingRegular)
                            .padding(top = spacingSemiLarge, bottom = spacingRegular)
                            .fillMaxWidth(),
                        stringResource(R.string.button_continue),
                        state.isCheckInAvailable && state.selectedSegments.isNotEmpty(),
                    ) {
                        // selectedPassengers holds pairs of passenger id and a selected flag; only
                        // the ids with a true flag go on.
                        val isAnyPassengerSelected =
                            state.selectedPassengers.any { (_, isSelected) -> isSelected }
                        val selectedPassengerIds = state.selectedPassengers.filter { (_, isSelected) ->
                            isSelected
                        }.map { (idPassenger, _) ->
                            idPassenger
                        }
                        val passengerWithMissingAirCheck = state.passengerWithMissingAirCheck
                        val passengerWithInhibitBoardingPass = state.passengerWithInhibitBoardingPass
                        // The checks run in order and the first match wins: no passenger selected,
                        // then the dangerous-goods switch, then APIs forms, then air check, then
                        // the next step. With A and B selected, a missing air-check list of [C]
                        // and an inhibited list of [B], the result is AIR_CHECK_INHIBITION, and
                        // accepting that sheet moves on with A alone.
                        if (!isAnyPassengerSelected) {
                            if (state.isApiInfoRequired) {
                                // With no passenger selected and no API data required, the click
                                // changes nothing.
                                screenState.showModal(ModalToShow.APIS_COMPLETION)
                            }
                        } else if (!state.carrierConnectEnabled.isNullOrEmpty() && !isSwitchChecked) {
                            // the dangerous goods switch has to be accepted before going on
                            isSwitchEnabled = false
                        } else if (state.isApiInfoRequired && state.somePassengerMissingApiForm) {
                            // Selected passengers reach this only after the switch check, so a
                            // missing API form is reported only once the dangerous goods are
                            // accepted.
                            screenState.showModal(ModalToShow.PASSENGER_MISSING_FORM)
                        } else if (state.showAirCheckSegment) {
                            if (passengerWithInhibitBoardingPass != null && passengerWithMissingAirCheck != null) {
                                if (passengerWithMissingAirCheck.any { (idPassenger, _) -> idPassenger in selectedPassengerIds }) {
                                    // Passengers without air-check documentation are reported
                                    // before inhibited ones, even when a selected passenger is in
                                    // both lists.
                                    screenState.showModal(ModalToShow.AIR_CHECK)
                                } else if (passengerWithInhibitBoardingPass.any { (idPassenger, _) -> idPassenger in selectedPassengerIds }) {
                                    screenState.showModal(ModalToShow.AIR_CHECK_INHIBITION)
                                } else {
                                    // No selected passenger is in either list, so all selected ids
                                    // go on unchanged.
                                    viewModel.getNextStep(passengers = selectedPassengerIds)
                                }
                            } else {
                                // Reached when the air-check segment is shown but either passenger
                                // list is null.
                                viewModel.showError()
                            }
                        } else {
                            // Without the air-check segment, the selected ids go straight to the
                            // next step.
                            viewModel.getNextStep(passengers = selectedPassengerIds)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Previews only the air-check documentation notice in a padded list, with an empty callback and no
 * state or view model.
 */
@Preview
@Composable
private fun PassengerAndSegmentPreview() {
    LazyColumn(modifier = Modifier.padding(horizontal = spacingRegular, vertical = 5.dp)) {
        item {
            PassengerAirCheckDocumentationRequiredSegment(
                onClickUploadAirCheckDocumentation = {},
            )
        }
    }
}
