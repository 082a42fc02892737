/*
 * Renders a documentation status screen for a booking, one section per flight, listing each
 * passenger with a status row chosen from their document state. The top-level composable calls the
 * view model's init() when the lifecycle reaches ON_CREATE, then redraws from the collected state:
 * an error alert or loading dialog until data is retrieved, then a scrollable list. Each flight
 * section draws a route header, then one row per passenger. Each passenger row maps its status to
 * a StatusBlock. Tapping a passenger hands that passenger's url, if any, to the navigateToUrl
 * callback supplied by the caller.
 */
package com.quanorex.android.presentation.screens.mmb

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.InfoBlock
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.deprecated.forms.labels.LabelBlack
import com.quanorex.android.common.core_ui.components.deprecated.forms.labels.LabelCaps
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.loading.LoadingDialog
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.*
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.security.DigitalBoardingModel
import com.quanorex.android.presentation.components.dialogs.ErrorAlert

/**
 * Aircheck documentation screen: lists every flight with the document status of its passengers.
 */
@Composable
fun AircheckForms(
    viewModel: AircheckFormsViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
    navigateToUrl: (String) -> Unit
) {
    // remember keyed on viewModel keeps the same lambda instance across recompositions, so the
    // value given to OnLifecycleEvent changes only when the view model does.
    val onLifecycleEvent = remember(viewModel) {
        { _: LifecycleOwner, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                // Loading is started only from the ON_CREATE event; no other event triggers it.
                viewModel.init()
            }
        }
    }
    OnLifecycleEvent(onEvent = onLifecycleEvent)

    // Each new state emitted by the view model recomposes the screen, so the loading, error and
    // content branches below switch without any further calls.
    val state by viewModel.state.collectAsState()

    // The error is only checked while dataRetrieved is false; once data has been retrieved, a
    // non-null error no longer replaces the content.
    if (!state.dataRetrieved) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            if (state.error != null) {
                // Dismissing the error leaves the screen through onBackPressed rather than
                // retrying.
                ErrorAlert(error = state.error!!, onDismiss = onBackPressed)
            } else {
                LoadingDialog()
            }
        }
    } else {

        // The Scaffold is only built once data is ready, so the top bar with its back button does
        // not appear during loading or error.
        Scaffold(topBar = {
            IberiaTopBar(
                modifier = Modifier,
                model = IberiaTopBarModel(
                    title = UiText.StringResource(resId = R.string.title_apis),
                    navigationIcon = {
                        BackButton(onClick = { onBackPressed() })
                    }
                ), style = CustomTopBarStyle.FlatGray
            )
        }) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .background(ibColorGrey100)
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(
                        start = spacingRegular, top = spacing2XLarge,
                        end = spacingRegular, bottom = 0.dp
                    )
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null flightsList draws no flight sections, but the spacer and info block below
                // are still shown.
                state.flightsList?.forEach { flight ->
                    Flight(aircheckFlight = flight, navigateToUrl = navigateToUrl)
                }
                Spacer(modifier = Modifier.height(spacing2XLarge))
                InfoBlock(text = stringResource(id = R.string.label_mmb_aircheck_informative_message))
            }
        }
    }
}

/**
 * Single fligth. Show the route and all the passengers of the current fligth
 *
 * @param aircheckFlight
 * @param navigateToUrl
 */
@Composable
private fun Flight(aircheckFlight: AircheckFormsViewModel.AircheckFlight, navigateToUrl: (String) -> Unit) {
    // Modifier order matters in the outer Column above: Scaffold padding comes first so the grey
    // background starts below the top bar, and verticalScroll comes last so the side and top
    // padding stay fixed around the scrolling content.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FlightHeader(arrival = aircheckFlight.arrival, departure = aircheckFlight.departure)

        Spacer(modifier = Modifier.height(dimenSmall))

        // A separator follows every passenger, including the last one of the flight.
        aircheckFlight.passengerList.forEach { passenger ->
            Passenger(passenger = passenger, onClick = navigateToUrl)
            LineSeparator()
        }
    }
}

