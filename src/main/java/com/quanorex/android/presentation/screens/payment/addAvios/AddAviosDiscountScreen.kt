/*
 * Lets the user pick an Avios amount from a list of discount options and apply it to the current
 * payment. AddAviosDiscountScreen copies the payment data from PaymentRootViewModel into
 * AddAviosDiscountViewModel and shows the balance. Its AviosSlider maps a 0..1 slider position
 * onto an index in the option list and reports the chosen avios amount upward. The choice stays in
 * remembered local state until the apply button calls addAvios. When the view model's finished
 * flag turns true, the screen clears it, navigates back and passes the choice to the root view
 * model through setAviosState.
 */
package com.quanorex.android.presentation.screens.payment.addAvios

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
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.Card
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.IntUtils
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.flight.FlightHeader
import com.quanorex.android.common.core_ui.components.flight.FlightHeaderUiModel
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.line.VerticalLineSeparator
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.graySemiLight
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.presentation.screens.payment.PaymentRootViewModel
import kotlin.math.roundToInt

@Composable
fun AddAviosDiscountScreen(
    rootViewModel: PaymentRootViewModel,
    viewModel: AddAviosDiscountViewModel = hiltViewModel(),
    onFlightHeaderClick: () -> Unit,
    navController: NavController
) {
    // Called from the composable body, so it runs on every recomposition, not once. A missing
    // payment id is passed as an empty string and missing possibilities as an empty list, while
    // the currency is passed through even when null.
    viewModel.setup(
        rootViewModel.flowId,
        rootViewModel.availablePaymentMethods.value?.paymentId
            ?: "",
        rootViewModel.availablePaymentMethods.value?.aviosDiscount?.possibilities
            ?: emptyList(),
        rootViewModel.availablePaymentMethods.value?.currency,
        rootViewModel.totalAvios,
        rootViewModel.uiState.value.departure,
        rootViewModel.uiState.value.arrival
    )
    val uiState = viewModel.uiState
    // Starts at the first option's avios, or 0 when there are no options, which matches the
    // slider's initial selection of list.first(). The remember has no key, so a later change to
    // aviosOptions does not reset it.
    var selectedOptionAvios by remember {
        mutableStateOf(
            uiState.value.aviosOptions.firstOrNull()?.avios ?: 0
        )
    }
    // The Scaffold hands its inner padding to the content lambda as it, and the outer Column
    // applies it so content clears the top bar and the safe-drawing insets.
    Scaffold(
        topBar = {
            IberiaTopBar(
                modifier = Modifier,
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_use_your_avios),
                    navigationIcon = {
                        BackButton {
                            // Going back here leaves the root view model's Avios state untouched;
                            // only the finished path below calls setAviosState.
                            navController.navigateUp()
                        }
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        contentColor = ibColorGrey200,
        contentWindowInsets = WindowInsets.safeDrawing
    ) {
        // The flag is cleared before navigating, so a recomposition that reads it again does not
        // navigate up a second time or repeat setAviosState.
        if (viewModel.finished.value) {
            viewModel.finished.value = false
            navController.navigateUp()
            // Passes the slider's current avios choice together with the view model's fullAvios
            // value, read at the moment finished is seen.
            rootViewModel.setAviosState(selectedOptionAvios, viewModel.fullAvios.value)
        }
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .background(ibColorGrey100)
                .padding(it),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Built from the view model's departure and arrival, which setup received from the
            // root view model's uiState; clicks are forwarded unchanged to onFlightHeaderClick.
            FlightHeader(
                model = FlightHeaderUiModel(
                    uiState.value.departure,
                    uiState.value.arrival,
                    false
                ),
                onClick = {
                    onFlightHeaderClick()
                }
            )
            NewAviosScreen(viewModel = viewModel)
            Spacer(modifier = Modifier.height(20.dp))
            // AviosSlider needs at least one option, because its initial selection is
            // list.first().
            val list = viewModel.uiState.value.aviosOptions
            AviosSlider(list = list, onValueChange = { optionSelected ->
                selectedOptionAvios = optionSelected
            })
            // The inner Column fills the height left under the slider and arranges its content at
            // the bottom, so the apply button sits at the foot of the screen.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(color = ibColorGrey100),
                verticalArrangement = Arrangement.Bottom
            ) {
                ColoredButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacingRegular),
                    text = stringResource(R.string.label_apply_discounts)
                ) {
                    // Only starts the request; completion is observed through viewModel.finished
                    // on a later recomposition.
                    viewModel.addAvios(selectedOptionAvios)
                }
            }
        }
    }
    // Placed after the Scaffold, so the loading dialog is drawn on top of the whole screen.
    if (viewModel.isLoading.value)
        LoadingDialogScreen()
}

