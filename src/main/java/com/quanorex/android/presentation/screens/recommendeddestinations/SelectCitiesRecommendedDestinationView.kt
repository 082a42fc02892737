/*
 * Renders the step where the user picks a departure city for a recommended destination, next to
 * the fixed arrival city, an optional resident-discount row, the price and a continue button. The
 * entry composable collects the view model's UI state, wraps the screen in a bottom sheet of
 * discount options, and turns picker and sheet choices into UiEvent messages sent through
 * setEvent. The inner composables hold no state: they receive Param, the city list and callbacks
 * and pass them down to the background, the information panel, the city cards and the amount
 * footer. The panel click and the option selection share one sheet state, and each toggles it
 * inside a coroutine.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.deprecated.forms.picker.AirportFormPicker
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmallCentered
import com.quanorex.android.common.core_ui.theme.fontSize5XL
import com.quanorex.android.common.core_ui.theme.fontSize6XL
import com.quanorex.android.common.core_ui.theme.fontSizeM
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.headlineExtraBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.domain.common.entities.location.City

import kotlinx.coroutines.launch

@Composable
fun SelectCitiesRecommendedDestination(
    model: RecommendedDestinationViewModel = hiltViewModel(),
    onClickBack: () -> Unit,
    onClickContinue: () -> Unit
) {
    // collectAsState recomposes this function on every new uiState emission, so all reads below
    // use the latest snapshot.
    val uiState by model.uiState.collectAsState()
    // collapse and expand are suspend calls, so the click callbacks need this composition-bound
    // scope to run them outside composition.
    val scope = rememberCoroutineScope()
    val state = rememberBottomSheetScaffoldState()

    // The first item is the localized label shown in the resident row and the second is an empty
    // string. The pair serves both as the fallback selection and as the sheet's default value.
    val none = stringResource(R.string.label_none_resident) to ""
    // When the state has no selected discount, the row shows the "none" label instead of staying
    // blank.
    val selectedResidentDiscount = uiState.getSelectedResidentDiscountOption() ?: none

    BottomSheetSelector(
        sheetState = state,
        values = uiState.getResidentDiscountOptions(),
        selectedValue = selectedResidentDiscount,
        defaultValue = none,
        onSelectedOption = { option ->
            scope.launch {
                // The event is sent before the sheet is toggled, so the view model records the
                // choice whether the sheet then collapses or expands.
                model.setEvent(UiEvent.ChangeResidentDiscount(option))
                // isExpanded is read when the coroutine runs, not when the callback was created.
                // An expanded sheet collapses after a pick, and a collapsed one expands.
                if (state.bottomSheetState.isExpanded) {
                    state.bottomSheetState.collapse()
                } else {
                    state.bottomSheetState.expand()
                }
            }
        }
    ) {
        // The resident row appears only when the options list is non-empty. The list getter is
        // called here and again for the sheet's values on each composition.
        SelectCitiesRecommendedDestinationScreen(
            param = uiState.param,
            showPanelResident = uiState.getResidentDiscountOptions().isNotEmpty(),
            cities = uiState.destinationCities,
            onClickBack = onClickBack,
            onChangeCityDeparture = { model.setEvent(UiEvent.ChangeDepartureCity(it)) },
            selectedResidentDiscount = selectedResidentDiscount,
            onClickPanelResident = {
                scope.launch {
                    // This is the same toggle as in onSelectedOption but sends no event, so
                    // opening or closing the sheet from the row never changes the selection.
                    if (state.bottomSheetState.isExpanded) {
                        state.bottomSheetState.collapse()
                    } else {
                        state.bottomSheetState.expand()
                    }
                }
            },
            onClickContinue = onClickContinue
        )
    }

    // The tracking composable gets a fixed screen label and runs on every composition of this
    // function.
    TrackRecommendedDestinationEvent("seleccion od")
}

/**
 * The screen has no state of its own and stacks the background image and the panel in one Box, so
 * the panel draws over the image.
 */
@Composable
internal fun SelectCitiesRecommendedDestinationScreen(
    param: Param,
    showPanelResident: Boolean,
    cities: List<City>,
    onClickBack: () -> Unit,
    onChangeCityDeparture: (City) -> Unit,
    selectedResidentDiscount: Pair<String, String>,
    onClickPanelResident: () -> Unit,
    onClickContinue: () -> Unit
) {
    Box {
        // When param has no arrival image, a default drawable resource fills the background.
        BookingRecommendedDestinationBackground(param.arrivalImage ?: R.drawable.img_xl_default_1)
        PanelWithInformation(
            param = param,
            showPanelResident = showPanelResident,
            cities = cities,
            onClickBack = onClickBack,
            onChangeCityDeparture = onChangeCityDeparture,
            selectedResidentDiscount = selectedResidentDiscount,
            onClickPanelResident = onClickPanelResident,
            onClickContinue = onClickContinue
        )
    }
}

