/*
 * Composes the availability top bar's children inside a ConstraintLayoutScope and then publishes
 * the resulting constraints. Each call marks the content tracker, resets the scope, creates three
 * refs and lays out an optional back button, the airports title and a filter slot, attaching each
 * child to its ref through a constraint object. After composition, a remembered
 * ConstraintSetUpdater runs as a SideEffect and snapshots the scope into the start and end states
 * or the channel. The file-level suppression lets the code reference constraintlayout-compose
 * members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanorex.android.presentation.components.topbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.presentation.components.flight.AirportsFlightTitle
import kotlinx.coroutines.channels.Channel

internal data class AvailabilityTopBarConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val showBackButton: Boolean,
    private val onBackPressed: () -> Unit,
    private val airportsCodes: Pair<String, String>,
    private val isRoundTrip: Boolean,
    private val showFilterIcon: Pair<Boolean, Int>,
    private val onFilterClick: (() -> Unit)?
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // Writes the tracker that ConstraintLayoutMeasurePolicy reads during measure, which ties
        // composition of this content to the next measure pass.
        contentTracker.value = Unit
        // Only the first composition records Content as the source; a value that is already set is
        // left as it is.
        if (compositionSource.value == CompositionSource.Unknown) compositionSource.value = CompositionSource.Content
        with(scope) {
            // Starts from a reset scope so that the refs created below do not pile up across
            // recompositions.
            reset()
            // Destructures three refs; filterRef goes unused when no back button is shown.
            createRefs().also { (backButtonRef, titleRef, filterRef) ->
                if (showBackButton) {
                    BackButton(
                        modifier = Modifier.constrainAs(backButtonRef, AvailabilityStartConstraint),
                        onClick = onBackPressed
                    )
                }
                AirportsFlightTitle(
                    modifier = Modifier.constrainAs(titleRef, AvailabilityStartEndConstraint),
                    airportsCodes = airportsCodes,
                    isRoundTrip = isRoundTrip
                )
                if(showBackButton) {
                    // The filter slot exists only together with the back button, and the text
                    // inside it also needs showFilterIcon.first to be true.
                    Box(
                        modifier = Modifier.constrainAs(filterRef,
                            FilterIconConstraint),
                        contentAlignment = Alignment.TopStart
                    ) {
                        if (showFilterIcon.first) {
                            // A non-zero count picks the v2 string with {{filters}} replaced by
                            // the count, so (true, 3) shows 3, while (true, 0) falls back to the
                            // v1 string.
                            val text = if (showFilterIcon.second != 0)
                                stringResource(R.string.button_filter_v2)
                                    .replace("{{filters}}", showFilterIcon.second.toString())
                            else
                                stringResource(R.string.button_filter_v1)
                            // The click action is keyed on onFilterClick, so it is rebuilt only
                            // when the callback changes.
                            Text(text = text,
                                modifier = Modifier.padding(end = spacingSmall)
                                    .noRippleClickable(remember(onFilterClick) { FilterClickAction(onFilterClick) }),
                                color = MaterialTheme.colorScheme.primary,
                                style = bodySemibold.copy(fontWeight = FontWeight.Bold),
                                textAlign = TextAlign.End,
                                maxLines = 1)
                        }
                    }
                }
            }
            // Here this is the scope, so the updater is recreated when the scope or the channel
            // changes. SideEffect runs it after each successful composition, once the refs above
            // hold their constraints.
            remember(key1 = this, key2 = channel, calculation = { ConstraintSetUpdater(
                scope = scope, start = start, end = end, channel = channel
            ) }).also { SideEffect(it) }
        }
    }
}
