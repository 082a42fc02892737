/*
 * Draws one passenger in a lazy list as a selectable button, using the index the list supplies to
 * pick the passenger. The passenger's baggage from every slice is grouped by type into bottom
 * badges, the list's first and last items get wider outer padding, and a click reports the index
 * back through onSelected.
 */
package com.quanorex.android.presentation.screens.mmb.baggageTracking

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.quanorex.android.common.utils.StringUtils
import com.quanorex.android.domain.entities.baggageTrackingInfo.BaggageType
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.selectable.PassengerBottomInfo
import com.quanorex.android.presentation.components.selectable.SelectablePassengerButton
import com.quanorex.android.presentation.screens.mmb.baggageTracking.BaggageTrackingViewModel.BaggageTrackingState.PassengerInfo
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingNone
import com.quanorex.android.presentation.theme.spacingSemiLarge

internal class CarouselPassengerItem constructor(
    private val passengers: List<PassengerInfo>,
    private val onSelected: (Int) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must be within passengers, otherwise this lookup throws.
        val currentPassenger = passengers[index]
        val baggage = currentPassenger.baggageSlices.flatMap { it.baggage }
        // One bottom entry per baggage type the passenger carries, with its count
        val bottomInfo = BaggageType.values().mapNotNull {
            // Types with no bags return null and are dropped, so the badges follow BaggageType
            // declaration order; for bags [BAGGAGE, BAGGAGE, SKI] the result is a baggage badge
            // showing 2 and a ski badge showing 1.
            val size = baggage.filter { s -> it == s.type }.count()
            var icon = 0
            var text = ""
            if (size > 0) {
                when (it) {
                    BaggageType.BAGGAGE -> icon = R.drawable.ic_baggage
                    BaggageType.SKI -> icon = R.drawable.ic_baggage_ski
                    BaggageType.GOLF_EQUIPMENT -> icon = R.drawable.ic_special_equipment_24dp
                    BaggageType.BICYCLE -> icon = R.drawable.ic_baggage_bicycle
                }
                text = "$size"
            } else return@mapNotNull null
            PassengerBottomInfo(icon, text)
        }
        // A single passenger is both first and last, so it gets spacingSemiLarge on both sides,
        // while middle items get spacingMedium before and nothing after; onClick is remembered per
        // onSelected and index, so recompositions reuse the same action instance.
        SelectablePassengerButton(
            modifier = Modifier.padding(
                start = if (index == 0) spacingSemiLarge else spacingMedium,
                end = if (index == passengers.size - 1) spacingSemiLarge else spacingNone,
            ),
            name = StringUtils.capitalized(currentPassenger.name) + " " + StringUtils.capitalized(currentPassenger.surname),
            icon = when (currentPassenger.passengerType) {
                PassengerType.ADULT -> R.drawable.ic_passanger_full_body
                PassengerType.CHILD -> R.drawable.ic_pax_children
                PassengerType.INFANT -> R.drawable.ic_pax_baby
            },
            isSelected = currentPassenger.isSelected,
            bottomInfo = bottomInfo,
            onClick = remember(onSelected, index) { SelectPassengerAction(onSelected, index) },
        )
    }
}