/**
 * Passenger
 *
 * @param passenger passenger name and doc status
 * @param onClick navigate to url
 */
@Composable
private fun Passenger(
    passenger: AircheckFormsViewModel.AircheckCustomPassenger,
    onClick: (String) -> Unit
) {
    // Because clickable is applied after padding, only the area inside the horizontal and vertical
    // padding reacts to taps, while the background covers the full row.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = spacingSemiRegular, vertical = spacingXLarge)
            .fillMaxWidth()
            .clickable {
                // A passenger without a url still gets a clickable row, but a tap does nothing.
                passenger.url?.let { url ->
                    onClick(url)
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(
                start = spacingMedium, top = 0.dp,
                end = 0.dp, bottom = spacingMedium
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_pax_adult),
                contentDescription = null,
            )
            Text(
                text = passenger.name,
                modifier = Modifier.padding(
                    start = spacingSmall, top = 0.dp,
                    end = 0.dp, bottom = 0.dp
                ),
                fontSize = fontSizeM,
                fontFamily = iberiaHeadlineFamily,
            )
        }
        // Picks the status text, optional link label and icon for the passenger's document state.
        // For example, DOCUMENTATION_KO shows the not-ok text with the upload link and the grey KO
        // icon.
        when (passenger.documentState) {
            // A pending request and a sent document both show the same checking state with an
            // upload-new-document link.
            DigitalBoardingModel.AirCheckStatus.PENDING, DigitalBoardingModel.AirCheckStatus.DOC_SENT -> {
                StatusBlock(
                    statusText = stringResource(id = R.string.label_mmb_aircheck_checking_doc),
                    linkText = stringResource(id = R.string.label_mmb_aircheck_upload_new_doc_url),
                    iconId = R.drawable.ic_clock_red
                )
            }

            // Not uploaded documentation gets the alert icon and the plain upload link instead of
            // the upload-new link.
            DigitalBoardingModel.AirCheckStatus.DOCUMENTATION_NOT_UPLOADED -> {
                StatusBlock(
                    statusText = stringResource(id = R.string.label_required_aircheck_documentation),
                    linkText = stringResource(id = R.string.label_mmb_aircheck_upload_doc_url),
                    iconId = R.drawable.ic_alert
                )
            }

            // Verified states pass a null linkText, so StatusBlock draws no link row under them.
            DigitalBoardingModel.AirCheckStatus.DOC_REVIEWED, DigitalBoardingModel.AirCheckStatus.DOCUMENTATION_OK -> {
                StatusBlock(
                    statusText = stringResource(id = R.string.label_aircheck_verified_documentation),
                    linkText = null,
                    iconId = R.drawable.ic_tick_circle_green
                )
            }

            // Rejected documentation shares the grey KO icon with the closed states but offers the
            // plain upload link.
            DigitalBoardingModel.AirCheckStatus.DOCUMENTATION_KO -> {
                StatusBlock(
                    statusText = stringResource(id = R.string.label_mmb_aircheck_doc_notok),
                    linkText = stringResource(id = R.string.label_mmb_aircheck_upload_doc_url),
                    iconId = R.drawable.ic_ko_gray
                )
            }

            // Cancelled and both closed states collapse into one closed message with an
            // upload-new-document link.
            DigitalBoardingModel.AirCheckStatus.REQUEST_CANCELLED, DigitalBoardingModel.AirCheckStatus.CLOSED, DigitalBoardingModel.AirCheckStatus.CLOSED_BY_AGENT -> {
                StatusBlock(
                    statusText = stringResource(id = R.string.label_mmb_aircheck_doc_closed),
                    linkText = stringResource(id = R.string.label_mmb_aircheck_upload_new_doc_url),
                    iconId = R.drawable.ic_ko_gray
                )
            }

            // UNDEFINED draws nothing under the name, leaving only the icon and name row.
            DigitalBoardingModel.AirCheckStatus.UNDEFINED -> {
                // No-op
            }
        }
    }
}

