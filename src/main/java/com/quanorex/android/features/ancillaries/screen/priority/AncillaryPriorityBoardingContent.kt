/*
 * Renders the priority boarding ancillary screen, which has a white info block with a know-more
 * link, a passenger carousel, and a scrollable list with one section per slice. All displayed data
 * comes from AncillaryPriorityBoardingScreenInfo. Beyond the scroll position, the composable keeps
 * no state and reports every user action through callbacks. Per-slice toggles read the selected
 * passenger id from getIdPassengerSelected when the click happens, not when the screen is drawn. A
 * private helper lays out the priority label and price inside a FormSwitch.
 */
package com.quanorex.android.features.ancillaries.screen.priority

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.forms.formswitch.FormSwitch
import com.quanorex.android.common.core_ui.components.forms.formswitch.FormSwitchText
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.titleSmallBold
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.features.ancillaries.components.CarouselAncillariesPassengersSelectable
import com.quanorex.android.features.ancillaries.components.HeaderSlice
import com.quanorex.android.features.ancillaries.screen.priority.model.AncillaryPriorityBoardingScreenInfo

/**
 * onCheckedClick receives only the passenger and slice ids, never the new switch value, so the
 * caller must work out the new state itself. onAllPassengerCheckedClick does receive the new value
 * as its third argument.
 */
@Composable
internal fun AncillaryPriorityBoardingContent(
    modifier: Modifier = Modifier,
    priorityBoardingInfo: AncillaryPriorityBoardingScreenInfo,
    scrollState: ScrollState = rememberScrollState(),
    onSelectedPassenger: (idSelected: String) -> Unit,
    onCheckedClick: (idPassenger: String, idSlice: String) -> Unit,
    onAllPassengerCheckedClick: (idPassenger: String, idSlice: String, isChecked: Boolean) -> Unit,
    onKnowMoreClick: () -> Unit
) {
    // Padding comes before background in the chain, so the grey fill covers only the area inside
    // the top and bottom spacing.
    Column(
        modifier = modifier
            .padding(top = spacingRegular, bottom = spacingRegular)
            .background(color = ibColorGrey100)
    ) {
        // Here background precedes padding, so the white fill also covers the padded area around
        // the text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = ibColorWhite)
                .padding(spacingRegular),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.label_priority_boarding_info),
                style = bodySmall
            )
            // Padding is applied before clickable, so the vertical spacing is not part of the
            // tappable area.
            Row(
                modifier = Modifier
                    .padding(vertical = spacingMedium)
                    .clickable { onKnowMoreClick() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.label_know_more),
                    style = labelLarge
                )
                // The arrow is decorative and has no content description, because the adjacent
                // text already conveys the action.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null
                )
            }
        }
        // Only this carousel changes the selected passenger. The switches below act on whichever
        // passenger the caller has marked as selected in the info it passes back.
        CarouselAncillariesPassengersSelectable(
            modifier = Modifier.padding(vertical = spacingRegular),
            priorityBoardingInfo.passengers,
            onSelectedPassenger
        )
        // Only this list scrolls, so the info block and carousel stay pinned above it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(state = scrollState)
                .padding(bottom = spacingRegular)
        ) {
            // Each slice adds a header followed by its own white block, in list order. An empty
            // list leaves this area blank.
            priorityBoardingInfo.slices.forEach { ui ->
                HeaderSlice(info = ui.header)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = ibColorWhite)
                ) {
                    DashLineSeparator(color = ibColorGrey500)
                    // The lambda ignores the Boolean that FormSwitch passes and forwards only the
                    // ids. The rendered state changes only when the caller supplies new info with
                    // an updated checked value.
                    PriorityBoardingSwitch(
                        textPrice = ui.price.asComposableString(),
                        isChecked = ui.checked,
                        isEnabled = ui.enabled,
                        onValueChanged = {
                            onCheckedClick(priorityBoardingInfo.getIdPassengerSelected(), ui.id)
                        }
                    )
                    // The apply-to-all switch is drawn only for slices whose flag allows it.
                    // Otherwise the block holds just the separator and the priority switch.
                    if (ui.showCheckedForAllPassengers) {
                        // The label is uppercased before being wrapped with asUiText, so it always
                        // appears in capitals regardless of how the string resource is written.
                        FormSwitchText(
                            text = stringResource(R.string.label_apply_all_passengers)
                                .uppercase()
                                .asUiText(),
                            isChecked = ui.checkedForAllPassengers,
                            onValueChange = {
                                onAllPassengerCheckedClick(
                                    priorityBoardingInfo.getIdPassengerSelected(),
                                    ui.id,
                                    it
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun PriorityBoardingSwitch(
    textPrice: String,
    isChecked: Boolean,
    isEnabled: Boolean,
    onValueChanged: (Boolean) -> Unit
) {
    // Checked and enabled state are passed straight through, so the switch appearance is fully
    // controlled by the slice data.
    FormSwitch(
        isChecked = isChecked,
        isEnabled = isEnabled,
        onValueChange = onValueChanged
    ) {
        // weight(1F) makes the label and price column take the space left in FormSwitch's content
        // layout after the switch control.
        Column(
            modifier = Modifier.weight(1F)
        ) {
            Text(
                text = stringResource(id = R.string.label_button_priority)
                    .uppercase(),
                style = titleSmallBold.copy(fontWeight = FontWeight.Medium)
            )
            Text(text = textPrice)
        }
    }
}

@Preview
@Composable
private fun PriorityBoardingContentPreview() {
    IberiaTheme {
    }
}
