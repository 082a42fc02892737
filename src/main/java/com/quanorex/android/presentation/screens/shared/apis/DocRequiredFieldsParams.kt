/*
 * Bundles what is needed to show one security document's required fields: its input model, any
 * completed document, the country options and whether inputs are shown.
 */
package com.quanorex.android.presentation.screens.shared.apis

import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.domain.common.entities.security.form.SecDocumentInfo
import com.quanorex.android.domain.common.entities.security.form.SecDocumentInputModel

data class DocRequiredFieldsParams(
    val docModel: SecDocumentInputModel?,
    val completedDoc: SecDocumentInfo?,
    val countries: List<OptionItem>,
    val showInputs: Boolean,
)
