/*
 * Defines the closed set of actions the APIS screen can emit, so a handler can match them
 * exhaustively in a when expression without an else branch. Actions that carry data are data
 * classes compared by value; the rest are singletons.
 */
package com.quanorex.android.presentation.screens.shared.apis

import com.quanorex.android.common.core_ui.components.card.traveldocument.TravelDocumentUiModel
import com.quanorex.android.common.core_ui.components.forms.UpdateForm
import com.quanorex.android.presentation.screens.shared.apis.documentscanned.DocScannedUiModel

sealed class ApisScreenAction {
    /**
     * The grouping is nullable, so a handler must cope with an action that carries no grouping
     * value.
     */
    data class SelectTravelDocument(
        val grouping: Int?,
        val isInfant: Boolean,
        val documents: List<TravelDocumentUiModel>,
    ) : ApisScreenAction()

    data class ScanDocument(
        val grouping: Int?,
        val isInfant: Boolean,
        val isMandatory: Boolean,
    ) : ApisScreenAction()

    data class UpdateInfo(
        val updateForm: UpdateForm,
    ) : ApisScreenAction()

    data class NavigateToDocumentInfo(
        val docScannedUiModel: DocScannedUiModel,
    ) : ApisScreenAction()

    /**
     * Each data object here is one shared instance with a readable toString, so repeated emissions
     * compare equal.
     */
    data object OpenOcrObligatoryInfo : ApisScreenAction()
    data object OnBackPressed : ApisScreenAction()
    data object OnContinue : ApisScreenAction()
}
