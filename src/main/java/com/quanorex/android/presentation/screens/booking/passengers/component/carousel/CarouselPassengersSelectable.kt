/*
 * Renders a horizontally scrolling row of selectable cards: one per passenger, plus a trailing
 * contact-data card. Each card shows a name or numbered label, a type icon and a completion
 * marker. The caller owns the selected index and receives taps through onSelected; this function
 * only reports the tapped index and then animates the row. A passenger card's completion combines
 * an external per-index flag list with the passenger's own mandatory-field check, while the
 * contact card uses one boolean.
 */
package com.quanorex.android.presentation.screens.booking.passengers.component.carousel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.selectables.PassengerBottomInfo
import com.quanorex.android.common.core_ui.components.selectables.SelectablePassengerButton
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.security.PassengerSecurityInfoSpec

import kotlinx.coroutines.launch

@Composable
fun CarouselPassengersSelectable(
    modifier: Modifier = Modifier,
    passengers: List<PassengerSecurityInfoSpec>,
    selectedPassenger: Int,
    checkPassengerDataCompletion: List<Boolean>?,
    contactDataCompleted: Boolean,
    onSelected: (Int) -> Unit
) {
    // The contact card sits one past the last passenger, so with 3 passengers its index is 3, and
    // a selectedPassenger equal to passengers.size selects it.
    val contactDataPassengerIndex = passengers.size
    val state = rememberLazyListState()
    val centeredArrangement = Arrangement.Center
    val coroutineScope = rememberCoroutineScope()

    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        LazyRow(
            modifier = Modifier.height(130.dp),
            state = state,
            horizontalArrangement = centeredArrangement
        ) {
            // The extra item is the contact card; with an empty passenger list it is the only card
            // drawn.
            items(passengers.size + 1) { index ->
                val passenger = passengers.getOrNull(index)
                // A passenger card is completed only when both its flag at the same index is true
                // and the passenger validates; a null flag list or a list shorter than the
                // passengers yields false.
                val isCompleted = when (index) {
                    contactDataPassengerIndex -> contactDataCompleted
                    else -> checkPassengerDataCompletion?.getOrNull(index) == true &&
                        passenger?.isAllMandatoryCompletedAndValid() == true
                }
                // The first card gets the wider start padding and the contact card the wider end
                // padding, forming the row's outer margins; gaps between cards come only from
                // start padding.
                val passengerModifier =
                    Modifier.padding(
                        start = when (index) {
                            0 -> spacingSemiLarge
                            else -> spacingMedium
                        },
                        end = when (index) {
                            contactDataPassengerIndex -> spacingSemiLarge
                            else -> spacingNone
                        }
                    )
                val title = when (index) {
                    contactDataPassengerIndex -> stringResource(R.string.title_contact_data)
                    else -> {
                        val passengerNameComponents =
                            listOfNotNull(passenger?.name?.value, passenger?.surname?.value)
                        // Falls back to a numbered label when no name part has visible text
                        if (passengerNameComponents.isNotEmpty() && !passengerNameComponents.all { it.isBlank() }) {
                            passengerNameComponents.joinToString(" ")
                        } else {
                            // The label is 1-based, so index 0 replaces {{n}} with 1.
                            stringResource(R.string.label_passenger_x).replace("{{n}}", (index + 1).toString())
                        }
                    }
                }

                // Indices below passengers.size always find a passenger, so null here only happens
                // for the contact card.
                val icon = when (passenger?.getPassengerType()) {
                    PassengerType.ADULT -> R.drawable.ic_passanger_full_body
                    PassengerType.CHILD -> R.drawable.ic_pax_children
                    PassengerType.INFANT -> R.drawable.ic_pax_baby
                    null -> R.drawable.ic_documentation
                }

                val completedString = R.drawable.ic_tick_circle_green
                // Completed cards show only the tick icon; incomplete cards show only the
                // to-complete text.
                val bottomInfo = when (isCompleted) {
                    true -> listOf(
                        PassengerBottomInfo(
                            icon = completedString
                        )
                    )

                    false -> listOf(
                        PassengerBottomInfo(
                            text = stringResource(R.string.label_to_complete)
                        )
                    )
                }

                // Selection is compared by index, so a selectedPassenger outside
                // 0..passengers.size highlights no card.
                SelectablePassengerButton(
                    modifier = passengerModifier,
                    value = title,
                    icon = icon,
                    isSelected = selectedPassenger == index,
                    onSelected = {
                        onSelected(index)
                        coroutineScope.launch {
                            // Keeps the previous card visible, except for the contact data card
                            val scrollIndex = when {
                                index == contactDataPassengerIndex -> index
                                // For example, tapping index 2 scrolls to item 1, so card 1 stays
                                // at the start; index 0 stays 0 because the range starts at 1, and
                                // the contact card case is checked first.
                                index in (1..Int.MAX_VALUE) -> index - 1
                                else -> index
                            }

                            // animateScrollToItem suspends, hence the remembered coroutine scope;
                            // onSelected has already been called before the scroll starts.
                            state.animateScrollToItem(scrollIndex)
                        }
                    },
                    passengerBottomInfo = bottomInfo,
                )
            }
        }
    }
}

@FontScalePreviews
@Composable
fun PreviewCarouselPassengersSelectable() = IberiaTheme {
    // With no passengers the contact index is 0, so this preview shows only the contact card, and
    // selectedPassenger 1 highlights nothing.
    CarouselPassengersSelectable(
        modifier = Modifier.fillMaxWidth(),
        passengers = listOf(),
        selectedPassenger = 1,
        checkPassengerDataCompletion = null,
        contactDataCompleted = false,
        onSelected = {},
    )
}