/**
 * Shows a single avios total in a flat card: the icon, the uppercased accumulated label, then the
 * number formatted by IntUtils followed by the localized avios label.
 */
@Composable
fun AviosCard(avios: Int) {
    Card(
        elevation = 1.dp,
        shape = RectangleShape,
        modifier = Modifier
            .background(color = ibColorWhite)
            .padding(spacingRegular)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacingRegular),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_avios),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(bottom = spacingSmall)
            )
            Text(
                text = stringResource(R.string.label_accumulated_avios).uppercase(),
                style = labelLarge
            )
            Text(
                text = "${IntUtils.toFormattedInt(avios)} ${
                    stringResource(R.string.label_avios)
                }",
                style = headlineMedium,
            )
        }
    }
}

/**
 * Renders AviosCard in the app theme with a fixed amount of 100.
 */
@Preview
@Composable
private fun AviosCardPreview() {
    IberiaTheme {
        AviosCard(avios = 100)
    }
}

/**
 * Static summary above the slider. The only live value is uiState.totalAvios, and the rest is
 * icons, separators and fixed strings.
 */
@Composable
private fun NewAviosScreen(viewModel: AddAviosDiscountViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorGrey100)
            .padding(spacingRegular),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "${stringResource(R.string.label_current_balance)}:".uppercase(),
            style = bodySmall
        )
        Text(
            text = IntUtils.toFormattedInt(viewModel.uiState.value.totalAvios),
            modifier = Modifier.padding(
                top = spacingMedium
            ),
            style = headlineBig
        )
        Text(
            text = stringResource(R.string.label_accumulated_avios),
            style = headlineMedium
        )
        DashLineSeparator(
            modifier = Modifier.padding(
                top = spacingRegular, bottom = spacingRegular
            ),
            color = graySemiLight
        )
        Image(
            painter = painterResource(id = R.drawable.ic_avios),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .padding(bottom = spacingSmall)
        )
        Text(
            text = stringResource(R.string.label_avios_discount).uppercase(),
            style = labelLarge,
        )
        Text(
            modifier = Modifier.padding(
                top = spacingRegular
            ),
            text = stringResource(R.string.label_cashAndAvios_description),
            textAlign = TextAlign.Center,
            style = bodySmall
        )
    }
}

/**
 * Keeps two remembered values, the thumb position in 0..1 and the selected option, and treats
 * option i as sitting at position i * step. A drag only moves the thumb; the selection is resolved
 * when the drag ends, while the plus and minus icons move one step and resolve it at once. Each
 * resolution calls onValueChange with the chosen option's avios.
 */
