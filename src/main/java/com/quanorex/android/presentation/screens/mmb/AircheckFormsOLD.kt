/*
 * Renders a screen that lists flights and, under each flight, its passengers with the state of
 * their document check, followed by a fixed informative message. The top-level composable starts
 * the view model and then walks its flight list. Each flight draws a departure-to-arrival header
 * and one passenger entry per passenger. Passenger turns the document state into a StatusBlock
 * holding a status label, an optional link label and an icon. Data only flows from the view model
 * into the UI; the only outputs are the back callback and the URL callback, which fires when a
 * passenger entry is tapped.
 */
package com.quanorex.android.presentation.screens.mmb

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.InfoBlock
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.deprecated.forms.labels.LabelBlack
import com.quanorex.android.common.core_ui.components.deprecated.forms.labels.LabelCaps
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.fontSize2XL
import com.quanorex.android.common.core_ui.theme.fontSizeM
import com.quanorex.android.common.core_ui.theme.iberiaHeadlineFamily
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.security.DigitalBoardingModel

@Composable
fun AircheckFormsOLD(viewModel: AircheckFormsViewModelOLD = viewModel(), onBackPressed: () -> Unit, navigateToUrl: (String) -> Unit) {

    // This sits directly in the composable body, so it runs on the first composition and again on
    // every recomposition. It has to run before flightsList is read below.
    viewModel.init()

    IberiaTheme {
        Scaffold(
            topBar = {
                IberiaTopBar(
                    model = IberiaTopBarModel(
                        title = UiText.StringResource(resId = R.string.title_apis),
                        navigationIcon = {
                            BackButton(onClick = { onBackPressed() })
                        }
                    ),
                    style = CustomTopBarStyle.FlatGray)
            },
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .background(ibColorGrey100)
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(
                            start = spacingRegular,
                            top = spacing2XLarge,
                            end = spacingRegular
                        )
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // flightsList must be non-null by this point. The !! throws a
                    // NullPointerException when it is null. An empty list draws no flights,
                    // leaving only the spacer and the info block.
                    for (flightItem in viewModel.flightsList!!) {
                        Flight(flightItem, navigateToUrl)
                    }

                    // Keeps the informative message apart from the last passenger separator.
                    Spacer(modifier = Modifier.height(spacing2XLarge))

                    InfoBlock(text = stringResource(id = R.string.label_mmb_aircheck_informative_message))
                }
            }
        )
    }
}

/**
 * Draws one flight as a header followed by its passengers, and passes navigateToUrl through so
 * each passenger entry can open its own link.
 */
@Composable
private fun Flight(flightItem : AircheckFlight, navigateToUrl: (String) -> Unit  ) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The arguments are positional and match FlightHeader's (arrival, departure) parameter
        // order. The header itself places departure on the left.
        FlightHeader( flightItem.arrival, flightItem.departure )

        Spacer(modifier = Modifier.height(dimenSmall))


        // A separator follows every passenger, the last one included. An empty passengerList draws
        // only the header and the small spacer.
        for (passengerItem in flightItem.passengerList) {
            Passenger(passengerItem, navigateToUrl )
            LineSeparator()
        }
    }
}

/**
 * Draws "departure, plane icon, arrival" in one row. The texts are top-aligned, while the icon
 * overrides this and centres itself vertically.
 */
@Composable
private fun FlightHeader(arrival : String, departure : String) {

    Row(
        modifier = Modifier
            .padding(top = spacingSemiLarge)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = departure,
            color = MaterialTheme.colorScheme.primary,
            fontSize = fontSize2XL,
            fontFamily = iberiaHeadlineFamily
        )

        // A null contentDescription marks the plane as decorative for accessibility. The
        // horizontal padding spaces it equally from both airport texts.
        Image(
           painter = painterResource(id = R.drawable.ic_plane_red),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = spacingMedium)
                .align(Alignment.CenterVertically)
        )

        Text(
            text = arrival,
            color = MaterialTheme.colorScheme.primary,
            fontSize = fontSize2XL,
            fontFamily = iberiaHeadlineFamily
        )
    }
}

/**
 * Draws one passenger: an icon and name row, then the status rows chosen from documentState. The
 * whole entry is the tap target for the passenger's url.
 */
