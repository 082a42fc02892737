/*
 * Builds the header texts for an ancillary slice: the departure and arrival strings are kept as
 * they are, and an Included variant supplies a label and an already-have-items text. Each variant
 * builds both texts as UiText values from its own fields inside getters. Nothing is cached, so
 * each read makes a new value. Code outside this file turns the UiText into a displayed string.
 */
package com.quanorex.android.features.ancillaries.components

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.ancillaries.baggage.AncillaryBaggage

data class HeaderSliceModel(
    val departure: String,
    val arrival: String,
    val included: Included
) {
    /**
     * A sealed class, so any when over Included must handle all four variants. A new variant must
     * implement both abstract texts.
     */
    sealed class Included {

        abstract val label: UiText

        abstract val formattedAlreadyHaveItems: UiText

        data class PriorityBoarding(
            val state: PriorityBoardingState,
        ) : Included() {

            /**
             * Each constant maps to exactly one string in formattedAlreadyHaveItems. Because that
             * when is returned as a value, adding a constant will not compile until it gets a
             * branch there.
             */
            enum class PriorityBoardingState {
                ADD,
                NO_ADD,
                NO_AVAILABLE
            }

            override val label: UiText
                get() {
                    // Uses the same resource and ": " suffix as the booking label in Baggage, so
                    // the two headers read alike.
                    return UiText.StringConcatenationResource(
                        resId = R.string.label_you_got_it,
                        UiText.StringConcatenationResource.ConcatenationType.End(": ")
                    )
                }

            override val formattedAlreadyHaveItems: UiText
                get() {
                    return when (state) {
                        PriorityBoardingState.ADD -> UiText.StringResource(R.string.label_added)
                        PriorityBoardingState.NO_ADD -> UiText.StringResource(R.string.label_not_added)
                        PriorityBoardingState.NO_AVAILABLE -> UiText.StringResource(R.string.label_not_available)
                    }
                }
        }

        data class UpgradingBid(
            val passengersSize: Int,
            val cabin: String
        ) : Included() {
            override val label: UiText
                get() {
                    return UiText.StringResource(R.string.label_upgrading_screen_youre_in)
                }

            override val formattedAlreadyHaveItems: UiText
                get() {
                    // For cabin "Business" and passengersSize 2 the parts join as label_cabin, "
                    // Business", " X ", "2 " and label_passengers. The spaces are part of the
                    // literals, so the concatenation adds none of its own.
                    return UiText.UiTextConcatenation(
                        listOf(
                            UiText.StringResource(R.string.label_cabin),
                            " $cabin".asUiText(),
                            " X ".asUiText(),
                            "$passengersSize ".asUiText(),
                            UiText.StringResource(
                                if (passengersSize == 1) {
                                    R.string.label_passenger
                                } else {
                                    R.string.label_passengers
                                }
                            )
                        )
                    )
                }
        }

        data class SpecialMeal(
            val state: UiText,
        ) : Included() {

            override val label: UiText
                get() {
                    return UiText.StringConcatenationResource(
                        resId = R.string.label_your_selection,
                        UiText.StringConcatenationResource.ConcatenationType.End(": ")
                    )
                }

            override val formattedAlreadyHaveItems: UiText
                get() {
                    // Returns the caller's text unchanged, so the whole meal state is decided
                    // before this model is built.
                    return state
                }
        }

        data class Baggage(
            val alreadyHaveItems: List<AncillaryBaggage.BaggageSlice.Slice.ItemIncludes>,
            val isBooking: Boolean,
        ) : Included() {

            override val label: UiText
                get() {
                    // The two branches differ only in the resource id; both append ": ".
                    return if (isBooking) {
                        UiText.StringConcatenationResource(
                            resId = R.string.label_you_got_it,
                            UiText.StringConcatenationResource.ConcatenationType.End(": ")
                        )
                    } else {
                        UiText.StringConcatenationResource(
                            resId = R.string.label_you_got_it_cki_baggage,
                            UiText.StringConcatenationResource.ConcatenationType.End(": ")
                        )
                    }
                }

            // Builds a comma-separated "<units> [baggages of] <name>" summary, or "---" when empty
            override val formattedAlreadyHaveItems: UiText
                get() {
                    val alreadyHaveItemsSummary: MutableList<UiText> = mutableListOf()
                    // For items (2, "23kg", isBaggageCondition false) and (1, "Cabin", true) the
                    // result is "2 ", label_baggages_of + " ", "23kg", ", ", "1 ", Empty, "Cabin".
                    this.alreadyHaveItems.forEachIndexed { index, includes ->
                        if (index > 0) alreadyHaveItemsSummary.add(", ".asUiText())
                        val word = if (!includes.isBaggageCondition) {
                            UiText.StringConcatenationResource(
                                resId = R.string.label_baggages_of,
                                UiText.StringConcatenationResource.ConcatenationType.End(" ")
                            )
                        } else {
                            // Condition items get no connecting word, so the name follows the
                            // units directly.
                            UiText.Empty
                        }
                        alreadyHaveItemsSummary.add("${includes.units} ".asUiText())
                        alreadyHaveItemsSummary.add(word)
                        alreadyHaveItemsSummary.add("${includes.name}".asUiText())
                    }
                    // Each item adds three parts, so the list is empty only when alreadyHaveItems
                    // is empty.
                    return if (alreadyHaveItemsSummary.isEmpty()) "---".asUiText()
                    else UiText.UiTextConcatenation(alreadyHaveItemsSummary)
                }
        }
    }
}
