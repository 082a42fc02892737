/*
 * Shows a bottom sheet that lists travel documents, lets the user pick one and reports the pick
 * through onSelection, with a cancel link that calls onDismiss. A remembered row index holds the
 * choice: tapping a row writes it, and the bottom button reads it when clicked to take
 * documents[index]. One check, whether every document is expired, decides four things: the info
 * notice, the button label, whether null is sent instead of a document, and whether cancel is
 * shown. A preview renders the sheet with one valid and one expired sample document.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.apis

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.HorizontalInfoBlock
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.card.traveldocument.SelectableTravelDocument
import com.quanorex.android.common.core_ui.components.card.traveldocument.TravelDocumentUiModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacing7XLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText
import java.time.LocalDate

/**
 * Bottom sheet  used by APIs form to display travel documents
 * @param modifier Modifier to be applied to the layout.
 * @param docTypeAvailable UiText of the document type inserted into the selection message; null shows the generic message
 * @param documents List of documents to be displayed
 * @param onSelection  function to call with the selected document, or null when every document is expired
 * @param onDismiss function to close bottom sheet
 */
@Composable
fun BottomSheetSelectToCompleteFormTravelDocuments(
    modifier: Modifier = Modifier,
    docTypeAvailable: UiText?,
    documents: List<TravelDocumentUiModel>,
    onSelection: (TravelDocumentUiModel?) -> Unit,
    onDismiss: () -> Unit,
) {
    // Index of the highlighted row; it starts at 0, so the first document is preselected, and
    // remember keeps the value across recompositions.
    val selection = remember { mutableIntStateOf(0) }

    // The Box stacks the scrolling content and the button column; the button column is declared
    // later and aligned to the bottom, so it is drawn over the lower part of the list.
    Box(
        modifier
            .fillMaxWidth()
            .background(ibColorWhite)
    ) {
        Column(
            modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular), Arrangement.Top, Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(R.drawable.ic_person_document),
                contentDescription = null,
                modifier = Modifier.size(dimenXLarge)
            )
            Text(
                text = stringResource(R.string.title_my_documents),
                modifier = Modifier
                    .padding(
                        top = spacingMedium,
                        bottom = spacingMedium
                    ),
                style = headlineBig.copy(color = ibColorGrey800),
                textAlign = TextAlign.Center
            )
            // all() is true for an empty list, so an empty documents list also shows this notice.
            if (documents.all { it.isExpired() }) {
                HorizontalInfoBlock(
                    modifier = Modifier.padding(bottom = spacingMedium),
                    message = UiText.StringResource(
                        R.string.label_no_valid_document_fill_form
                    )
                )
            }
            Text(
                text = docTypeAvailable?.let {
                    // Puts the document type text in place of the {{docType}} placeholder, e.g. a
                    // docType that resolves to "Passport" yields the single-type message naming
                    // "Passport"; a null docTypeAvailable skips this and uses the multiple-type
                    // message.
                    stringResource(R.string.label_select_document_type_single_fill_form)
                        .replace("{{docType}}", docTypeAvailable.asComposableString())
                }
                    ?: stringResource(R.string.label_select_document_type_multiple_fill_form),
                modifier = Modifier
                    .padding(
                        top = spacingMedium,
                        bottom = spacingRegular
                    )
                    .fillMaxWidth(), textAlign = TextAlign.Center,
                style = bodySmall,
            )

            // The extra bottom padding leaves room for the overlaid buttons, so the last document
            // can scroll above them.
            LazyColumn(
                modifier = Modifier
                    .padding(vertical = spacingMedium)
                    .padding(bottom = spacing7XLarge),
            ) {
                // Each row compares its own index with the shared state, so only one row is
                // highlighted; a tap writes the new index, and recomposition moves the highlight.
                itemsIndexed(documents) { index, item ->
                    val isSelected = index == selection.intValue
                    SelectableTravelDocument(
                        Modifier.padding(vertical = spacingMedium),
                        item,
                        isSelected
                    ) {
                        selection.intValue = index
                    }
                }
            }
        }
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(ibColorWhite)
                .padding(horizontal = spacingRegular)
                .align(Alignment.BottomStart),
            Arrangement.Top,
            Alignment.CenterHorizontally,
        ) {

            // The label reads Continue when no valid document exists (including an empty list) and
            // Select otherwise.
            ColoredButton(modifier = Modifier,
                text = stringResource(if (documents.all { it.isExpired() }) R.string.button_continue else R.string.button_select),
                onClick = {
                    // No document is passed on when every document is expired
                    val doc = if (documents.all { it.isExpired() }) {
                        null
                    } else {
                        // Reads the index at click time, e.g. after the third row was tapped the
                        // index is 2 and documents[2] is sent.
                        documents[selection.intValue]
                    }
                    onSelection(doc)
                }
            )

            // Cancel appears only when at least one document is still valid; with all expired (or
            // none at all) the sole action is Continue, which sends null.
            if (documents.any { !it.isExpired() }) {
                TextButton(
                    onClick = onDismiss,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = ibColorWhite,
                        contentColor = Color.Black
                    )
                ) {
                    Text(
                        text = stringResource(id = R.string.button_cancel),
                        textAlign = TextAlign.Center,
                        textDecoration = TextDecoration.Underline,
                    )
                }
            }
        }
    }
}

/**
 * Preview with a null docTypeAvailable, so the generic selection message shows; one sample is
 * valid, so the notice is hidden and both Select and Cancel appear.
 */
@Composable
@FontScalePreviews
private fun BottomSheetTravelDocumentsPrev() {
    IberiaTheme {
        BottomSheetSelectToCompleteFormTravelDocuments(
            docTypeAvailable = null,
            documents = mockDocuments(),
            onSelection = {},
            onDismiss = {}
        )
    }
}

// Sample documents for the preview: the first expires a year from now, the second expired a month ago.
private fun mockDocuments() = listOf(
    TravelDocumentUiModel(
        id = "1",
        code = "PP",
        documentType = "Pasaporte".asUiText(),
        passengerName = "Passenger Name".asUiText(),
        documentNumber = "88888888X".asUiText(),
        nationality = "ES",
        expirationDate = LocalDate.now().plusYears(1),
        ocrScanned = false
    ),
    TravelDocumentUiModel(
        id = "2",
        code = "PP",
        documentType = "Pasaporte".asUiText(),
        passengerName = null,
        documentNumber = "88888888X".asUiText(),
        nationality = "AR",
        expirationDate = LocalDate.now().minusMonths(1),
        ocrScanned = false
    )
)
