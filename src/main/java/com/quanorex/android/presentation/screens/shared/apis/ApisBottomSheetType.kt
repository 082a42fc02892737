/*
 * Lists every bottom sheet the APIS screens can show, each case carrying the data its sheet needs.
 * A `when` over this sealed class must handle every case.
 */
package com.quanorex.android.presentation.screens.shared.apis

import com.quanorex.android.common.core_ui.components.card.traveldocument.TravelDocumentUiModel
import com.quanorex.android.common.core_ui.utils.UiText

sealed class ApisBottomSheetType {
    /**
     * `grouping` and `docType` are nullable, so the sheet can open without a grouping or a
     * document type. `isInfant` is passed alongside the document list.
     */
    data class SelectTravelDocument(
        val grouping: Int?,
        val docType: UiText?,
        val documents: List<TravelDocumentUiModel>,
        val isInfant: Boolean
    ) : ApisBottomSheetType()

    /**
     * Keeps two separate lists: documents to create and documents to update. One sheet can
     * therefore cover both.
     */
    data class SaveTravelDocument(
        val documentsToSave: List<TravelDocumentUiModel>,
        val documentsToUpdate: List<TravelDocumentUiModel>
    ) : ApisBottomSheetType()

    data class UpdateTravelDocument(
        val documentsToUpdate: List<TravelDocumentUiModel>
    ) : ApisBottomSheetType()

    /**
     * Carries no payload, so a single `data object` instance stands for this sheet.
     */
    data object OcrObligatoryInfo : ApisBottomSheetType()
    data class ScanDocumentOcr(val isTravelDoc: Boolean) : ApisBottomSheetType()
    /**
     * `error` holds one or more messages. `params` maps string keys to string values for the sheet
     * to use.
     */
    data class TimaticError(
        val error: List<UiText>,
        val params: Map<String, String>,
        val showExternalLink: Boolean
    ) : ApisBottomSheetType()

    data class TimaticReturnTicket(val params: Map<String, String>) : ApisBottomSheetType()
}
