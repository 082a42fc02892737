/*
 * Builds the body of a document-scan bottom sheet as a composable lambda that fills a
 * ConstraintLayoutScope, stacking a title, a hint text, the allowed-documents line, an example
 * scan zone, a separator and an action area one below the other. Each invoke first touches the
 * shared content tracker and composition source, then resets the scope, then lays out the
 * children. Last, it registers a side effect that hands the scope and the start, end and channel
 * holders to ConstraintSetSender. While a document is loading, the action area shows a spinner;
 * otherwise it offers camera and library buttons wired to the two callbacks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.loading.CirclesIndicator
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.bodySmallMedium
import com.quanorex.android.common.core_ui.theme.dimen2XLarge
import com.quanorex.android.common.core_ui.theme.Dimen5XLarge
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.ToSpanStyle
import com.quanorex.android.common.core_ui.utils.UiText

import kotlinx.coroutines.channels.Channel

/**
 * Holds every input as a constructor field so Compose can run invoke again; the state holders, ref
 * and channel are passed in from outside and are only read or written here, never created.
 */
internal class DocumentScanBottomSheetConstraintLayoutLambda(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val allowedDocuments: String,
    private val isDocumentLoading: Boolean,
    private val invokeCameraScanner: () -> Unit,
    private val invokeFileScanner: () -> Unit
) : @Composable () -> Unit {
    /**
     * Order matters here: the tracker and source updates and the scope reset come before any child
     * is constrained, and the sender is registered last so it works with this pass's constraints.
     */
    @Composable
    override fun invoke() {
        // Marks the content as read so the layout recomposes together with it
        contentTracker.value = Unit
        // Only a pass that finds the source still Unknown moves it to Content; any other value
        // already there is left untouched.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears what the previous composition recorded in the scope, so constraints from an
        // earlier pass are not mixed with the ones added below.
        scope.reset()
        with(scope) {
            // Six references, one per child; each child links only its top to the previous child's
            // bottom, giving a single vertical stack from header to action area with no horizontal
            // links.
            val (headerRef, messageRef, allowedDocumentsRef, scanZoneRef, bottomActionRef, actionSectionRef) = createRefs()
            DocumentScanHeader(
                modifier = Modifier.constrainAs(headerRef) {
                    // The header is the only child tied to the parent, so it anchors the whole
                    // stack.
                    top.linkTo(parent.top)
                },
                title = stringResource(
                    id = R.string.title_fill_data_from_document
                )
            )
            Text(
                text = stringResource(id = R.string.label_prevent_error_from_document),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = spacingMedium,
                        end = spacingMedium
                    )
                    .constrainAs(messageRef) {
                        top.linkTo(headerRef.bottom)
                    },
                textAlign = TextAlign.Center,
                style = bodySmall
            )
            Row(
                modifier = Modifier
                    .padding(
                        start = spacingMedium,
                        end = spacingMedium
                    )
                    .constrainAs(allowedDocumentsRef) {
                        top.linkTo(messageRef.bottom)
                    },
                verticalAlignment = Alignment.Top
            ) {
                // The label and the allowedDocuments value are joined by one space and styled
                // differently; with allowedDocuments "ID card", the text reads the label in the
                // small style, a space, then "ID card" in the medium style.
                Text(
                    text = buildAnnotatedString {
                        withStyle(style = ToSpanStyle(bodySmall)) {
                            append(stringResource(id = R.string.label_allowed_documents))
                        }
                        append(" ")
                        withStyle(style = ToSpanStyle(bodySmallMedium)) {
                            append(allowedDocuments)
                        }
                    },
                    modifier = Modifier,
                    textAlign = TextAlign.Center
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = spacingMedium,
                        end = spacingMedium
                    )
                    .constrainAs(scanZoneRef) {
                        top.linkTo(allowedDocumentsRef.bottom)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription leaves the example picture without an accessibility
                // label.
                Image(
                    painter = painterResource(id = R.drawable.ic_scan_doc_example),
                    contentDescription = null
                )
                Text(
                    text = stringResource(id = R.string.label_ocr_scan_zone),
                    modifier = Modifier
                        .padding(top = spacingRegular),
                    textAlign = TextAlign.Center,
                    style = bodySmall
                )
            }
            // The action area below links to this separator's bottom, so removing or reordering it
            // means relinking that area too.
            LineSeparator(
                modifier = Modifier
                    .constrainAs(bottomActionRef) {
                        top.linkTo(scanZoneRef.bottom)
                    }
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = ibColorGrey100)
                    .padding(all = spacingRegular)
                    .constrainAs(actionSectionRef) {
                        top.linkTo(bottomActionRef.bottom)
                    }
            ) {
                // While loading, the buttons are replaced by a fixed-height box with a centred
                // indicator, so neither scanner callback can fire until isDocumentLoading is
                // false.
                if (isDocumentLoading) {
                    Box(
                        modifier = Modifier
                            .height(height = Dimen5XLarge)
                            .fillMaxWidth()
                    ) {
                        CirclesIndicator(
                            modifier = Modifier
                                .width(width = dimen2XLarge)
                                .height(height = dimen2XLarge)
                                .align(alignment = Alignment.Center)
                        )
                    }
                } else {
                    // Camera comes first and library second; each button passes its callback
                    // unchanged as onClick.
                    ActionRowCard(
                        modifier = Modifier,
                        actions = listOf(ActionButtonModel(
                            icon = R.drawable.ic_camera,
                            text = UiText.StringResource(
                                resId = R.string.label_use_camera
                            ),
                            onClick = invokeCameraScanner
                        ), ActionButtonModel(
                            icon = R.drawable.ic_upload,
                            text = UiText.StringResource(
                                resId = R.string.label_use_library
                            ),
                            onClick = invokeFileScanner
                        ))
                    )
                }
            }
        }
        // Publishes the constraints gathered in this pass once the composition is applied
        val contentEmitter = remember(scope, channel) {
            // Remembered per scope and channel pair, so a new sender is built only when one of
            // those two changes; the start and end holders it got at creation are kept even if a
            // later lambda passes different ones.
            ConstraintSetSender(scope, start, end, channel)
        }
        // SideEffect runs the sender after every successful composition of this lambda rather than
        // during it, so the constraints recorded above are complete when it runs.
        SideEffect(contentEmitter)
    }
}
