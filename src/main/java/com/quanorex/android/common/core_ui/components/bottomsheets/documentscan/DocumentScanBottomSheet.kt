/*
 * Builds a bottom sheet that invites the user to fill data from a scanned document, a permission
 * alert, and a preview. DocumentScanBottomSheet stacks a header, explanatory texts, an example
 * image, a separator and a footer in a ConstraintLayout, with each child pinned below the previous
 * one. The footer shows either a loading indicator or two action buttons whose clicks go straight
 * to the caller's camera and file callbacks. The sheet holds no state: drag handle visibility and
 * loading are driven wholly by parameters, so the caller recomposes it to switch the footer.
 * ShowPermissionsAlert is independent of the sheet and only forwards its two button clicks.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.documentscan

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.line.TopBottomSheetLine
import com.quanorex.android.common.core_ui.components.loading.CirclesIndicator
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.bodySmallMedium
import com.quanorex.android.common.core_ui.theme.dimen2XLarge
import com.quanorex.android.common.core_ui.theme.Dimen5XLarge
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.ToSpanStyle
import com.quanorex.android.common.core_ui.utils.UiText

import com.quanorex.android.common.common.R

/**
 * The two invoke callbacks are never called here; they are only handed to the footer buttons.
 * allowedDocuments is inserted verbatim after the allowed-documents label.
 */
@Composable
fun DocumentScanBottomSheet(
    modifier: Modifier = Modifier,
    allowedDocuments:String,
    showDragHandle:Boolean = true,
    isDocumentLoading: Boolean = false,
    invokeCameraScanner: () -> Unit,
    invokeFileScanner: () -> Unit
) {

    // The outer column draws the white background and the top-only rounded corners. The caller's
    // modifier is not applied here but on the inner ConstraintLayout, so caller sizing or padding
    // lands inside this shape.
    Column(
        modifier = Modifier
            .background(ibColorWhite)
            .clip(
                RoundedCornerShape(
                    topStart = spacingRegular,
                    topEnd = spacingRegular,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            )
            .padding(top = if(showDragHandle) spacingMedium else spacingNone),
    ) {
        // When showDragHandle is false, this column's top padding and the ConstraintLayout's top
        // padding both become spacingNone, so the header sits at the top edge of the sheet.
        if(showDragHandle){
            TopBottomSheetLine()
        }

        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    start = spacingSemiMedium,
                    top = if(showDragHandle) spacingLarge else spacingNone,
                    end = spacingSemiMedium
                ),
            ) {
            // There are six refs, one per child, and each child links only its top edge. This
            // forms one vertical chain: header, prevent-error text, allowed row, image column,
            // separator, footer. Removing or reordering a child means relinking the child below
            // it, because each link names its predecessor's ref.
            val (
                headerRef,
                preventErrorRef,
                allowedRef,
                imageRef,
                separatorRef,
                footerRef
            ) = createRefs()

            // The header is linked to the parent's top, which makes it the first item in the
            // chain.
            DocumentScanHeader(
                modifier = Modifier.constrainAs(headerRef) {
                    top.linkTo(parent.top)
                },
                title = stringResource(id = R.string.title_fill_data_from_document)
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = spacingMedium, end = spacingMedium)
                    .constrainAs(preventErrorRef) {
                        top.linkTo(headerRef.bottom)
                    },
                text = stringResource(id = R.string.label_prevent_error_from_document),
                style = bodySmall,
                textAlign = TextAlign.Center
            )

            // The row holds only the annotated text. TextAlign.Center centres lines within that
            // text's own width, and Alignment.Top matters only for the text's vertical placement
            // in the row.
            Row(
                modifier = Modifier
                    .padding(start = spacingMedium, end = spacingMedium)
                    .constrainAs(allowedRef) {
                        top.linkTo(preventErrorRef.bottom)
                    }, verticalAlignment = Alignment.Top
            ) {
                // The label and the list are built as one annotated string so they wrap together
                // as a single paragraph. It contains the label in bodySmall, one space, then the
                // list in bodySmallMedium. For example, with "Passport, ID card" the text reads as
                // the label followed by " Passport, ID card", with only the list in the second
                // style.
                Text(
                    buildAnnotatedString {
                        withStyle(
                            ToSpanStyle(bodySmall)
                        ) {
                            append(stringResource(id = R.string.label_allowed_documents))
                        }
                        append(" ")
                        withStyle(ToSpanStyle(bodySmallMedium)) {
                            append(allowedDocuments)
                        }
                    },
                    modifier = Modifier,
                    textAlign = TextAlign.Center
                )
            }

            // This column spans the full width so the example image and its caption are centred
            // horizontally on the sheet.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = spacingMedium, end = spacingMedium)
                    .constrainAs(imageRef) {
                        top.linkTo(allowedRef.bottom)
                    },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The null content description marks the example image as decorative for
                // accessibility services.
                Image(
                    painterResource(R.drawable.ic_scan_doc_example),
                    null
                )
                Text(
                    text = stringResource(id = R.string.label_ocr_scan_zone),
                    modifier = Modifier.padding(top = spacingRegular),
                    style = bodySmall,
                    textAlign = TextAlign.Center
                )
            }

            LineSeparator(modifier = Modifier.constrainAs(separatorRef) {
                top.linkTo(imageRef.bottom)
            })

            // The grey background and regular padding apply to the footer in both the loading and
            // the ready state.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ibColorGrey100)
                    .padding(spacingRegular)
                    .constrainAs(footerRef) {
                        top.linkTo(separatorRef.bottom)
                    }
            ) {
                // While loading, the action buttons are not composed at all, so neither callback
                // can fire. The inner box gives the footer a fixed Dimen5XLarge height, with the
                // dimen2XLarge square indicator centred in it.
                if (isDocumentLoading) {
                    Box(
                        modifier = Modifier
                            .height(Dimen5XLarge)
                            .fillMaxWidth()
                    ) {
                        CirclesIndicator(
                            modifier = Modifier
                                .width(dimen2XLarge)
                                .height(dimen2XLarge)
                                .align(Alignment.Center)
                        )
                    }
                } else {
                    // List order sets the button order, camera first and library second. Each
                    // onClick is the caller's lambda passed through unchanged.
                    ActionRowCard(
                        modifier = Modifier,
                        actions = listOf(
                            ActionButtonModel(
                                icon = R.drawable.ic_camera,
                                text = UiText.StringResource(R.string.label_use_camera),
                                onClick = invokeCameraScanner
                            ),
                            ActionButtonModel(
                                icon = R.drawable.ic_upload,
                                text = UiText.StringResource(R.string.label_use_library),
                                onClick = invokeFileScanner
                            )
                        )
                    )
                }
            }
        }
    }
}

