/*
 * Five-level satisfaction scale whose objects carry points 1 (VeryBad) to 5 (VeryGood), with a
 * lookup from an integer back to the matching object.
 */
package com.quanorex.android.domain.common.entities.survey

sealed class SurveySatisfactionPoint(val points: Int) {

    data object VeryBad : SurveySatisfactionPoint(1)
    data object Bad : SurveySatisfactionPoint(2)
    data object Indifferent : SurveySatisfactionPoint(3)
    data object Good : SurveySatisfactionPoint(4)
    data object VeryGood : SurveySatisfactionPoint(5)

    companion object {
        /**
         * Out-of-range input such as 0 or 7 returns Indifferent (3) instead of failing.
         */
        fun getSurveyForPoints(points: Int): SurveySatisfactionPoint {
            return when(points) {
                1 -> VeryBad
                2 -> Bad
                3 -> Indifferent
                4 -> Good
                5 -> VeryGood
                else -> Indifferent
            }
        }
    }
}
