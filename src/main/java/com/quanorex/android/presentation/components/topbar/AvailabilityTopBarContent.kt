/*
 * Builds the content of a flight availability top bar inside a caller-supplied
 * ConstraintLayoutScope, as a composable lambda object the layout invokes. On each call it resets
 * the scope, creates three refs and places a back button, the airport title and a filter label
 * with fixed constraint objects. The scope's helpers hash is captured before composing children
 * and compared afterwards, so onHelpersChanged fires only when the constraints changed. The
 * suppression permits use of the scope's internal members, such as helpersHashCode and reset.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.presentation.components.flight.AirportsFlightTitle

internal class AvailabilityTopBarContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val showBackButton: Boolean,
    private val onBackPressed: () -> Unit,
    private val airportsCodes: Pair<String, String>,
    private val isRoundTrip: Boolean,
    private val showFilterIcon: Pair<Boolean, Int>,
    private val onFilterClick: () -> Unit,
) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        // Written on every invocation so the caller-owned tracker state records that this content
        // has run.
        contentTracker.value = Unit
        // Read before reset so the check at the end compares this pass's constraints against the
        // previous ones.
        val helpersHashCode = scope.helpersHashCode
        // Clears earlier refs and helpers so createRefs and constrainAs rebuild them from scratch
        // on each recomposition.
        scope.reset()
        val (backButton, title, filterButton) = scope.createRefs()

        // Back Button
        if (showBackButton) {
            BackButton(
                modifier = with(scope) { Modifier.constrainAs(backButton, AvailabilityStartConstraint) },
                onClick = onBackPressed,
            )
        }

        // Title
        AirportsFlightTitle(
            modifier = with(scope) { Modifier.constrainAs(title, AvailabilityStartEndConstraint) },
            airportsCodes = airportsCodes,
            isRoundTrip = isRoundTrip
        )

        // The filter area depends on showBackButton too, so with no back button nothing is shown
        // there, whatever showFilterIcon holds.
        if (showBackButton) {
            Box(modifier = with(scope) { Modifier.constrainAs(filterButton, FilterIconConstraint) }, contentAlignment = Alignment.TopStart) {
                // Filter Button
                if (showFilterIcon.first) {
                    // For example, (true, 3) gives the v2 string with "{{filters}}" replaced by
                    // "3", (true, 0) gives the v1 string, and (false, n) leaves the Box empty.
                    val buttonText = if (showFilterIcon.second != 0) {
                        val text = stringResource(R.string.button_filter_v2)
                        text.replace("{{filters}}", showFilterIcon.second.toString())
                    } else {
                        stringResource(R.string.button_filter_v1)
                    }
                    Text(
                        modifier = Modifier
                            .padding(end = spacingSmall)
                            .noRippleClickable {
                                onFilterClick()
                            },
                        text = buttonText,
                        color = MaterialTheme.colorScheme.primary,
                        style = bodySemibold.copy(fontWeight = FontWeight.Bold),
                        textAlign = TextAlign.End,
                        maxLines = 1
                    )
                }
            }

        }
        // SideEffect runs the callback after the composition is applied, and only when the
        // constraint helpers hash differs from the one read before reset.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
