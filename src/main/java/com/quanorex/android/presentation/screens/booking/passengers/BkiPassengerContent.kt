/*
 * Renders the passenger step of a booking as one scrolling list built from a view-model state, and
 * sends every user event back through the single onAction callback. From top to bottom it shows a
 * header, a carousel of forms, a spacer and separator, the block for the selected form, optional
 * on-hold options and optional points earned. Which block appears depends on the isSelected flag
 * in formModel. A tap in the carousel therefore goes out as an action and only takes effect when a
 * new state comes back.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.IntUtils
import com.quanorex.android.common.core_ui.components.avios.AviosAndEliteInfoComponent
import com.quanorex.android.common.core_ui.components.blocks.PreBookingBlock
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.presentation.screens.booking.passengers.component.carousel.CarouselBkiPassengersSelectable
import com.quanorex.android.presentation.screens.booking.passengers.component.topbar.BkiPassengerHeader

@Composable
fun BkiPassengerContent(
    modifier: Modifier = Modifier,
    state: BkiPassengerViewModel.State,
    onAction: (BkiPassengerAction) -> Unit,
) {
    // Each section is its own item, so sections that render nothing, such as the on-hold and
    // points sections, still occupy an empty item.
    LazyColumn(
        modifier = modifier
    ) {
        item {
            BkiPassengerHeader(
                modifier = Modifier,
                uiModel = state.headerUiModel,
                onUpBtnPressed = { onAction(BkiPassengerAction.ShowFlightInfoClick) },
            )
        }

        item {
            CarouselBkiPassengersSelectable(
                modifier = Modifier
                    .padding(top = spacingLarge),
                uiModel = state.uiModel.formModel,
                onSelected = { onAction(BkiPassengerAction.OnUpdateCarouselSelection(it)) }
            )
        }

        item {
            Spacer(
                modifier = Modifier
                    .height(spacingLarge)
            )
        }

        item {
            LineSeparator()
            // Only the first form with isSelected counts, so if two were flagged the earlier one
            // wins, and if none is flagged only the separator shows.
            val uiModel = state.uiModel.formModel.firstOrNull { it.isSelected }
            uiModel?.let {
                when (it) {
                    is BkiPassengerFormModel.PassengerUiModel -> {
                        BkiPassengerBlock(
                            modifier = Modifier,
                            residentWarning = state.residentWarning,
                            uiModel = it,
                            onAction = onAction
                        )
                    }

                    is BkiPassengerFormModel.ContactInfoUiModel -> {
                        BkiContactInfoBlock(
                            modifier = Modifier,
                            uiModel = it,
                            onAction = onAction
                        )
                    }
                }
            }
        }

        item {
            // An empty option list hides the whole block, title included.
            if (state.uiOnHoldOptions.isNotEmpty()) {
                PreBookingBlock(
                    modifier = Modifier
                        .padding(horizontal = spacingMedium)
                        .padding(top = spacingLarge, bottom = spacingXLarge),
                    title = UiText.StringResource(R.string.title_onhold),
                    options = state.uiOnHoldOptions,
                )
            }
        }

        item {
            state.pointsEarnedForBooking?.let { points ->
                AviosAndEliteInfoComponent(
                    modifier = Modifier.padding(
                        horizontal = spacingRegular,
                        vertical = spacingSemiRegular
                    ),
                    aviosTotal = points.getAviosAmount()?.let { IntUtils.toFormattedInt(it) } ?: "",
                    eliteTotal = points.getTierAmount()?.toString() ?: ""
                )
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun Preview() {
    IberiaTheme {
    }
}
