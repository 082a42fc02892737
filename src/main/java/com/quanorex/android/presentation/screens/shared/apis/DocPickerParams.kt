/*
 * Holds, as one immutable value, what a document picker needs: the choices to show, an optional
 * preselected type and the state of any document already entered.
 */
package com.quanorex.android.presentation.screens.shared.apis

import com.quanorex.android.common.core_ui.components.card.traveldocument.TravelDocumentUiModel
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.domain.common.entities.security.form.SecDocumentInfo
import com.quanorex.android.domain.common.entities.security.form.SecDocumentInputModel
import com.quanorex.android.domain.common.entities.security.form.SecDocumentType

/**
 * Any field other than options and the two flags may be null, and a null filteredTravelDocuments
 * is a distinct value from an empty list.
 */
data class DocPickerParams(
    val docModel: SecDocumentInputModel?,
    val completedDoc: SecDocumentInfo?,
    val preSelectedOption: SecDocumentType?,
    val options: List<OptionItem>,
    val isMandatory: Boolean,
    val ocrScanToggle: Boolean,
    val filteredTravelDocuments: List<TravelDocumentUiModel>?,
)
