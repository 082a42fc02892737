/*
 * Renders the passenger-count step of a recommended-destination booking flow, where the user sets
 * adult, child and infant counts, may pick a large-family discount from a bottom sheet, and
 * continues to an availability search. The stateful entry point collects the view model's uiState,
 * turns every tap into a UiEvent sent through setEvent, and collects model.event to learn when to
 * navigate to results. Passenger counts, discount options, partners, loading and error flags all
 * live in the view model. The only local state is whether the partner picker is open. The
 * stateless screen below stacks a background image, an information panel and, when requested, the
 * partner picker.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.loading.LoadingDialog
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.fontSize3XL
import com.quanorex.android.common.core_ui.theme.fontSizeL
import com.quanorex.android.common.core_ui.theme.fontSizeM
import com.quanorex.android.common.core_ui.theme.graySemiLight
import com.quanorex.android.common.core_ui.theme.headlineExtraBig
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.bodySmallCentered
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.screens.member.PartnerSelectionDialog
import com.quanorex.android.presentation.screens.member.model.PartnerUiModel

import java.util.Locale

import kotlinx.coroutines.launch

/**
 * Connects the view model to the stateless screen. The bottom sheet wraps all content so the
 * large-family panel can expand it. Results navigation happens only through events collected from
 * the view model, never directly from a click.
 */
@Composable
fun SelectPassengersRecommendedDestination(
    model: RecommendedDestinationViewModel = hiltViewModel(),
    onClickBack: () -> Unit,
    onShowResults: () -> Unit
) {
    // Every new uiState recomposes this function. Lambdas read state.value when a tap happens, so
    // onClickContinue checks the partner list as it is at that moment, not as it was when the
    // lambda was built.
    val state = model.uiState.collectAsState()
    // Click callbacks are not composable or suspend contexts, so the sheet helpers, which are
    // launched as coroutines, run in this composition-bound scope.
    val rememberCoroutineScope = rememberCoroutineScope()
    // One sheet state is shared by the selector that draws the sheet and by both helpers that are
    // handed it.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()

    // A "none" entry with an empty second element is the fallback when the view model reports no
    // selection. The panel therefore always has a label, and the selector knows which entry means
    // no discount.
    val defaultDiscount = Pair(stringResource(id = R.string.label_none_large_family), "")
    val selectedDiscount = state.value.getSelectedLargeFamilyDiscountOption() ?: defaultDiscount
    // Kept in composition rather than in the view model. Picking a partner or dismissing the
    // picker sets it back to false.
    var showPartnerSelection by remember { mutableStateOf(false) }

    // Choosing an option launches selectPassengersLargeFamilyDiscountChange with the model, the
    // chosen pair and the sheet state.
    BottomSheetSelector(
        sheetState = bottomSheetScaffoldState,
        values = state.value.getLargeFamilyDiscountOptions(),
        selectedValue = selectedDiscount,
        defaultValue = defaultDiscount,
        onSelectedOption = { rememberCoroutineScope.launch { selectPassengersLargeFamilyDiscountChange(model, it, bottomSheetScaffoldState) } }
    ) {
        // Keyed on the event object, so collection starts once and restarts only if model.event
        // returns a different instance. The onShowResults captured at launch is the one used.
        LaunchedEffect(key1 = model.event) {
            selectPassengersCollectEvents(model, onShowResults)
        }

        // Loading wins over error. If both flags are set only the loading dialog is shown, and the
        // alert appears once loading clears.
        if (state.value.loading) {
            LoadingDialog()
        } else if (state.value.error) {
            // A null errorMessage falls back to the generic error text. Dismissing the alert sends
            // AcceptError rather than changing any state here.
            CustomAlert(message = state.value.errorMessage
                ?: stringResource(R.string.alert_message_generic_error), onDismiss = {
                model.setEvent(UiEvent.AcceptError)
            })
        }

        // The large-family panel is shown only when the view model offers at least one discount
        // option. With an empty list the panel and its sheet trigger are hidden.
        SelectPassengerRecommendedDestinationScreen(
            param = state.value.param,
            showPanelResident = state.value.getLargeFamilyDiscountOptions().isNotEmpty(),
            partnerList = state.value.partnerList,
            onClickBack = onClickBack,
            selectedResidentDiscount = selectedDiscount,
            onAddAdultPassenger = { model.setEvent(UiEvent.AddAdultPassenger) },
            onDeleteAdultPassenger = { model.setEvent(UiEvent.RemoveAdultPassenger) },
            onAddChildPassenger = { model.setEvent(UiEvent.AddChildPassenger) },
            onDeleteChildPassenger = { model.setEvent(UiEvent.RemoveChildPassenger) },
            onAddInfantPassenger = { model.setEvent(UiEvent.AddInfantPassenger) },
            onDeleteInfantPassenger = { model.setEvent(UiEvent.RemoveInfantPassenger) },
            onClickPanelLargeFamily = { rememberCoroutineScope.launch { selectPassengersExpandSheet(bottomSheetScaffoldState) } },
            showPartners = showPartnerSelection,
            onPartnerSelected = { partner ->
                showPartnerSelection = false
                if (partner != null) {
                    // Only the partner's identifier travels to the view model, which handles the
                    // discount change from there.
                    model.setEvent(UiEvent.ChangePartnerDiscount(partner.identifier))
                } else {
                    // A null partner comes back from the picker without a choice, and the search
                    // still starts. Closing the picker therefore never leaves the user stuck on
                    // this step.
                    model.setEvent(UiEvent.FindAvailability)
                }
            },
            onClickContinue = {
                // With more than one partner the user picks one before searching
                if (state.value.partnerList.size > 1) {
                    // For example, a list of two partners opens the picker, while a list of one or
                    // zero sends FindAvailability at once.
                    showPartnerSelection = true
                } else {
                    model.setEvent(UiEvent.FindAvailability)
                }
            },
        )
    }

    // Placed outside the selector, so it is composed alongside the sheet rather than inside its
    // content.
    TrackRecommendedDestinationEvent(screenName = "seleccion pasajeros")
}

