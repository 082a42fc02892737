/*
 * Groups the inputs for mapping security documents to UI: completed passenger documents, document
 * input models, country options, optional saved travel documents, and flags for mandatory status,
 * OCR scan and input visibility.
 */
package com.quanorex.android.presentation.screens.shared.apis

import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.domain.common.entities.security.form.SecDocumentInfo
import com.quanorex.android.domain.common.entities.security.form.SecDocumentInputModel
import com.quanorex.android.domain.user.traveldocuments.entities.TravelDocumentModel

data class MapDocToUiParams(
    val passengerDocuments: List<SecDocumentInfo>,
    val documents: List<SecDocumentInputModel>,
    val countries: List<OptionItem>,
    val isMandatory: Boolean,
    val ocrScanToggle: Boolean,
    val showInputs: Boolean,
    val travelDocuments: List<TravelDocumentModel>?,
)
