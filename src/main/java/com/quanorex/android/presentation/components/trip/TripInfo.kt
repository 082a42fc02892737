/*
 * Renders one trip as a swipeable row, where a foreground card slides sideways over fixed action
 * buttons that sit beneath it. A swipeable state with integer anchors tracks the slide, and an
 * offset modifier reads that state's offset to shift the card. Dragging left uncovers delete;
 * unless the boolean config flag is set, dragging right uncovers share. Each button press launches
 * an animation back to the resting anchor and reports a TripAction through the single onAction
 * callback, built from the trip's locator and, where needed, its surname. Below the card, an
 * optional row of buttons maps each TripActionUiModel to its own TripAction.
 */
package com.quanorex.android.presentation.components.trip

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingMinimum
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.utils.accessibilityBlock
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.checkin.UserBookingModel
import com.quanorex.android.presentation.screens.mytrips.trips.model.TripAction
import com.quanorex.android.presentation.screens.mytrips.trips.model.TripActionUiModel
import com.quanorex.android.presentation.screens.mytrips.trips.model.TripInfoUiModel

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

/**
 * Takes the trip UI model and reports every user intent through onAction. The config flag removes
 * the right-swipe share anchor and the share button together, so the two always match. The layout
 * relies on Box drawing its children in order: the two button columns come first and the card
 * column last, so the card covers them until the swipe offset moves it aside.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TripInfo(
    modifier: Modifier = Modifier,
    tripInfo: TripInfoUiModel,
    instagramShareConfig: Boolean,
    onAction: (TripAction) -> Unit
) {
    // Width of each revealed button. It also feeds the anchor distance, so the card stops a
    // spacingMedium gap past the button's inner edge rather than exactly at it.
    val buttonWidth = 100.dp
    // Converted to pixels because swipeable anchors are pixel offsets. For example, with density 2
    // and a spacingMedium of 16dp, (16 + 100)dp gives 232px, so the card rests at -232, 0 or 232.
    val anchorSeparation = with(LocalDensity.current) { (spacingMedium + buttonWidth).toPx() }
    // Starts at anchor 1, so the card first composes centered over both buttons; being remembered,
    // the swipe position survives recomposition.
    val state = rememberSwipeableState(initialValue = 1)
    // 1 is the resting position; 0 reveals the delete button, 2 the share button
    val anchors =
        if (instagramShareConfig) mapOf(anchorSeparation * -1 to 0, 0f to 1)
        else mapOf(
            (-1f * anchorSeparation) to 0,
            0f to 1,
            anchorSeparation to 2
        )
    // Scope for the snap-back animations, needed because the click lambdas are not suspend
    // functions while animateTo is.
    val scope = rememberCoroutineScope()
    // Min intrinsic height sizes the row to its content, so fillMaxHeight on the buttons matches
    // the card height instead of stretching. The thresholds lambda is remembered so no new
    // instance is made on recomposition. With FractionalThreshold(0.3f), releasing after covering
    // 30% of the gap between anchors settles on the next one, e.g. past about 70 of 232px.
    Box(
        modifier = modifier
            .background(ibColorGrey100)
            .height(IntrinsicSize.Min)
            .swipeable(
                state = state,
                anchors = anchors,
                orientation = Orientation.Horizontal,
                thresholds = remember { { _, _ -> FractionalThreshold(0.3f) } }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Share button pinned to the left edge and uncovered when the card slides right to anchor
        // 2. It is left out entirely when the flag is true, matching the two-anchor map above.
        if (!instagramShareConfig)
            Column(
                modifier = Modifier
                    .accessibilityBlock()
                    .width(buttonWidth)
                    .fillMaxHeight()
                    .align(Alignment.TopStart)
                    .clickable(
                        onClick = remember(scope, state, onAction, tripInfo) {
                            {
                                // Launched rather than awaited, so onAction below runs at once
                                // while the card is still sliding back to rest.
                                scope.launch { state.animateTo(1) }
                                // Share needs both locator and surname, so they are bundled into a
                                // UserBookingModel for the callback.
                                onAction.invoke(
                                    TripAction.OnShareTripClick(
                                        UserBookingModel(
                                            tripInfo.locator,
                                            tripInfo.surname
                                        )
                                    )
                                )
                            }
                        }
                    )
            ) {
                // Equal weighted spacers above and below center the icon and label vertically
                // within the full row height.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    modifier = Modifier
                        .size(dimenRegular)
                        .align(Alignment.CenterHorizontally),
                    painter = painterResource(R.drawable.ic_share_android),
                    colorFilter = ColorFilter.tint(ibColorPrimaryRed500),
                    contentDescription = null
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacingRegular),
                    text = stringResource(id = R.string.label_share),
                    textAlign = TextAlign.Center,
                    style = labelLarge.copy(color = ibColorGrey700),
                )
                Spacer(modifier = Modifier.weight(1f))
            }
        // Delete button pinned to the right edge. It is present in both anchor maps and revealed
        // by a left swipe to anchor 0; its red background stays hidden behind the card while at
        // rest.
        Column(
            modifier = Modifier
                .width(buttonWidth)
                .fillMaxHeight()
                .align(Alignment.TopEnd)
                .background(ibColorPrimaryRed500)
                .clickable(
                    onClick = remember(scope, state, onAction, tripInfo) {
                        {
                            // Same snap-back as share; delete passes only the locator, not the
                            // surname.
                            scope.launch { state.animateTo(1) }
                            onAction.invoke(TripAction.OnDeleteTripClick(tripInfo.locator))
                        }
                    }
                )
        ) {
            Spacer(modifier = Modifier.weight(1f))
            Image(
                modifier = Modifier
                    .size(dimenRegular)
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(R.drawable.ic_remove),
                colorFilter = ColorFilter.tint(ibColorWhite),
                contentDescription = null
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacingRegular),
                text = stringResource(id = R.string.label_delete),
                textAlign = TextAlign.Center,
                style = labelLarge.copy(color = ibColorWhite),
            )
            Spacer(modifier = Modifier.weight(1f))
        }
        // Foreground layer drawn last, so it covers both buttons. Its opaque background is what
        // hides them while the offset is 0.
        Column(
            modifier = Modifier
                .offset {
                    // The lambda form of offset reads state.offset during layout, so the card
                    // follows each drag frame without recomposing TripInfo. roundToInt turns the
                    // float pixel offset into whole pixels, e.g. -115.6 becomes -116.
                    IntOffset(
                        state.offset.value.roundToInt(),
                        0
                    )
                }
                .background(MaterialTheme.colorScheme.background)
        ) {
            // Arguments are positional and must follow TripInfoCard's parameter order. The two
            // colors depend on flown: a grey pair for trips already flown, and white with red
            // otherwise. onAction is passed through so the card can raise its own actions.
            TripInfoCard(
                Modifier,
                tripInfo.highlightIcon,
                tripInfo.locator,
                tripInfo.surname,
                tripInfo.date,
                tripInfo.personalizationName,
                tripInfo.originCode,
                tripInfo.originName,
                tripInfo.arrivalCode,
                tripInfo.arrivalName,
                tripInfo.flightTypeIcon,
                if (tripInfo.flown) ibColorGrey100 else ibColorWhite,
                if (tripInfo.flown) ibColorGrey800 else ibColorPrimaryRed500,
                tripInfo.loading,
                instagramShareConfig = instagramShareConfig,
                onAction = onAction
            )
            // The row is skipped when there are no actions, so no empty row and no extra top
            // padding appear.
            if (tripInfo.availableActions.isNotEmpty())
                ActionRowCard(
                    modifier = Modifier.padding(top = spacingMinimum),
                    List(tripInfo.availableActions.size) { action ->
                        tripInfo.availableActions[action].run {
                            // Built per index inside run, so iconId, textId and the when subject
                            // below all refer to the current TripActionUiModel. The click lambda
                            // is remembered with the action, callback and trip as keys, so it is
                            // rebuilt when any of them changes.
                            ActionButtonModel(
                                icon = iconId,
                                text = UiText.StringResource(textId),
                                onClick = remember(this, onAction, tripInfo) {
                                    {
                                        // Each action kind maps to its own TripAction, and all of
                                        // them carry the same locator and surname pair. A new
                                        // TripActionUiModel value needs its own branch here to be
                                        // handled.
                                        when (this) {
                                            TripActionUiModel.CHECK_IN -> onAction.invoke(
                                                TripAction.OnCheckInClick(
                                                    UserBookingModel(
                                                        tripInfo.locator,
                                                        tripInfo.surname
                                                    )
                                                )
                                            )

                                            TripActionUiModel.VIEW_DETAILS -> onAction.invoke(
                                                TripAction.OnViewDetailsClick(
                                                    UserBookingModel(
                                                        tripInfo.locator,
                                                        tripInfo.surname
                                                    )
                                                )
                                            )

                                            TripActionUiModel.SOLVE_ISSUES -> onAction.invoke(
                                                TripAction.OnSolveIssuesClick(
                                                    UserBookingModel(
                                                        tripInfo.locator,
                                                        tripInfo.surname
                                                    )
                                                )
                                            )

                                            TripActionUiModel.CONFIRM_BOOKING -> onAction.invoke(
                                                TripAction.OnConfirmBookingClick(
                                                    UserBookingModel(
                                                        tripInfo.locator,
                                                        tripInfo.surname
                                                    )
                                                )
                                            )

                                            TripActionUiModel.INVOICE_REQUEST -> onAction.invoke(
                                                TripAction.OnInvoiceRequestClick(
                                                    UserBookingModel(
                                                        tripInfo.locator,
                                                        tripInfo.surname
                                                    )
                                                )
                                            )
                                        }
                                    }
                                }
                            )
                        }
                    })
        }
    }
}

/**
 * Preview of a not-yet-flown, loading trip with a single check-in action. The flag is false, so
 * the sample gets all three anchors and both buttons, and the trailing empty lambda ignores every
 * action.
 */
@FontScalePreviews
@Composable
fun TripInfoPrev() {
    // Wrapped in the app theme so that MaterialTheme.colorScheme.background and the text styles
    // resolve inside the preview.
    IberiaTheme {
        TripInfo(
            modifier = Modifier.background(ibColorGrey100),
            tripInfo = TripInfoUiModel(
                highlightIcon = null,
                flown = false,
                arrivalDateTime = null,
                bookingName = "Pepito",
                locator = "330m3r",
                surname = "TheGreat",
                date = "03 Jun 2023",
                originCode = "MAD",
                originName = "Woke Island",
                arrivalName = "Arrival Island",
                arrivalCode = "ATL",
                flightTypeIcon = R.drawable.ic_flight_next,
                loading = true,
                availableActions = listOf(
                    TripActionUiModel.CHECK_IN
                )
            ),
            instagramShareConfig = false
        ) {}
    }
}
