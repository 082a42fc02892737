/*
 * Renders a centered, fixed-height horizontal row of selectable buttons, one for each form model,
 * so the user can pick the contact section or a passenger. Each item's model variant sets its
 * label and icon. Its own flags set its selected state and its bottom marker. A tap passes the
 * item back through onSelected and changes no state here. The scroll position lives in the given
 * or remembered LazyListState.
 */
package com.quanorex.android.presentation.screens.booking.passengers.component.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.selectables.PassengerBottomInfo
import com.quanorex.android.common.core_ui.components.selectables.SelectablePassengerButton
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.presentation.screens.booking.passengers.BkiPassengerFormModel

/**
 * Passing a LazyListState in lets the caller read or drive the row's scroll position. Without one,
 * a state remembered for this composition is used.
 */
@Composable
fun CarouselBkiPassengersSelectable(
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    uiModel: List<BkiPassengerFormModel>,
    onSelected: (BkiPassengerFormModel) -> Unit
) {

    Box(
        modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Arrangement.Center only has an effect when the items are narrower than the row. Once
        // they overflow, the row scrolls from the start.
        LazyRow(
            modifier = Modifier
                .height(130.dp),
            state = lazyListState,
            horizontalArrangement = Arrangement.Center
        ) {
            itemsIndexed(
                uiModel
            ) { index, item ->
                val modifierEnd = uiModel.lastIndex
                // With three items, index 0 gets spacingSemiLarge start and no end padding, index
                // 1 gets spacingMedium start, and index 2 gets spacingMedium start plus
                // spacingSemiLarge end. The outer edges get the wider margin and each inner gap is
                // spacingMedium.
                Modifier.padding(
                    start = if (index == 0) spacingSemiLarge else spacingMedium,
                    end = if (index == modifierEnd) spacingSemiLarge else spacingNone
                ).also {
                    // Each branch assigns both vals exactly once. A new model variant needs its
                    // own branch here, or they are not definitely assigned.
                    val text: String
                    val icon: Int
                    when (item) {
                        is BkiPassengerFormModel.ContactInfoUiModel -> {
                            text = stringResource(id = R.string.title_contact_data)
                            icon = R.drawable.ic_documentation
                        }

                        is BkiPassengerFormModel.PassengerUiModel -> {
                            // An empty fullName falls back to the numbered label, using the item's
                            // position in the whole list plus one. For example, index 2 replaces
                            // {{n}} with 3.
                            text =
                                item.passengerFormData.fullName.ifEmpty {
                                    stringResource(id = R.string.label_passenger_x)
                                        .replace("{{n}}", "${index.inc()}")
                                }
                            // A null securityData or passengerType takes the else branch and gets
                            // the same icon as ADULT.
                            icon = when (item.passengerFormData.securityData?.passengerType) {
                                PassengerType.ADULT -> R.drawable.ic_passanger_full_body
                                PassengerType.CHILD -> R.drawable.ic_pax_children
                                PassengerType.INFANT -> R.drawable.ic_pax_baby
                                else -> R.drawable.ic_passanger_full_body
                            }
                        }
                    }
                    // The bottom info always holds one entry: a green tick when isDataCompleted,
                    // otherwise the "to complete" text.
                    SelectablePassengerButton(
                        modifier = it,
                        value = text,
                        icon = icon,
                        isSelected = item.isSelected,
                        onSelected = { onSelected.invoke(item) },
                        passengerBottomInfo = if (item.isDataCompleted) listOf(PassengerBottomInfo(icon = R.drawable.ic_tick_circle_green)) else listOf(
                            PassengerBottomInfo(
                                text = stringResource(id = R.string.label_to_complete)
                            )
                        )
                    )
                }
            }
        }
    }
}