/**
 * Holds no state and only draws what it is given. Children of the Box are drawn in order, so the
 * partner picker, added last, sits above the panel and the background.
 */
@Composable
internal fun SelectPassengerRecommendedDestinationScreen(
    param: Param,
    showPanelResident: Boolean,
    partnerList: List<PartnerUiModel>,
    onClickBack: () -> Unit,
    selectedResidentDiscount: Pair<String, String>,
    showPartners: Boolean,
    onAddAdultPassenger: () -> Unit,
    onDeleteAdultPassenger: () -> Unit,
    onAddChildPassenger: () -> Unit,
    onDeleteChildPassenger: () -> Unit,
    onAddInfantPassenger: () -> Unit,
    onDeleteInfantPassenger: () -> Unit,
    onClickPanelLargeFamily: () -> Unit,
    onPartnerSelected: (PartnerUiModel?) -> Unit,
    onClickContinue: () -> Unit,
) {
    Box {
        // With no arrival image the default drawable is used, so the background is never empty.
        BookingRecommendedDestinationBackground(param.arrivalImage ?: R.drawable.img_xl_default_1)

        PanelWithInformation(
            param,
            showPanelResident,
            selectedResidentDiscount,
            onClickBack,
            onAddAdultPassenger,
            onDeleteAdultPassenger,
            onAddChildPassenger,
            onDeleteChildPassenger,
            onAddInfantPassenger,
            onDeleteInfantPassenger,
            onClickPanelLargeFamily,
            onClickContinue
        )

        if (showPartners) {
            // The picker is aligned to the bottom centre, wraps its own height and spans the full
            // width, so it overlays the lower part of the panel, including the continue area.
            Column(
                verticalArrangement = Arrangement.Bottom,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .wrapContentHeight()
                    .fillMaxWidth()
            ) {
                PartnerSelectionDialog(partnerList, onPartnerSelected)
            }
        }
    }
}

/**
 * Lays out three vertical sections. The bottom column takes its natural height, and the top and
 * middle boxes each have weight 1f, so they split the remaining height equally.
 */
