/*
 * Decides whether priority-boarding entries keep minors travelling with adults by returning true
 * when no minor is present and otherwise comparing the slice ids adults selected with those minors
 * selected.
 */
package com.quanorex.android.domain.common.useCases.ancillary.priority

import com.quanorex.android.domain.common.entities.ancillaries.priority.AncillaryPriorityBoarding
import javax.inject.Inject

class IsAccompaniedMinorUseCase
@Inject constructor(

) {
    // For example, adult slices {A,B} with minor slices {A,B} give true, minor slices {A} give
    // false because B is unmatched, and two empty sets give true.
    fun execute(input: List<AncillaryPriorityBoarding>): Boolean {
        val hasMinor = input.any { it.passenger.isMinor }

        return if (hasMinor.not()) {
            true
        } else {
            // Passengers that are neither adult nor minor count in neither set.
            val adults = input.filter { it.passenger.isAdult }
            val minors = input.filter { it.passenger.isMinor }

            val adultsSelectedSlices = adults.flatMap { it.slices }
                .filter { it.selected }
                .map { it.id }
                .toSet()
            val minorsSelectedSlices = minors.flatMap { it.slices }
                .filter { it.selected }
                .map { it.id }
                .toSet()

            // Adults and minors must have selected exactly the same slices
            if (adultsSelectedSlices.isEmpty() || minorsSelectedSlices.isEmpty()) {
                // If only one side selected slices, the result is false.
                minorsSelectedSlices.isEmpty() && adultsSelectedSlices.isEmpty()
            } else {
                (adultsSelectedSlices.map { minorsSelectedSlices.contains(it) }
                    +
                    minorsSelectedSlices.map { adultsSelectedSlices.contains(it) })
                    .all { selected -> selected }
            }
        }
    }
}
