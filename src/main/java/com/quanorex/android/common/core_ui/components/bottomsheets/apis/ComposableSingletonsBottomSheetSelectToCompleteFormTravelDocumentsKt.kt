/*
 * Keeps two stored composable lambdas that are independent of each other. The first shows a cancel
 * label taken from a string resource. The second lays out a full-size, padded column holding
 * BottomSheetSelectToCompleteFormTravelDocuments with two hard-coded travel documents.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.apis

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.card.traveldocument.TravelDocumentUiModel
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.asUiText
import java.time.LocalDate

internal object ComposableSingletonsBottomSheetSelectToCompleteFormTravelDocumentsKt {
  /**
   * The RowScope receiver lets this lambda be passed where row content is expected, and
   * stringResource resolves R.string.button_cancel for the current configuration.
   */
  internal val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.button_cancel))
  }

  internal val `lambda-2`: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(spacingRegular),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      val title = "Pasaporte".asUiText()
      // The entries differ in name and expiry. The first has a passenger name and expires one year
      // after today. The second has a null name and expired one month ago. Both dates are computed
      // from LocalDate.now() each time the block runs.
      val documents = listOf(TravelDocumentUiModel(id = "",
          code = "", documentType = "Pasaporte".asUiText(), passengerName = "Passenger NAme".asUiText(),
          documentNumber = "88888888X".asUiText(), nationality = "de", expirationDate =
          LocalDate.now().plusYears(1), ocrScanned = false), TravelDocumentUiModel(id = "",
          code = "", documentType = "Pasaporte".asUiText(), passengerName = null, documentNumber =
          "88888888X".asUiText(), nationality = "ar", expirationDate = LocalDate.now().minusMonths(1),
          ocrScanned = false))
      // The title goes to docTypeAvailable, and the empty onSelection and onDismiss mean that
      // selecting or dismissing changes nothing here.
      BottomSheetSelectToCompleteFormTravelDocuments(modifier = Modifier, docTypeAvailable = title,
          documents = documents, onSelection = {
      }, onDismiss = {
      })
    }
  }
}