@Composable
private fun PanelWithInformation(
    param: Param,
    showPanelResident: Boolean,
    cities: List<City>,
    onClickBack: () -> Unit,
    onChangeCityDeparture: (City) -> Unit,
    selectedResidentDiscount: Pair<String, String>,
    onClickPanelResident: () -> Unit,
    onClickContinue: () -> Unit
) {
    // Safe-drawing insets pad only the panel. The sibling background is outside this padding and
    // can extend behind the system bars.
    Column(modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing)) {
        // This Box and the one below each take weight 1f, so the column height is split evenly
        // between the title half and the details half.
        Box(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)) {
            Column {
                TopBarBookingRecommendedDestination(onClickBack = onClickBack)

                // The literal {{destination}} placeholder is replaced by the arrival city
                // description, for example "Madrid". A null arrival city replaces it with an empty
                // string.
                val titleText = stringResource(R.string.title_recommendedDestinations_origin_destination)
                    .replace("{{destination}}", param.arrivalCity?.description.orEmpty())

                Text(
                    text = titleText,
                    modifier = Modifier.padding(
                        start = 19.dp, end = 12.dp
                    ),
                    textAlign = TextAlign.Left,
                    style = headlineExtraBig
                )
            }
        }

        Box (modifier =Modifier
            .weight(1f)
            .fillMaxWidth()
            .fillMaxHeight()) {
            // This column and the one below fill the same Box and are layered. This one flows from
            // the top, and the second pins its content to the bottom.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
            ) {
                Text(
                    text = stringResource(R.string.label_recommendedDestinations_origin_dest_description),
                    modifier = Modifier.padding(
                        start = 25.dp, end = 23.dp
                    ),
                    style = labelSmallBoldMid.copy(
                        color = ibColorWhite,
                        fontSize = fontSizeM
                    )
                )
                // A null departure or arrival city gives an empty name and code, so the cards
                // still render.
                PanelCitiesTravelInfo(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 15.dp, end = 15.dp)
                        .fillMaxWidth(),
                    departureCityName = param.departureCity?.description.orEmpty(),
                    departureCityCode = param.departureCity?.code.orEmpty(),
                    arrivalCityName = param.arrivalCity?.description.orEmpty(),
                    arrivalCityCode = param.arrivalCity?.code.orEmpty(),
                    onChangeCityDeparture = onChangeCityDeparture,
                    cities = cities
                )
                if (showPanelResident) {
                    PanelResident(
                        modifier = Modifier.padding(
                            start = 15.dp, top = 8.dp, end = 16.dp, bottom = 11.dp
                        ),
                        title = stringResource(R.string.title_resident).uppercase(),
                        value = selectedResidentDiscount.first,
                        onClick = onClickPanelResident
                    )
                }
            }
            // Arrangement.Bottom keeps the separator and the amount footer at the bottom edge of
            // the lower half, whatever the height of the column above.
            Column (modifier =Modifier
                .fillMaxHeight()
                .fillMaxWidth(), verticalArrangement = Arrangement.Bottom){
                SeparateLine()
                PanelAmountAndContinue(
                    modifier = Modifier,
                    amount = param.price ?: stringResource(R.string.label_tbd),
                    onClickContinue = onClickContinue
                )
            }
        }
    }
}

/**
 * The two city cards sit in one row with equal weight and an 8 dp gap, so each gets half of the
 * remaining width.
 */
@Composable
private fun PanelCitiesTravelInfo(
    modifier: Modifier,
    departureCityName: String,
    departureCityCode: String,
    arrivalCityName: String,
    arrivalCityCode: String,
    onChangeCityDeparture: (City) -> Unit,
    cities: List<City>
) {
    Row(modifier = modifier) {
        PanelCityInfo(
            modifier = Modifier.weight(1f),
            cityName = departureCityName,
            cityCode = departureCityCode,
            cities = cities,
            onCityChange = onChangeCityDeparture
        )
        Spacer(Modifier.width(8.dp))
        // origin = false takes the card outside the picker and leaves onCityChange as its no-op
        // default, so the arrival city cannot be changed here.
        PanelCityInfo(
            modifier = Modifier.weight(1f),
            origin = false,
            cityName = arrivalCityName,
            cityCode = arrivalCityCode,
            cities = cities
        )
    }
}

/**
 * origin chooses between the picker-wrapped "from" card and the plain "to" card. It is also passed
 * on as clickable, which only changes the card's elevation.
 */
@Composable
private fun PanelCityInfo(
    modifier: Modifier,
    origin: Boolean = true,
    cityName: String,
    cityCode: String,
    cities: List<City>,
    onCityChange: (City) -> Unit = {}
) {
    Column(modifier = modifier) {
        if (origin) {
            // The picker receives the full city list and forwards the chosen City to onCityChange,
            // which leads to the ChangeDepartureCity event in the entry composable.
            AirportFormPicker(" ", cities, onCityChange) {
                CityInfo(
                    label = stringResource(id = R.string.hint_travel_from),
                    cityCode = cityCode,
                    cityName = cityName,
                    clickable = origin
                )
            }
        } else {
           CityInfo(
                label = stringResource(id = R.string.hint_travel_to),
                cityCode = cityCode,
                cityName = cityName,
                clickable = origin
            )
        }
    }
}

@Composable
private fun CityInfo(label: String, cityCode: String, cityName: String, clickable: Boolean = false) {
    // The clickable departure card gets 10 dp elevation and the arrival card gets none, and this
    // is the only visual difference between them.
    Card(modifier = Modifier
        .fillMaxWidth()
        .background(ibColorWhite),
        elevation = if (clickable) 10.dp else 0.dp) {
        Column(modifier = Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = label,
                modifier = Modifier.padding(
                    start = 56.dp, end = 56.dp, top = 36.dp
                ),
                style = labelSmallBoldMid.copy(color = ibColorGrey500)
            )
            // The code uses the 6XL font size with a 5XL line height, a line height smaller than
            // the glyph size.
            Text(
                text = cityCode,
                modifier = Modifier.padding(
                    start = 40.dp, end = 40.dp
                ),
                style = headlineBig.copy(fontSize = fontSize6XL, lineHeight = fontSize5XL),
            )
            Text(
                text = cityName,
                modifier = Modifier.padding(
                    start = 24.dp, end = 24.dp, bottom = 45.dp
                ),
                style = bodySmallCentered
            )
        }
    }
}

/**
 * The theme wrapper has empty content, so this preview renders nothing from this screen.
 */
@Preview
@Composable
fun BookingRecommendedDestinationPreview() {
    IberiaTheme {
    }
}