@Composable
private fun PanelWithInformation(
    param: Param,
    showPanelResident: Boolean,
    selectedResidentDiscount: Pair<String, String>,
    onClickBack: () -> Unit,
    onAddAdultPassenger: () -> Unit,
    onDeleteAdultPassenger: () -> Unit,
    onAddChildPassenger: () -> Unit,
    onDeleteChildPassenger: () -> Unit,
    onAddInfantPassenger: () -> Unit,
    onDeleteInfantPassenger: () -> Unit,
    onClickPanelLargeFamily: () -> Unit,
    onClickContinue: () -> Unit,
) {
    // Safe-drawing insets keep the top bar and the continue button clear of the status bar,
    // navigation bar and display cutouts.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.safeDrawing)
    ) {
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // The title replaces the literal "{{destination}}" token with the arrival city's
            // description. When the city is null the token becomes an empty string instead of
            // staying visible.
            Column {
                TopBarBookingRecommendedDestination(onClickBack)
                // Title
                Text(
                    text = stringResource(id = R.string.title_recommendedDestinations_passengers)
                        .replace("{{destination}}", param.arrivalCity?.description ?: ""),
                    modifier = Modifier.padding(
                        start = 19.dp,
                        end = 12.dp
                    ),
                    style = headlineExtraBig,
                    textAlign = TextAlign.Left
                )
            }
        }

        Box(modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            .fillMaxHeight()) {
            // Fills the weighted half, so the fractional height of the passenger cards is measured
            // against this space.
            Column(modifier = Modifier.fillMaxHeight().fillMaxWidth()) {
                // Description
                Text(
                    text = stringResource(id = R.string.label_recommendedDestinations_passengers_description),
                    modifier = Modifier.padding(start = 25.dp, end = 23.dp),
                    style = labelSmallBoldMid.copy(
                        color = ibColorWhite, fontSize = fontSizeM
                    ),
                )

                // Info list passengers
                PanelPassengerListInfo(
                    Modifier
                        .padding(start = 16.dp, top = 15.dp, end = 15.dp)
                        .fillMaxWidth(),
                    param,
                    onAddAdultPassenger,
                    onDeleteAdultPassenger,
                    onAddChildPassenger,
                    onDeleteChildPassenger,
                    onAddInfantPassenger,
                    onDeleteInfantPassenger
                )

                // Panel residente con large family
                if (showPanelResident) {
                    // Upper-casing with Locale.ROOT keeps the label the same on every device
                    // locale; a Turkish locale, for example, would otherwise change how "i" is
                    // upper-cased. Only the display text of the selected pair is shown.
                    PanelResident(
                        Modifier.padding(start = 15.dp, top = 8.dp, end = 16.dp, bottom = 11.dp),
                        stringResource(R.string.label_family_large).uppercase(Locale.ROOT),
                        selectedResidentDiscount.first
                    ) {
                        // The whole panel acts as the trigger that expands the discount sheet.
                        onClickPanelLargeFamily()
                    }
                }
            }
        }

        // Unweighted, so a Column measures it before the weighted boxes. It shows the price, or
        // the "to be determined" label when the price is null, next to the continue action.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom
        ) {
            // Separate line
            SeparateLine()

            // Panel amount and continue
            PanelAmountAndContinue(
                amount = param.price ?: stringResource(R.string.label_tbd),
                onClickContinue = onClickContinue
            )
        }
    }
}

/**
 * Three cards share one modifier. Each weight 1f gives every card an equal third of the row width
 * left after the two 16dp spacers.
 */