/**
 * onDismissRequest is an empty lambda, so any dismiss request raised by CustomUiAlert is ignored.
 * The alert stays until the caller stops composing it, which the caller can do from onDismiss or
 * goToSettings.
 */
@Composable
fun ShowPermissionsAlert(
    onDismiss:() -> Unit,
    goToSettings: () -> Unit,
) {
    val model = UiAlertModel(
        title = UiText.DynamicString(""),
        message = UiText.StringResource(R.string.alert_camera_permission_denied),
    )

    CustomUiAlert(
        model = model,
        onDismissRequest = {},
        buttons = {
            TextButton(
                onClick = onDismiss,
                modifier = Modifier
                    .weight(1f),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ibColorWhite,
                    contentColor = Color.Black
                ),
            ) {
                Text(text = stringResource(id = R.string.label_cancel))
            }

            TextButton(
                onClick = { goToSettings() },
                modifier = Modifier
                    .weight(1f),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ibColorWhite,
                    contentColor = ibColorPrimaryRed500
                ),
            ) {
                Text(text = stringResource(id = R.string.label_settings))
            }
        }
    )
}

/**
 * The caller's modifier goes on this column, so the constraint that DocumentScanBottomSheet passes
 * in positions the whole icon-and-title block. The icon has no content description, so it is
 * treated as decorative.
 */
@Composable
fun DocumentScanHeader(
    modifier: Modifier = Modifier,
    title:String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painterResource(R.drawable.ic_ocr_main_button_icon),
            null
        )

        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = headlineBig,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The preview uses a sample document list and the defaults showDragHandle true and
 * isDocumentLoading false, so it shows the drag handle and the two action buttons. Passing
 * isDocumentLoading = true shows the indicator instead. The sheet is wrapped in IberiaTheme so the
 * theme-dependent styles resolve.
 */
@FontScalePreviews
@Composable
fun DocumentScanBottomSheetPreview() {
    IberiaTheme {
        DocumentScanBottomSheet(
            allowedDocuments = "Passport, ID card",
            invokeCameraScanner = {},
            invokeFileScanner = {}
        )
    }
}
