/*
 * Lays out one flight cost row in a constraint layout: a label area on the left and an arrow icon
 * pinned to the parent's top end, with the label's end linked to the icon's start. Content works
 * on state the caller owns: it writes the content tracker and composition source and rebuilds
 * references in the shared scope. After composition it hands that scope to
 * CaptureConstraintSetAction, which fills start and end or feeds the channel. Three flags, checked
 * in a fixed order, pick the label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanorex.android.presentation.components.flight

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.*
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.text.ResponsiveText
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.domain.common.screen.model.PriceModel
import kotlinx.coroutines.channels.Channel

internal class AvailabilityFlightCostSectionContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val showLabelSelection: Boolean,
    private val showOnlyPrice: Boolean,
    private val cheapestFlight: Boolean,
    private val longCurrencyString: String,
    private val amount: PriceModel,
    private val showAviosDiscount: Boolean,
    private val isAvios: Boolean,
    private val classType: String
) {

    @Composable
    fun Content() {
        // Written on every composition of Content, so anything reading this shared state can see
        // that the content was composed again.
        contentTracker.value = Unit
        // Only a source still Unknown is claimed; a later composition keeps Content, and a source
        // set elsewhere beforehand is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Clears the references from the previous pass so the ones created below start afresh on
        // each composition rather than adding to the last set.
        scope.reset()

        val (label, icon) = scope.createRefs()

        // Kept across recompositions while the icon reference is unchanged, so the label's
        // constraint block is not rebuilt on each pass.
        val constrainLabel = remember(icon) { ConstrainLabelToIcon(icon) }
        Box(modifier = with(scope) { Modifier.constrainAs(label, constrainLabel) }) {
            // showLabelSelection wins over showOnlyPrice: when it is true, the price flags and
            // amount are ignored and a selection prompt of up to two lines is shown.
            if (showLabelSelection) {
                ResponsiveText(
                    text = stringResource(id = R.string.label_offer_selection),
                    style = headlineMedium,
                    modifier = Modifier
                        .padding(
                            start = spacingRegular,
                            top = spacingSemiLarge
                        )
                        .fillMaxSize(),
                    maxLines = 2
                )
            } else {
                if (showOnlyPrice) {
                    PriceWithDiscountsIcons(
                        modifier = Modifier
                            .padding(
                                start = spacingRegular
                            ),
                        cheapestFlight = cheapestFlight,
                        longCurrencyString = longCurrencyString,
                        priceModel = amount,
                        showAviosDiscount = showAviosDiscount
                    )
                } else {
                    // Reached only when both flags are false; only the price field of the amount
                    // is used, together with isAvios and classType.
                    AviosPrice(
                        modifier = Modifier
                            .padding(
                                start = spacingRegular
                            ),
                        isAvios = isAvios,
                        amount = amount.price,
                        classType = classType
                    )
                }
            }
        }
        Box(
            modifier = with(scope) {
                Modifier
                    .constrainAs(icon, ConstrainToParentEnd)
            },
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = spacingMedium,
                        top = spacingLarge,
                        end = spacingMedium
                    )
                    .size(dimenRegular),
                tint = MaterialTheme.colorScheme.primary
            )
        }

        // Runs after each successful composition, once the references and constraints above are
        // declared; remember keeps one action per scope and channel.
        SideEffect(remember(scope, channel) { CaptureConstraintSetAction(scope, start, end, channel) })
    }
}