@Composable
private fun PanelPassengerListInfo(
    modifier: Modifier,
    param: Param,
    onAddAdultPassenger: () -> Unit,
    onDeleteAdultPassenger: () -> Unit,
    onAddChildPassenger: () -> Unit,
    onDeleteChildPassenger: () -> Unit,
    onAddInfantPassenger: () -> Unit,
    onDeleteInfantPassenger: () -> Unit,
) {
    Row(modifier = modifier) {
        // Half the height the row allows. Background comes after sizing, so the white fill covers
        // exactly the sized card.
        val passengerModifier = Modifier
            .fillMaxHeight(0.5f)
            .weight(1f)
            .background(
                color = ibColorWhite,
            )

        // Card Adultos
        PanelPassengerInfo(
            passengerModifier,
            R.drawable.ic_pax_adult,
            stringResource(R.string.label_passenger_adult),
            stringResource(R.string.label_passenger_adult_age_info),
            param.adultCount,
            onAddAdultPassenger,
            onDeleteAdultPassenger
        )
        // Same gap as the later spacer, which keeps the three weighted cards equal in width.
        Spacer(Modifier.width(16.dp))

        // Card Niños
        PanelPassengerInfo(
            passengerModifier,
            R.drawable.ic_pax_children,
            stringResource(R.string.label_passenger_child_plural),
            stringResource(R.string.label_passenger_child_age_info),
            param.childCount,
            onAddChildPassenger,
            onDeleteChildPassenger
        )
        Spacer(Modifier.width(16.dp))

        // Card Infantes
        PanelPassengerInfo(
            passengerModifier,
            R.drawable.ic_pax_baby,
            stringResource(R.string.label_passenger_infant_plural),
            stringResource(R.string.label_passenger_infant_age_info),
            param.infantCount,
            onAddInfantPassenger,
            onDeleteInfantPassenger
        )
    }
}

/**
 * Shows the count exactly as received and only forwards plus and minus taps. No bounds on the
 * count are applied here; any limits come from how the view model handles the events.
 */
@Composable
private fun PanelPassengerInfo(
    modifier: Modifier,
    @DrawableRes imageId: Int,
    title: String,
    description: String,
    count: Int,
    onAddPassenger: () -> Unit,
    onDeletePassenger: () -> Unit,
) {
    Surface(
        modifier = modifier
    ) {
        Box {
            // The top-centred column and the bottom-centred controls share one Box. The controls'
            // 50dp top padding keeps them from overlapping the icon and texts when the card is
            // short.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(start = 8.dp, top = 26.dp, end = 8.dp, bottom = 26.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = imageId),
                    contentDescription = null,
                )
                Text(
                    text = title,
                    style = headlineMedium.copy(
                        lineHeight = fontSizeL
                    )
                )
                Text(
                    text = description,
                    style = bodySmallCentered
                )
            }
            Row(
                modifier = Modifier
                    .padding(top = 50.dp, bottom = 15.dp)
                    .align(Alignment.BottomCenter),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Modifier order matters here: clickable comes right after sizing, so the whole
                // 24dp square is tappable. The circular border is drawn on that square, and the
                // icon is drawn unscaled inside an 8dp inset.
                Image(
                    painter = painterResource(id = R.drawable.ic_minus_button),
                    contentDescription = null,
                    modifier = Modifier
                        .height(24.dp)
                        .width(24.dp)
                        .clickable {
                            onDeletePassenger()
                        }
                        .border(BorderStroke(1.dp, graySemiLight), CircleShape)
                        .padding(8.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.None,
                )
                // The horizontal padding separates the number from both buttons. A larger line
                // height keeps the row height steady as the number changes.
                Text(
                    text = count.toString(),
                    modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                    style = headlineMedium.copy(
                        lineHeight = fontSize3XL
                    )
                )
                // Same order as the minus button, but this one keeps Image's default content
                // scale, so the icon is scaled to fit inside the padded area instead of being
                // drawn at its own size.
                Image(
                    painter = painterResource(id = R.drawable.ic_plus_red),
                    contentDescription = null,
                    modifier = Modifier
                        .height(24.dp)
                        .width(24.dp)
                        .clickable {
                            onAddPassenger()
                        }
                        .border(BorderStroke(1.dp, graySemiLight), CircleShape)
                        .padding(8.dp)
                        .clip(CircleShape),
                )
            }
        }
    }
}


/**
 * Shows a Pixel XL frame with system bars and a background, with the light theme applied.
 */
@Preview(
    showBackground = true,
    device = Devices.PIXEL_XL,
    showSystemUi = true
)
@Composable
fun SelectPassengerRecommendedDestinationPreview() {
    IberiaTheme(darkTheme = false) {
    }
}
