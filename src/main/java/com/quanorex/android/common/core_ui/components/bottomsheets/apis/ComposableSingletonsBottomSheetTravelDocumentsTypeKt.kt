/*
 * Keeps one stored composable lambda that stacks two BottomSheetSelectToSaveTravelDocuments sheets
 * in a full-size, padded column, spaced with SpaceAround and centred horizontally. Both sheets get
 * the same single hard-coded passport entry and an empty onContinue. Only the type argument
 * differs: Save for the first and Update for the second.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.apis

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.common.core_ui.components.card.traveldocument.TravelDocumentUiModel
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.asUiText
import java.time.LocalDate

internal object ComposableSingletonsBottomSheetTravelDocumentsTypeKt {
  internal val `lambda-1`: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(spacingRegular),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The expiry date is one year after LocalDate.now(), evaluated each time the block runs, so
      // the entry never shows as expired.
      BottomSheetSelectToSaveTravelDocuments(modifier = Modifier,
          type = BottomSheetTravelDocumentsType.Save,
          documents = listOf(TravelDocumentUiModel(id = "", code = "", documentType =
          "Pasaporte".asUiText(), passengerName = "Passenger NAme".asUiText(), documentNumber =
          "88888888X".asUiText(), nationality = "de", expirationDate = LocalDate.now().plusYears(1),
          ocrScanned = false)), onContinue = {
      })
      // The second sheet builds its own list with equal content, so editing one sheet's entry
      // leaves the other sheet's data unchanged.
      BottomSheetSelectToSaveTravelDocuments(modifier = Modifier,
          type = BottomSheetTravelDocumentsType.Update,
          documents = listOf(TravelDocumentUiModel(id = "", code = "", documentType =
          "Pasaporte".asUiText(), passengerName = "Passenger NAme".asUiText(), documentNumber =
          "88888888X".asUiText(), nationality = "de", expirationDate = LocalDate.now().plusYears(1),
          ocrScanned = false)), onContinue = {
      })
    }
  }
}
