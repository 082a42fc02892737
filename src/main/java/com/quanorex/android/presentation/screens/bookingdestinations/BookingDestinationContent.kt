/*
 * Renders a booking summary inside a ConstraintLayout scope, as two constrained columns. The top
 * column shows a title naming the first slice's final arrival, one flight panel per slice and a
 * modify-search button, all in a vertical scroll. The bottom column shows the total amount and a
 * continue action. The bookingDestinationContent function wraps the state with
 * rememberUpdatedState, builds a BookingDestinationContent and calls Content. Content reads the
 * latest state, resets the scope, lays out both columns and schedules onHelpersChanged if the
 * scope's helper hash changed. The file-level suppression silences Kotlin visibility errors for
 * scope members used here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import androidx.compose.runtime.State
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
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
import java.math.BigDecimal
import kotlin.text.replace

/**
 * Holds everything Content needs: the scope it lays out into, callbacks, a State delegate read
 * during composition so the newest value is used, the view model for navigation and continue
 * actions, and a Context passed on to search navigation.
 */
class BookingDestinationContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val onBack: () -> Unit,
    private val stateDelegate: State<BookingDestinationViewModel.State>,
    private val viewModel:BookingDestinationViewModel,
    private val uiContext: Context
) {
    @Composable
    fun Content() {
        // Writes the shared tracker each time Content composes; because the value is always Unit,
        // the default structural equality policy of mutableStateOf sees no new value.
        contentTracker.value = Unit
        // The hash is captured before reset so the comparison at the end can tell whether this
        // composition produced different constraint helpers.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        with(scope) {
            // Two references: one pins the top column to the parent top, the other pins the bottom
            // column to the parent bottom.
            val (topRef, bottomRef) = createRefs()

            Column(
                modifier = Modifier.constrainAs(topRef) {
                    top.linkTo(parent.top)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // If the model, first slice, last segment or arrival name is missing, the
                // placeholder is replaced with an empty string rather than left in the title.
                TitleBelowArrowTopBar(
                    stringResource(id = R.string.title_recommendedDestinations_summary)
                        .replace(
                            "{{destination}}",
                            stateDelegate.value.bookingFromDeeplinkModel
                                ?.slices?.firstOrNull()?.segments?.lastOrNull()
                                ?.arrival?.name.orEmpty(),
                        ),
                    onBack
                )
                Spacer(Modifier.height(spacing6XLarge))
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // With no booking model no flight panels appear, but the modify-search button
                    // below is still shown.
                    stateDelegate.value.bookingFromDeeplinkModel?.let { model ->
                        model.slices.forEachIndexed { index, value ->
                            PanelFlightInfo(
                                date = value.departureDateTime?.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED)
                                    ?.uppercase() ?: "",
                                passengerCount = model.passengerCount,
                                departureTime = value.departureDateTime?.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE) ?: "",
                                departureCityCode = value.segments.firstOrNull()?.departure?.city?.code ?: "",
                                arrivalTime = value.arrivalDateTime?.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE) ?: "",
                                arrivalCityCode = value.segments.lastOrNull()?.arrival?.city?.code ?: "",
                                duration = getUserFriendlyDurationFlight(value.duration),
                                stopovers = value.stopsNumber,
                                carriers = value.segments.distinctBy { it.carrier }.map { it.carrier },
                                amount = CurrencyUtils.getAsString(
                                    BigDecimal((value.price?.total ?: 0.0).toString()),
                                    stateDelegate.value.bookingFromDeeplinkModel?.currency
                                        ?: stateDelegate.value.fareExtendedDirectModel?.contextMetadata?.currencies?.firstOrNull(),
                                    false
                                ),
                                classType = value.classType
                            )
                            // Spacers go only between panels, so three slices get two spacers and
                            // one slice gets none.
                            if (index != model.slices.lastIndex) {
                                Spacer(Modifier.height(spacingSemiLarge))
                            }
                        }
                    }

                    ModifySearchButton(
                        modifier = Modifier.padding(spacingRegular),
                        onModifyFlight = {
                            viewModel.onNavigateToSearch(uiContext)
                        },
                    )
                    Spacer(modifier = Modifier.height(spacing2XLarge))
                }
            }

            // The column takes the full height with bottom arrangement, so its children sit at the
            // bottom edge, inset by the bottom app bar window insets.
            Column(
                modifier = Modifier
                    .windowInsetsPadding(BottomAppBarDefaults.windowInsets)
                    .fillMaxHeight(1.0f)
                    .fillMaxWidth()
                    .constrainAs(bottomRef) {
                        bottom.linkTo(parent.bottom)
                    },
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                SeparateLine()
                // The total uses totalPrice rather than the per-slice prices, with the same
                // toString conversion and currency fallback as the panels.
                PanelAmountAndContinue(
                    modifier = Modifier,
                    CurrencyUtils.getAsString(
                        BigDecimal((stateDelegate.value.bookingFromDeeplinkModel?.totalPrice?.total ?: 0.0).toString()),
                        stateDelegate.value.bookingFromDeeplinkModel?.currency
                            ?: stateDelegate.value.fareExtendedDirectModel?.contextMetadata?.currencies?.firstOrNull(),
                        false
                    ),
                    onClickContinue = {
                        viewModel.onContinueClick()
                    })

            }

        }

        // Notify when the constraint helpers changed during this composition
        if (scope.helpersHashCode != helpersHashCode) {
            // SideEffect runs the callback only after this composition succeeds, so the helper
            // change is not reported from a composition that is discarded.
            SideEffect(onHelpersChanged)
        }

    }
}

/**
 * A new BookingDestinationContent is built on each composition, but the remembered tracker and
 * updated state persist across recompositions. The helpers-changed callback passed here does
 * nothing.
 */
@Composable
internal fun bookingDestinationContent(
    state: BookingDestinationViewModel.State,
    scope: ConstraintLayoutScope,
    viewModel: BookingDestinationViewModel,
    uiContext: Context,
    onBack: () -> Unit
) = BookingDestinationContent(
    remember { mutableStateOf(Unit) }, scope, {}, onBack, rememberUpdatedState(state), viewModel, uiContext
).Content()
