/*
 * Builds the on-board special meal screen from a caller-supplied UiState and forwards every user
 * action through callbacks, keeping no selection state of its own. A Scaffold frames a top bar
 * with a back button, a footer, and a CustomBottomSheet whose content switches on
 * screenState.sheetType between a meal picker and a price breakdown. Below a passenger carousel,
 * MealSegment lists the current passenger's segments, showing meal options inline or behind a
 * button that opens the picker sheet. MenuOnBoardStateState is shared by the footer, the sheet and
 * the segment list: it holds the sheet's type and state, and the coroutine scope used to open it.
 */
package com.quanorex.android.features.ancillaries.screen.meals.menuonboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.button.CardImageButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.footer.PriceFooter
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.pricebreakdown.PriceBreakdownContent
import com.quanorex.android.common.core_ui.components.selectables.RadioButtonItem
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.features.ancillaries.components.CarouselAncillariesPassengersSelectable
import com.quanorex.android.features.ancillaries.components.HeaderSlice
import com.quanorex.android.features.ancillaries.screen.meals.menuonboard.components.MenuOnBoardPicker
import com.quanorex.android.features.ancillaries.screen.meals.menuonboard.model.MenuSheetType
import com.quanorex.android.features.ancillaries.screen.meals.menuonboard.model.UiState

import kotlinx.coroutines.launch

/**
 * Meal codes, passenger values and segment ids all arrive as plain strings. The footer's price is
 * a fixed string resource rather than a value read from uiState, and its arrow opens the breakdown
 * sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MenuOnBoardContent(
    uiState: UiState,
    onSelectedMeal: (String) -> Unit,
    onSelectedPassenger: (String) -> Unit,
    screenState: MenuOnBoardStateState,
    onContinue: () -> Unit,
    onSelectedSegment: (String) -> Unit,
    onBackPressed: () -> Unit,
) {
    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_special_meals),
                    navigationIcon = { BackButton(onClick = { onBackPressed() }) },
                ),
                style = CustomTopBarStyle.FlatGray,
            )
        },
        bottomBar = {
            PriceFooter(
                modifier = Modifier.windowInsetsPadding(BottomAppBarDefaults.windowInsets),
                model = PriceFooterModel(
                    price = UiText.StringResource(R.string.label_free),
                    text = UiText.StringResource(R.string.button_continue)
                ),
                onArrowClick = { screenState.showSheet(MenuSheetType.BREAKDOWN) },
                onButtonClick = { onContinue() }
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { paddingValues ->
        CustomBottomSheet(
            modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
            sheetState = screenState.bottomSheetState,
            bottomSheetContent = {
                when (screenState.sheetType.value) {
                    // The picker shows the options of the current segment. On a pick, the code
                    // reaches the caller before the sheet is hidden.
                    MenuSheetType.MEAL_OPTIONS -> {
                        MenuOnBoardPicker(uiState.currentSegmentMealOptions) { code ->
                            onSelectedMeal(code)
                            screenState.hideBottomSheet()
                        }
                    }

                    // The breakdown sheet closes itself through the callback passed as its second
                    // argument.
                    MenuSheetType.BREAKDOWN -> {
                        PriceBreakdownContent(uiState.selectionBreakdown, {
                            screenState.hideBottomSheet()
                        })
                    }

                    // When sheetType is null the sheet body is empty. It stays empty until
                    // showSheet sets a type.
                    null -> {}
                }
            },
            onDismissBottomSheet = {},
        ) {
            // The scaffold padding keeps the column clear of the top bar and the price footer.
            Column(modifier = Modifier.padding(paddingValues)) {
                Spacer(Modifier.padding(top = spacingRegular))
                CarouselAncillariesPassengersSelectable(
                    passengers = uiState.passengersList,
                    onSelectedPassenger = onSelectedPassenger,
                )
                // Only the segment list scrolls. The passenger carousel above it stays in place.
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState())
                ) {
                    // If the current passenger has no segment selection, the function returns null
                    // and nothing is drawn below the carousel.
                    uiState.getCurrentPassengerSegments()?.let { passengerSelection ->
                        MealSegment(
                            passengerSelection = passengerSelection,
                            showSelectionModal = { segmentId ->
                                screenState.coroutineScope.launch {
                                    // The segment id goes to the caller before the sheet opens as
                                    // MEAL_OPTIONS. The picker then renders
                                    // uiState.currentSegmentMealOptions for whatever segment the
                                    // caller has made current.
                                    onSelectedSegment(segmentId)
                                    screenState.showSheet(MenuSheetType.MEAL_OPTIONS)
                                }
                            },
                            selectItem = { item ->
                                onSelectedMeal(item)
                            }

                        )
                    }
                }
            }
        }
    }
}

@Composable
fun MealSegment(
    passengerSelection: UiState.SegmentsForPassenger,
    showSelectionModal: (String) -> Unit,
    selectItem: (String) -> Unit
) {
    // The layout depends on how many segments the passenger has. With two segments, each one gets
    // a header, a separator and a modify button, and its meal is chosen in the sheet. With one
    // segment, its options appear directly as radio buttons.
    for (segment in passengerSelection.segments) {
        HeaderSlice(info = segment.headerSlice)
        if (passengerSelection.segments.size > 1) {
            DashLineSeparator(
                modifier = Modifier.padding(
                    top = spacingMedium,
                    bottom = spacingRegular
                ),
                color = ibColorGrey200
            )
            CardImageButton(
                modifier = Modifier.padding(
                    horizontal = spacingRegular,
                    vertical = spacingMedium
                ),
                iconId = R.drawable.ic_modify,
                text = UiText.StringResource(R.string.label_modify),
                onClick = { showSelectionModal(segment.segmentId) }
            )
        } else {
            DashLineSeparator(color = ibColorGrey200)
            // Each radio button's checked state comes from option.selected, so the caller must
            // update UiState for a tap to show. In this screen selectItem calls onSelectedMeal
            // directly, without opening the sheet.
            segment.options.forEach { option ->
                RadioButtonItem(
                    modifier = Modifier.padding(
                        horizontal = spacingMedium
                    ),
                    value = option.description.asComposableString(),
                    enabled = true,
                    selected = option.selected,
                    onSelected = { selectItem(option.code) }
                )
            }
        }
    }
}

/**
 * The theme wrapper here has no content, so this preview renders an empty surface.
 */
@Preview
@Composable
private fun SpecialMealsScreenOnSegmentPreview() {
    IberiaTheme {

    }
}

/**
 * Like the single-segment preview, this one renders only the empty theme wrapper and shows no
 * segments.
 */
@Preview
@Composable
private fun SpecialMealsScreenMultipleSegmentsPreview() {
    IberiaTheme {

    }
}
