/*
 * Shows a bottom sheet where the user picks which travel documents to save or update, then reports
 * the chosen ones back. The sealed type selects between two sets of titles, details and button
 * strings; the layout is otherwise the same. Selection state is a remembered list of (selected,
 * document) pairs that starts with every document checked. Each checkbox toggle rebuilds the whole
 * list, which recomposes the LazyColumn. Actions sit in a column aligned to the bottom of a Box
 * over the scrolling content. Confirming passes the checked documents in list order to onContinue,
 * and skipping passes an empty list to the same callback.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.card.traveldocument.TravelDocumentCheckBox
import com.quanorex.android.common.core_ui.components.card.traveldocument.TravelDocumentUiModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacing7XLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

/**
 * There are exactly two cases. Every string choice below tests for Save, so Update always falls to
 * the else branch.
 */
sealed interface BottomSheetTravelDocumentsType {
    data object Save : BottomSheetTravelDocumentsType
    data object Update : BottomSheetTravelDocumentsType
}

@Composable
fun BottomSheetSelectToSaveTravelDocuments(
    modifier: Modifier = Modifier,
    type: BottomSheetTravelDocumentsType,
    documents: List<TravelDocumentUiModel>,
    onContinue: (List<TravelDocumentUiModel>) -> Unit,
) {
    // The remember call has no key, so the pairs are built once from the first documents list. A
    // later, different list does not reset them. For example, documents [A, B] give [(true, A),
    // (true, B)].
    val state = remember { mutableStateOf(documents.map { true to it }) }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(ibColorWhite),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Image(
                painterResource(id = R.drawable.ic_person_document),
                contentDescription = null,
                modifier = Modifier.size(dimenXLarge),

                )
            Text(
                text = stringResource(
                    if (type == BottomSheetTravelDocumentsType.Save) R.string.title_save_document_profile else R.string.title_update_document_profile
                ),
                modifier = Modifier.padding(top = spacingMedium, bottom = spacingMedium),
                textAlign = TextAlign.Center,
                style = headlineBig.copy(color = ibColorGrey800)
            )
            Text(
                text = stringResource(
                    if (type == BottomSheetTravelDocumentsType.Save) R.string.label_save_document_profile_details else R.string.label_update_document_profile_details
                ),
                modifier = Modifier
                    .padding(
                        top = spacingMedium,
                        bottom = spacingRegular
                    )
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = bodySmall,
            )
            // The extra bottom padding of spacing7XLarge leaves space under the list. The
            // bottom-aligned action column is drawn over that area of the Box.
            LazyColumn(
                modifier = Modifier
                    .padding(vertical = spacingMedium)
                    .padding(bottom = spacing7XLarge)
            ) {
                // The items come from state.value rather than documents, so each checkbox shows
                // the current selection flag.
                itemsIndexed(items = state.value) { index, item ->
                    TravelDocumentCheckBox(
                        modifier = Modifier.padding(vertical = spacingMedium),
                        uiModel = item.second,
                        selected = item.first,
                        onSelected = remember(item) {
                            { checked ->
                                state.value = state.value.map {
                                    // Matching compares documents with ==, not by index. Any
                                    // entries that compare equal toggle together. For example,
                                    // unchecking B turns [(true, A), (true, B)] into [(true, A),
                                    // (false, B)].
                                    if (it.second == item.second) {
                                        checked to it.second
                                    } else {
                                        it
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular)
                .background(ibColorWhite)
                .align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The confirm button appears only if at least one original document is not expired by
            // isExpired. When every document is expired, only the skip button remains.
            if (documents.any { !it.isExpired() }) {
                ColoredButton(
                    modifier = Modifier,
                    text = stringResource(
                        id = if (type == BottomSheetTravelDocumentsType.Save) R.string.button_save_document_continue else R.string.button_update_document_continue
                    ),
                    onClick = {
                        onContinue(state.value.filter { it.first }.map { it.second })
                    },
                )
            }

            TextButton(
                onClick = {
                    onContinue(emptyList())
                },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ibColorWhite,
                    contentColor = Color.Black,
                )
            ) {
                Text(
                    text = stringResource(
                        id = if (type == BottomSheetTravelDocumentsType.Save) R.string.button_ignore_document_continue else R.string.button_ignore_update_document_continue
                    ),
                    textAlign = TextAlign.Center
                )
            }

        }
    }
}

@FontScalePreviews
@Composable
private fun BottomSheetTravelDocumentsPrev() {
    IberiaTheme {
    }
}
