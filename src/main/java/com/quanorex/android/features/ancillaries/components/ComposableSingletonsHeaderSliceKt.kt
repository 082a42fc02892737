/*
 * Keeps two shared composable lambdas that render HeaderSlice for the same LCG to BCN route. One
 * shows included baggage and the other shows priority boarding. Each lambda is created once in the
 * object through composableLambdaInstance under its own fixed key, then cast back to a plain
 * composable type so callers can invoke it directly.
 */
package com.quanorex.android.features.ancillaries.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import com.quanorex.android.domain.common.entities.ancillaries.baggage.AncillaryBaggage

// Cached preview content for the header slice, with baggage and with priority boarding.
internal object `ComposableSingletons$HeaderSliceKt` {
    /**
     * The baggage variant lists two items already held: a single plain 15Kg unit and a
     * hand-luggage unit flagged as a baggage condition. isBooking is false.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$1313936321`: @Composable () -> Unit = composableLambdaInstance(
        key = 1313936321,
        tracked = false,
        block = @Composable {
            HeaderSlice(
                info = HeaderSliceModel(
                    departure = "LCG",
                    arrival = "BCN",
                    included = HeaderSliceModel.Included.Baggage(
                        alreadyHaveItems = listOf(
                            AncillaryBaggage.BaggageSlice.Slice.ItemIncludes(
                                units = 1,
                                name = "15Kg",
                                isSpecial = false,
                                isBaggageCondition = false
                            ),
                            AncillaryBaggage.BaggageSlice.Slice.ItemIncludes(
                                units = 1,
                                name = "Equipaje de mano",
                                isSpecial = false,
                                isBaggageCondition = true
                            )
                        ),
                        isBooking = false
                    )
                )
            )
        },
    ) as @Composable () -> Unit

    /**
     * The key is an Int, so a negative value works as well as a positive one. It only has to
     * differ from the first lambda's key so that the composer can tell the two lambdas apart.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$-2100893139`: @Composable () -> Unit = composableLambdaInstance(
        key = -2100893139,
        tracked = false,
        block = @Composable {
            // The priority boarding variant passes only the NO_ADD state and carries no list of
            // items.
            HeaderSlice(
                info = HeaderSliceModel(
                    departure = "LCG",
                    arrival = "BCN",
                    included = HeaderSliceModel.Included.PriorityBoarding(
                        HeaderSliceModel.Included.PriorityBoarding.PriorityBoardingState.NO_ADD
                    )
                )
            )
        },
    ) as @Composable () -> Unit
}