@Composable
internal fun AviosSlider(list: List<AviosOption>, onValueChange: (Int) -> Unit) {

    // Not keyed on list, so if the list changes after the first composition this keeps the earlier
    // option until the user moves the slider.
    val selectedOption = remember {
        mutableStateOf(list.first())
    }

    // Slider step between two consecutive options on the 0..1 range
    val step: Double = if (list.size > 1) 1.0 / (list.size - 1) else 1.0

    // With several options the thumb starts at 0, matching list.first(). With a single option it
    // starts at 1 and stays there, because both the drag and the buttons are blocked when the list
    // size is 1.
    val sliderPosition = remember {
        mutableStateOf(
            if (list.size > 1) 0f else 1f
        )
    }

    Column(
        modifier = Modifier
            .background(color = ibColorWhite)
            .padding(spacingRegular),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .height(60.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Shows the avios of the currently selected option, formatted by IntUtils.
            Column(modifier = Modifier.weight(1f).padding(start = spacingRegular)) {
                Text(
                    text = stringResource(R.string.label_avios).uppercase(), style = bodySmall
                )
                Text(
                    text = IntUtils.toFormattedInt(selectedOption.value.avios),
                    textAlign = TextAlign.Center,
                    style = headlineMedium
                )
            }
            VerticalLineSeparator()
            // The two start paddings add up, giving extra offset from the vertical separator
            // compared with the left column.
            Column(modifier = Modifier.weight(1f).padding(start = spacingRegular).padding(start = spacingMedium)) {
                Text(
                    text = stringResource(R.string.label_discount).uppercase(),
                    style = bodySmall
                )
                // The selected option's price is shown after a minus sign as the discount amount.
                Text(
                    text = "- ${selectedOption.value.price}",
                    textAlign = TextAlign.Center,
                    style = headlineMedium
                )
            }
        }
        LineSeparator(
            color = ibColorGrey200
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(
                    horizontal = spacing2XLarge,
                    vertical = spacingMedium
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The end labels show the first and last options' avios, falling back to 0 when the
            // list is empty.
            Text(
                text = "${IntUtils.toFormattedInt(list.firstOrNull()?.avios ?: 0)} ${
                    stringResource(
                        id = R.string.label_avios
                    )
                }",
                style = bodySmall
            )

            Text(
                text = "${IntUtils.toFormattedInt(list.lastOrNull()?.avios ?: 0)} ${
                    stringResource(
                        id = R.string.label_avios
                    )
                }",
                textAlign = TextAlign.End,
                style = bodySmall
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_minus_button),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(32.dp)
                    .weight(0.1f)
                    .padding(bottom = spacingSmall)
                    .clickable {
                        // Moves one step down only when the thumb is above 0 and there is more
                        // than one option. Rounding position / step back to an index absorbs float
                        // drift. For example, with 5 options the step is 0.25, so 0.5 becomes 0.25
                        // and index 1.
                        if ((sliderPosition.value > 0f) && (list.size != 1)) {
                            sliderPosition.value -= step.toFloat()
                            val pos = (sliderPosition.value / step).roundToInt()
                            // The bounds check keeps the index inside the list; otherwise the
                            // selection and callback are skipped while the thumb has still moved.
                            if ((pos >= 0) && (pos < list.size)) {
                                selectedOption.value = list[pos]
                                onValueChange.invoke(selectedOption.value.avios)
                            }
                        }
                    }
            )
            // While dragging, only the thumb moves. When the drag ends, the position is rounded to
            // the nearest option. For example, with 4 options the step is 1/3, so a drop at 0.6
            // gives 0.6 / 0.333 = 1.8, which rounds to index 2, and the thumb snaps to 0.667.
            Slider(
                value = sliderPosition.value,
                onValueChange = {
                    if (list.size != 1)
                        sliderPosition.value = it
                },
                modifier = Modifier
                    .weight(0.8f),
                onValueChangeFinished = {
                    val pos = (sliderPosition.value / step).roundToInt()
                    if ((pos >= 0) && (pos < list.size)) {
                        // The callback fires only for an index within the list, so a drop outside
                        // the grid leaves the earlier selection in place.
                        selectedOption.value = list[pos]
                        // Re-aligning the thumb to the grid keeps later plus and minus steps
                        // landing on whole multiples of step.
                        sliderPosition.value = (pos * step).toFloat()
                        onValueChange.invoke(selectedOption.value.avios)
                    }
                },
                colors = SliderDefaults.colors(
                    thumbColor = ibColorPrimaryRed500,
                    activeTrackColor = ibColorPrimaryRed500,
                    inactiveTrackColor = graySemiLight
                )
            )
            // The plus icon mirrors the minus icon. It sits at the right of the slider and shares
            // the row by weight: 0.1, 0.8 and 0.1.
            Image(
                painter = painterResource(id = R.drawable.ic_plus),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(32.dp)
                    .weight(0.1f)
                    .padding(bottom = spacingSmall)
                    .clickable {
                        // Moves one step up only while the thumb is below 1 and there is more than
                        // one option. For example, with 3 options the step is 0.5, so 0.5 becomes
                        // 1.0, index 2, the last option.
                        if ((sliderPosition.value < 1f) && (list.size != 1)) {
                            sliderPosition.value += step.toFloat()
                            val pos = (sliderPosition.value / step).roundToInt()
                            if ((pos >= 0) && (pos < list.size)) {
                                selectedOption.value = list[pos]
                                onValueChange.invoke(selectedOption.value.avios)
                            }
                        }
                    }
            )
        }
    }
}

/**
 * Previews the summary block with a view model obtained through hiltViewModel.
 */
@Preview
@Composable
private fun NewAvios() {
    IberiaTheme {
        NewAviosScreen(hiltViewModel())
    }
}