@Composable
private fun Passenger(passenger : AircheckCustomPassenger, navigateToUrl: (String) -> Unit  ) {

    // Modifier order matters here. The background comes before the padding, so the padded area is
    // filled too. The clickable comes after the padding, so only the area inside the padding
    // reacts to taps. When url is null, a tap does nothing.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = spacingSemiRegular, vertical = spacingXLarge)
            .fillMaxWidth()
            .clickable { passenger.url?.let { navigateToUrl(it) } },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(start = spacingMedium, bottom = spacingMedium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_pax_adult),
                contentDescription = null
            )

            Text(
                text = passenger.name,
                modifier = Modifier
                    .padding(start = spacingSmall),
                fontSize = fontSizeM,
                fontFamily = iberiaHeadlineFamily
            )
        }


        // Each branch picks a status text, an optional link text and an icon. Statuses that share
        // a branch look identical to the user.
        when (passenger.documentState) {
            // A document that is pending or has been sent shows a clock icon, with a link label
            // for uploading a new document.
            DigitalBoardingModel.AirCheckStatus.PENDING, DigitalBoardingModel.AirCheckStatus.DOC_SENT -> {
                StatusBlock(stringResource(id = R.string.label_mmb_aircheck_checking_doc),
                    stringResource(id = R.string.label_mmb_aircheck_upload_new_doc_url),
                    R.drawable.ic_clock_red)
            }
            // Documentation that has not been uploaded shows an alert icon and the plain upload
            // link label. Named arguments are used here, but the content matches the positional
            // calls.
            DigitalBoardingModel.AirCheckStatus.DOCUMENTATION_NOT_UPLOADED -> {

                StatusBlock(statusText = stringResource(id = R.string.label_required_aircheck_documentation),
                    linkText = stringResource(id = R.string.label_mmb_aircheck_upload_doc_url),
                    iconId = R.drawable.ic_alert)
            }

            // Reviewed or OK documentation passes a null link, so StatusBlock draws no link row
            // and shows only the label and the green tick.
            DigitalBoardingModel.AirCheckStatus.DOC_REVIEWED, DigitalBoardingModel.AirCheckStatus.DOCUMENTATION_OK -> {

                StatusBlock(stringResource(id = R.string.label_aircheck_verified_documentation),
                    null,
                    R.drawable.ic_tick_circle_green)
            }

            // Rejected documentation shares the grey icon with the closed states, but it uses the
            // plain upload link rather than the "new document" one.
            DigitalBoardingModel.AirCheckStatus.DOCUMENTATION_KO -> {

                StatusBlock(stringResource(id = R.string.label_mmb_aircheck_doc_notok),
                    stringResource(id = R.string.label_mmb_aircheck_upload_doc_url),
                    R.drawable.ic_ko_gray)
            }

            // Cancelled and closed requests, including those closed by an agent, share one message
            // and offer the "upload new document" link.
            DigitalBoardingModel.AirCheckStatus.REQUEST_CANCELLED, DigitalBoardingModel.AirCheckStatus.CLOSED, DigitalBoardingModel.AirCheckStatus.CLOSED_BY_AGENT -> {

                StatusBlock(stringResource(id = R.string.label_mmb_aircheck_doc_closed),
                    stringResource(id = R.string.label_mmb_aircheck_upload_new_doc_url),
                    R.drawable.ic_ko_gray)
            }

            // UNDEFINED draws nothing under the name row, so the passenger entry shows only the
            // icon and the name.
            DigitalBoardingModel.AirCheckStatus.UNDEFINED -> {}
        }




    }

}

/**
 * Emits up to two rows directly into the caller's Column without a wrapper, so they stack under
 * the name row. The link label is not clickable by itself; taps are handled by Passenger's
 * clickable column.
 */
@Composable
private fun StatusBlock(statusText : String, linkText: String?, iconId : Int?) {


    // SpaceBetween pushes the icon to the far end of the row, away from the label. With no icon,
    // the label stays at the start.
    Row(
        modifier = Modifier
            .padding(start = spacing2XLarge)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        LabelCaps(statusText)

        // When iconId is null, no image is drawn. Every call in Passenger passes a drawable,
        // though.
        iconId?.let {
            Image(
                painter = painterResource(id = iconId),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = spacingSemiLarge)
            )
        }

    }

    // The second row exists only when a link text is given, which is why the verified branch
    // passes null.
    linkText?.let {
        Row(
            modifier = Modifier
                .padding(start = spacing2XLarge),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LabelBlack(text =linkText )

            // The arrow is held to dimenSemiRegular in height so it lines up with the link label
            // in the centre-aligned row.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .height(dimenSemiRegular)
            )
        }
    }


}
