/*
 * Builds the booking summary screen as the content lambda of a ConstraintLayout and hands the
 * resulting constraints back to that layout. Each composition resets the shared
 * ConstraintLayoutScope, declares two references, and places a scrollable column of flight panels
 * above a bottom column holding a separator and the price/continue panel. All displayed data comes
 * from stateDelegate, and the button callbacks forward to viewModel. After composition, a
 * SideEffect clones the scope's container object into a RawConstraintSet. The first such set fills
 * both start and end, and every later one goes through the channel.
 */
package com.quanorex.android.presentation.screens.bookingdestinations

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.theme.spacing6XLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.presentation.components.button.ModifySearchButton
import com.quanorex.android.presentation.components.topbar.TitleBelowArrowTopBar
import com.quanorex.android.presentation.screens.recommendeddestinations.PanelAmountAndContinue
import com.quanorex.android.presentation.screens.recommendeddestinations.PanelFlightInfo
import com.quanorex.android.presentation.screens.recommendeddestinations.SeparateLine
import com.quanorex.android.presentation.screens.recommendeddestinations.getUserFriendlyDurationFlight
import kotlinx.coroutines.channels.Channel

class BookingDestinationConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val onBack: () -> Unit,
    private val stateDelegate: State<BookingDestinationUiState>,
    private val viewModel: BookingDestinationViewModel,
    private val uiContext: Context
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Written on every run of the content, before any references are created for this pass.
        contentTracker.value = Unit
        // Only the initial Unknown value is replaced, so a source already set by the caller is
        // left as it is.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references and constraints from the previous composition, so createRefs and
        // constrainAs start from an empty scope instead of adding to the old one.
        scope.reset()
        with(scope) {
            val (texts, buttons) = createRefs()
            Column(
                Modifier.constrainAs(texts) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    height = Dimension.fillToConstraints
                }
            ) {
                // title
                val title = stringResource(id = R.string.title_recommendedDestinations_summary)
                // Destination is the arrival name of the last segment of the first slice. If the
                // model, slice, segment or arrival is missing, the placeholder is replaced with an
                // empty string.
                val destination = stateDelegate.value.bookingFromDeeplinkModel
                    ?.slices?.firstOrNull()?.segments?.lastOrNull()?.arrival?.name ?: ""
                TitleBelowArrowTopBar(
                    title.replace("{{destination}}", destination),
                    onBack
                )
                Spacer(modifier = Modifier.height(spacing6XLarge))
                Column(modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                ) {
                    // panels info
                    stateDelegate.value.bookingFromDeeplinkModel?.let {
                        // One PanelFlightInfo per slice. A slice without a price shows 0.0
                        // converted through its string form to BigDecimal. The currency falls back
                        // to the first currency of fareExtendedDirectModel when the booking model
                        // has none.
                        it.slices.forEachIndexed { index, slice ->
                            PanelFlightInfo(
                                date = slice.departureDateTime?.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED)?.uppercase()
                                    ?: "",
                                pax = it.passengerCount,
                                hourStart = slice.departureDateTime?.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                                    ?: "",
                                cityStart = slice.segments.firstOrNull()?.departure?.city?.code
                                    ?: "",
                                hourEnd = slice.arrivalDateTime?.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                                    ?: "",
                                cityEnd = slice.segments.lastOrNull()?.arrival?.city?.code
                                    ?: "",
                                duration = getUserFriendlyDurationFlight(slice.duration),
                                numStopOver = slice.stopsNumber,
                                iataCodesAirline = slice.segments.distinctBy { it.carrier }
                                    .map { it.carrier },
                                amount = CurrencyUtils.getAsString(
                                    amount = (slice.price?.total ?: 0.0).toString().toBigDecimal(),
                                    currency = stateDelegate.value.bookingFromDeeplinkModel?.currency
                                        ?: stateDelegate.value.fareExtendedDirectModel?.contextMetadata?.currencies?.firstOrNull(),
                                    addCurrencySymbol = false
                                ),
                                travelClass = slice.classType
                            )

                            // Spacers go only between panels, so three slices yield two spacers
                            // and nothing trails the last panel.
                            if (index != it.slices.lastIndex)
                                Spacer(modifier = Modifier.height(spacingSemiLarge))
                        }
                    }
                    // modify search
                    val modifyAction = remember(viewModel, uiContext) {
                        {
                            viewModel.onCTAModifySearchClicked(uiContext)
                        }
                    }
                    // modifyAction is remembered with viewModel and uiContext as keys, so the
                    // button gets the same lambda instance across recompositions until either key
                    // changes.
                    ModifySearchButton(
                        modifier = Modifier.padding(spacingRegular),
                        onClick = modifyAction
                    )
                    Spacer(modifier = Modifier.height(spacing2XLarge))
                }
            }
            // Fills the full height with Bottom arrangement and is linked to the parent bottom, so
            // the separator and price panel are pushed to the bottom edge above the bottom-app-bar
            // insets.
            Column(
                verticalArrangement = Arrangement.Bottom,
                modifier = Modifier
                    .windowInsetsPadding(BottomAppBarDefaults.windowInsets)
                    .fillMaxHeight(1f)
                    .fillMaxWidth()
                    .constrainAs(buttons) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            ) {
                // Separate line
                SeparateLine()
                // panel price and continue
                PanelAmountAndContinue(
                    modifier = Modifier,
                    totalPrice = CurrencyUtils.getAsString(
                        amount = (stateDelegate.value.bookingFromDeeplinkModel?.totalPrice?.total
                            ?: 0.0).toString().toBigDecimal(),
                        currency = stateDelegate.value.bookingFromDeeplinkModel?.currency
                            ?: stateDelegate.value.fareExtendedDirectModel?.contextMetadata?.currencies?.firstOrNull(),
                        addCurrencySymbol = false
                    )
                ) {
                    // The total shown beside this button uses the booking model's totalPrice, with
                    // the same 0.0 and currency fallbacks as the per-slice amounts.
                    viewModel.onCTAContinueClicked()
                }
            }
        }
        // hands the constraints built by the content over to the layout
        val semantics = remember(scope, channel) {
            {
                // Cloning the container object snapshots the constraints, so the next
                // scope.reset() and rebuild do not alter a set already handed over. The lambda is
                // remembered with scope and channel as keys, so one instance is reused until
                // either changes.
                val constraintSet = RawConstraintSet(scope.containerObject.clone())
                // While either start or end is still null, both are set to the same snapshot, for
                // example on the first composition. Once both are set, every newer snapshot is
                // sent through the channel instead.
                if (start.value == null || end.value == null) {
                    start.value = constraintSet
                    end.value = constraintSet
                } else {
                    // trySend does not suspend, which is required because this runs inside a
                    // SideEffect rather than a coroutine.
                    channel.trySend(constraintSet)
                }
            }
        }
        // SideEffect runs after the composition has been applied, so the snapshot includes every
        // constrainAs block declared above in this pass.
        SideEffect(semantics)
    }
}
