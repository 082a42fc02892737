package com.quanorex.android.features.ancillaries.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import com.quanorex.android.domain.common.entities.ancillaries.baggage.AncillaryBaggage

// Cached preview content for the header slice, with baggage and with priority boarding.
internal object `ComposableSingletons$HeaderSliceKt` {
    /**
     * The two cached previews cover the Baggage and PriorityBoarding variants of
     * HeaderSliceModel.Included. tracked = false fits because neither block captures outside
     * values.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$1313936321`: @Composable () -> Unit = composableLambdaInstance(
        key = 1313936321,
        tracked = false,
        block = @Composable {
            // The baggage list has one paid item and one free item, so both price states render.
            // isInverted is left false.
            HeaderSlice(
                sliceModel = HeaderSliceModel(
                    source = "LCG",
                    destination = "BCN",
                    included = HeaderSliceModel.Included.Baggage(
                        priceInfo = listOf(
                            AncillaryBaggage.BaggageSlice.Slice.ItemIncludes(
                                quantity = 1,
                                description = "15Kg",
                                isHighlighted = false,
                                isFree = false
                            ),
                            AncillaryBaggage.BaggageSlice.Slice.ItemIncludes(
                                quantity = 1,
                                description = "Equipaje de mano",
                                isHighlighted = false,
                                isFree = true
                            )
                        ),
                        isInverted = false
                    )
                )
            )
        },
    ) as @Composable () -> Unit

    @Suppress("UNCHECKED_CAST")
    internal val `lambda$-2100893139`: @Composable () -> Unit = composableLambdaInstance(
        key = -2100893139,
        tracked = false,
        block = @Composable {
            // This preview uses the same route as the baggage one, so only the included section
            // differs. NO_ADD is the priority boarding state shown.
            HeaderSlice(
                sliceModel = HeaderSliceModel(
                    source = "LCG",
                    destination = "BCN",
                    included = HeaderSliceModel.Included.PriorityBoarding(
                        HeaderSliceModel.Included.PriorityBoarding.PriorityBoardingState.NO_ADD
                    )
                )
            )
        },
    ) as @Composable () -> Unit
}
