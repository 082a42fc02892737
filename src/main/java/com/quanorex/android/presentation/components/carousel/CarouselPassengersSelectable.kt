/*
 * Shows a horizontally scrolling row of selectable cards: one card for each passenger, then one
 * contact-data card, each marked as completed or still to complete. The caller owns the selection.
 * It passes in selectedPassenger and gets the tapped index back through onSelected. The component
 * itself keeps only the list state and a coroutine scope, which it uses to animate scrolling after
 * a tap. Indices 0 to passengers.size - 1 are passengers, and index passengers.size is the contact
 * card.
 */
package com.quanorex.android.presentation.components.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.android.domain.entities.security.PassengerSecurityInfoSpec
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.selectable.PassengerBottomInfo
import com.quanorex.android.presentation.components.selectable.SelectablePassengerButton
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingNone
import com.quanorex.android.presentation.theme.spacingSemiLarge

import kotlinx.coroutines.launch

@Composable
fun CarouselPassengersSelectable(
    modifier: Modifier = Modifier,
    passengers: List<PassengerSecurityInfoSpec>,
    selectedPassenger: Int,
    checkPassengerDataCompletion: List<Boolean>?,
    contactDataCompleted: Boolean,
    onSelected: (Int) -> Unit,
) {
    // The extra item after the passengers is the contact data card
    val contactCard = passengers.size

    // The LazyRow and the click handler share this state, so a tap can scroll the same row it came
    // from.
    val state = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        LazyRow(
            modifier = Modifier.height(130.dp),
            state = state,
            horizontalArrangement = Arrangement.Center
        ) {
            // The count is one more than the passenger list, to make room for the trailing contact
            // card.
            items(
                count = passengers.size + 1
            ) {
                // getOrNull gives null at the contact card index, which leads to the null icon
                // branch and the contact title.
                val passenger = passengers.getOrNull(it)

                val dataCompleted = if (it == contactCard) {
                    contactDataCompleted
                } else {
                    // Elvis binds tighter than &&, so a null list or a missing entry counts as not
                    // completed. The caller's flag and the passenger's own mandatory check must
                    // both be true.
                    checkPassengerDataCompletion?.getOrNull(it) ?: false &&
                            passenger != null && passenger.isAllMandatoryCompletedAndValid()
                }

                // Only the first card gets the wide start margin, and only the contact card gets
                // the wide end margin, so both outer edges of the row match.
                val modifier = Modifier
                    .padding(
                        start = if (it == 0) spacingSemiLarge else spacingMedium,
                        end = if (it == contactCard) spacingSemiLarge else spacingNone
                    )

                val name = if (it == contactCard) {
                    stringResource(R.string.title_contact_data)
                } else {
                    // Missing name parts are dropped, and if every remaining part is blank the
                    // numbered placeholder is used instead.
                    listOfNotNull(
                        passenger?.name?.value,
                        passenger?.surname?.value
                    ).let { listWithValues ->
                        if (listWithValues.any { it.isNotBlank() }) {
                            listWithValues.joinToString(" ")
                        } else {
                            // The placeholder is filled with the one-based position, so index 2
                            // shows the number 3.
                            stringResource(R.string.label_passenger_x).replace(
                                oldValue = "{{n}}",
                                newValue = (it + 1).toString()
                            )
                        }
                    }
                }

                // A tap reports the index first, then scrolls. For example, tapping index 3
                // scrolls to 2, tapping index 0 stays at 0, and with two passengers tapping the
                // contact card at index 2 scrolls to index 2.
                SelectablePassengerButton(
                    modifier = modifier,
                    name = name,
                    icon = when (passenger?.passengerType) {
                        // passengerType is null only when passenger is null, which is the contact
                        // card.
                        null -> R.drawable.ic_documentation
                        PassengerType.ADULT -> R.drawable.ic_passanger_full_body
                        PassengerType.CHILD -> R.drawable.ic_pax_children
                        PassengerType.INFANT -> R.drawable.ic_pax_baby
                    },
                    isSelected = selectedPassenger == it,
                    onClick = {
                        onSelected(it)
                        coroutineScope.launch {
                            // Scroll to the item before the selected one, except for the first and the contact card
                            state.animateScrollToItem(if (it == contactCard || it < 1) it else it - 1)
                        }
                    },
                    bottomInfo = listOf(
                        if (dataCompleted) {
                            // A completed card shows a green tick; any other card shows the "to
                            // complete" label.
                            PassengerBottomInfo(icon = R.drawable.ic_tick_circle_green)
                        } else {
                            PassengerBottomInfo(text = stringResource(R.string.label_to_complete))
                        }
                    )
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewCarouselPassengersSelectable() {
    IberiaTheme {
    }
}