/**
 * Flight header
 *
 * Shows the departure anr arrivl info
 *
 * @param arrival The IATA airport code for the destination
 * @param departure The IATA airport code for the departure
 */
@Composable
private fun FlightHeader(arrival: String, departure: String) {
    // The route is shown as departure, plane icon, arrival. This is the reverse of the parameter
    // order in the signature, so callers must pass named arguments or keep that order in mind.
    Row(
        modifier = Modifier
            .padding(
                top = spacingSemiLarge, start = 0.dp,
                end = 0.dp, bottom = 0.dp
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = departure,
            color = MaterialTheme.colorScheme.primary,
            fontSize = fontSize2XL,
            fontFamily = iberiaHeadlineFamily,
        )
        // The icon overrides the row's Top alignment to sit vertically centred between the two
        // airport codes.
        Image(
            painter = painterResource(id = R.drawable.ic_plane_red),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = spacingMedium, vertical = 0.dp)
                .align(alignment = Alignment.CenterVertically)
        )
        Text(
            text = arrival,
            color = MaterialTheme.colorScheme.primary,
            fontSize = fontSize2XL,
            fontFamily = iberiaHeadlineFamily,
        )
    }
}

/**
 * Status block
 *
 * Shows the document status with optional link url
 *
 * @param statusText The text for current document status
 * @param linkText The text containing the link url (if any)
 * @param iconId The image icon
 */
@Composable
private fun StatusBlock(statusText: String, linkText: String?, @DrawableRes iconId: Int?) {
    // StatusBlock emits two sibling rows with no wrapping container, so they stack inside the
    // caller's Column. SpaceBetween pushes the icon to the far end of the first row, away from the
    // status label.
    Row(
        modifier = Modifier
            .padding(
                start = spacing2XLarge, top = 0.dp,
                end = 0.dp, bottom = 0.dp
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        LabelCaps(text = statusText)
        // A null iconId leaves the first row with only the label; every call in this file passes
        // an icon.
        iconId?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.padding(
                    start = 0.dp, top = 0.dp,
                    end = spacingSemiLarge, bottom = 0.dp
                )
            )
        }
    }
    // The link row is only a label with an arrow and has no click handler of its own; the
    // navigation comes from the clickable passenger Column that contains it.
    linkText?.let {
        Row(
            modifier = Modifier.padding(
                start = spacing2XLarge, top = 0.dp,
                end = 0.dp, bottom = 0.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            LabelBlack(text = it)
            // Only the arrow's height is fixed, to dimenSemiRegular, so its width follows the
            // drawable's aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.height(dimenSemiRegular)

            )
        }
    }
}

/**
 * The preview draws a single flight without the Scaffold, the view model or the loading and error
 * states.
 */
@Preview
@Composable
private fun Preview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The four passengers each carry a different status, so the preview exercises four
        // separate branches of the status mapping.
        val previewFlight = AircheckFormsViewModel.AircheckFlight(
            "MAD", "BCN",
            listOf(AircheckFormsViewModel.AircheckCustomPassenger("Name surname1", DigitalBoardingModel.AirCheckStatus.DOC_REVIEWED),
                AircheckFormsViewModel.AircheckCustomPassenger("Name surname2", DigitalBoardingModel.AirCheckStatus.DOCUMENTATION_NOT_UPLOADED),
                AircheckFormsViewModel.AircheckCustomPassenger("Name surname3", DigitalBoardingModel.AirCheckStatus.PENDING),
                AircheckFormsViewModel.AircheckCustomPassenger("Name surname4", DigitalBoardingModel.AirCheckStatus.DOCUMENTATION_KO),
            ))
        // An empty navigateToUrl callback makes passenger taps do nothing in the preview.
        Flight(previewFlight, {})
        // A literal text is used here instead of the string resource that the real screen shows.
        InfoBlock(text = "Texto de prueba")
    }
}
