package com.quanorex.android.common.core_ui.model.survey

/*
Good: 4 points
VeryGood: 5 points
Indifferent: 3 points
Bad: 2 points
VeryBad: 1 points
 */
sealed class SatisfactionPointSurveyUiModel(val points: Int) {
    /**
     * Points run 1 to 5 without gaps, but declaration order is not point order; sort by points.
     */
    data object Good : SatisfactionPointSurveyUiModel(4)
    data object VeryGood : SatisfactionPointSurveyUiModel(5)
    data object Indifferent : SatisfactionPointSurveyUiModel(3)
    data object Bad : SatisfactionPointSurveyUiModel(2)
    data object VeryBad : SatisfactionPointSurveyUiModel(1)
}
