/*
 * Models one passenger row for an ancillary-selection screen. The row pairs identity and selection
 * state with a sealed travel type. Each travel type turns its own icons and counts into the
 * PassengerBottomInfo list that the row exposes. That list is rebuilt on every read, so it always
 * matches the current counts.
 */
package com.quanorex.android.features.ancillaries.screen.baggage.model

import androidx.annotation.DrawableRes
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.selectables.PassengerBottomInfo

data class AncillaryPassengerUi(
    val id: String,
    val name: String,
    val passengerIcon: Int,
    val type: TravelType,
    val selected: Boolean = false,
) {
    val isRoundTrip get() = type is TravelType.BaggageRoundTrip

    /**
     * Delegates to the variant. Because type is a val, showing new counts means copying the row
     * with a new type.
     */
    val listPassengerBottomInfo get() = type.listPassengerBottomInfo

    /**
     * Each subclass decides how its counts become bottom info, including what to show when a count
     * is zero.
     */
    sealed class TravelType {
        abstract val listPassengerBottomInfo: List<PassengerBottomInfo>

        data class BaggageOneWay(
            @DrawableRes val icon: Int,
            val itemAmount: Int,
        ) : TravelType() {
            // A zero count gives an empty list, so nothing is shown. Otherwise it gives one entry
            // with the icon and count, so itemAmount 2 shows "2".
            override val listPassengerBottomInfo: List<PassengerBottomInfo>
                get() = if (itemAmount == 0) listOf()
                else
                    listOf(
                        PassengerBottomInfo(
                            icon = icon,
                            text = itemAmount.toString(),
                        )
                    )
        }

        data class BaggageRoundTrip(
            @DrawableRes val firstIcon: Int,
            @DrawableRes val secondIcon: Int,
            val firstItemAmount: Int,
            val secondItemAmount: Int,
        ) : TravelType() {
            /**
             * The list is empty only when both legs are zero. Otherwise it always has two entries
             * in leg order, and a zero leg becomes an iconless "---". For example, counts 0 and 3
             * give "---", then secondIcon with "3".
             */
            override val listPassengerBottomInfo: List<PassengerBottomInfo>
                get() = if (firstItemAmount == 0 && secondItemAmount == 0) listOf()
                else
                    listOf(
                        if (firstItemAmount == 0)
                            PassengerBottomInfo(text = "---")
                        else
                            PassengerBottomInfo(
                                icon = firstIcon,
                                text = firstItemAmount.toString()
                            ),
                        if (secondItemAmount == 0)
                            PassengerBottomInfo(text = "---")
                        else
                            PassengerBottomInfo(
                                icon = secondIcon,
                                text = secondItemAmount.toString()
                            ),
                    )
        }

        data class PriorityBoarding(
            @DrawableRes val icon: Int = R.drawable.ic_boarding_priority,
            val itemAmount: Int,
        ) : TravelType() {
            /**
             * Unlike the other variants, this always gives one entry, so itemAmount 0 still shows
             * "0".
             */
            override val listPassengerBottomInfo: List<PassengerBottomInfo>
                get() = listOf(
                    PassengerBottomInfo(
                        icon = icon,
                        text = itemAmount.toString(),
                    ),
                )
        }

        data class SpecialMeals(
            @DrawableRes val icon: Int,
            val itemAmount: Int,
        ) : TravelType() {
            /**
             * Same rule as the one-way variant: zero hides the entry.
             */
            override val listPassengerBottomInfo: List<PassengerBottomInfo>
                get() = if (itemAmount == 0) listOf()
                else
                    listOf(
                        PassengerBottomInfo(icon = icon, text = itemAmount.toString())
                    )
        }
    }
}
