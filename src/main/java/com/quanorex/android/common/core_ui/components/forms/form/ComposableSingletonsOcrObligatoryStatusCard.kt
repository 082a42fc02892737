/*
 * Builds a composable lambda, kept as a top-level value, that stacks two OcrObligatoryStatusCard
 * instances in a full-size column. Each card gets an OcrScanDocument model with empty options, no
 * selection, blank value and mrz, and ocrVerified set to false. The two models differ only in
 * their ocrObligatory status, and the cards also differ in elevation and modifier. Both cards have
 * the same single action button and no-op click and action handlers, so nothing in this content
 * reacts to taps.
 */
package com.quanorex.android.common.core_ui.components.forms.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputCustomPickerModel.Document.OcrObligatoryStatus
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.utils.UiText

// Sample content: one card pending to fill and one already filled
internal val ocrObligatoryStatusCardLambda = composableLambdaInstance(
  -654911412, false, @Composable {
  // SpaceAround splits the leftover height evenly around the two cards, and Start pins them to the
  // leading edge. Only the first card is given fillMaxWidth.
  Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.SpaceAround,
      horizontalAlignment = Alignment.Start
  ) {
    // PendingToFill carries no passenger data. This card is raised with dimenSmall elevation and
    // stretched to the column width, which sets it apart from the second card.
    OcrObligatoryStatusCard(
        modifier = Modifier.fillMaxWidth(),
        uiModel = FormInputModel.InputCustomPickerModel.Document.OcrScanDocument(
            hint = UiText.DynamicString("Pasaporte"),
            options = emptyList(),
            selectedItem = null,
            enabled = true,
            value = "",
            travelDocuments = null,
            ocrVerified = false,
            mrz = "",
            ocrObligatory = OcrObligatoryStatus.PendingToFill
        ),
        elevation = dimenSmall,
        buttons = listOf(
            ActionButtonModel(
                icon = R.drawable.ic_ocr_main_button_icon,
                text = UiText.StringResource(R.string.title_fill_data_from_document),
                onClick = {}
            )
        ),
        onAction = {}
    )
    // Filled carries the passenger name, document number and nationality as plain strings.
    // dimenNone elevation and a bare Modifier leave this card flat and not stretched to the column
    // width.
    OcrObligatoryStatusCard(
        modifier = Modifier,
        uiModel = FormInputModel.InputCustomPickerModel.Document.OcrScanDocument(
            hint = UiText.DynamicString("Pasaporte"),
            options = emptyList(),
            selectedItem = null,
            enabled = true,
            value = "",
            travelDocuments = null,
            ocrVerified = false,
            mrz = "",
            ocrObligatory = OcrObligatoryStatus.Filled(
                passengerName = "Marta Ruiz Soler",
                documentNumber = "1234567",
                documentNationality = "Español"
            )
        ),
        elevation = dimenNone,
        buttons = listOf(
            ActionButtonModel(
                icon = R.drawable.ic_ocr_main_button_icon,
                text = UiText.StringResource(R.string.title_fill_data_from_document),
                onClick = {}
            )
        ),
        onAction = {}
    )
  }
})
