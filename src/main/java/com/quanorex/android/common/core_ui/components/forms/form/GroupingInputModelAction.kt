/*
 * Defines the closed set of actions a grouping input can emit; because the class is sealed, a when
 * over them can cover every case without an else branch.
 */
package com.quanorex.android.common.core_ui.components.forms.form

import com.quanorex.android.common.core_ui.components.card.traveldocument.TravelDocumentUiModel

sealed class GroupingInputModelAction {

    /**
     * The grouping is nullable, so a scan can be requested with no grouping value set.
     */
    data class ScanGrouping(val id: String, val grouping: Int?, val isMandatory: Boolean) :
        GroupingInputModelAction()

    data class SelectTravelDocuments(
        val grouping: Int?,
        val documents: List<TravelDocumentUiModel>
    ) :
        GroupingInputModelAction()

    data class OnTrailingIconClicked(
        val id: String
    ) : GroupingInputModelAction()

    data object NavigateToGroupingInfo: GroupingInputModelAction()
    data object OnInfoClicked : GroupingInputModelAction()
}
