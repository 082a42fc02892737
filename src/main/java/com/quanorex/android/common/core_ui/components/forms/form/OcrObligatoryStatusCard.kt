/*
 * Renders the status card for a document field whose scan is obligatory, and picks its layout from
 * the model's obligatory-scan status. The public composable switches on that status. A filled
 * status shows a tappable summary row between two separators that sends a navigation action. A
 * pending status shows an elevated card with an explanation, a help icon and the caller's action
 * buttons. Any other status draws nothing. Both layouts share one private row composable, and
 * events leave only through onAction or the buttons' own handlers.
 */
package com.quanorex.android.common.core_ui.components.forms.form

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed700
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * The shape default copies the theme's medium shape with every corner set to zero, so the card has
 * square corners. Shape, elevation and buttons are read only in the pending branch, while modifier
 * goes to the outer Column or Card in both branches.
 */
@Composable
fun OcrObligatoryStatusCard(
    modifier: Modifier = Modifier,
    uiModel: FormInputModel.InputCustomPickerModel.Document.OcrScanDocument,
    elevation: Dp = dimenSmall,
    shape: Shape =
        MaterialTheme.shapes.medium.copy(
            CornerSize(0),
        ),
    buttons: List<ActionButtonModel>,
    onAction: (GroupingInputModelAction) -> Unit,
) {
    // Binding the status to a val lets the Filled branch read passengerName through the smart
    // cast.
    when (val ocrObligatoryOcrObligatory = uiModel.ocrObligatory) {
        is FormInputModel.InputCustomPickerModel.Document.OcrObligatoryStatus.Filled -> {
            Column(modifier = modifier) {
                // The filled layout has no card; this separator and the one after the row frame it
                // instead.
                LineSeparator()

                // The whole row is clickable without a ripple and sends the same action as the
                // trailing icon, so both targets navigate to the grouping info.
                val filledState =
                    Modifier
                        .noRippleClickable { onAction(GroupingInputModelAction.NavigateToGroupingInfo) }

                // The title joins the model value and the passenger name with one space, so a
                // value "A" and a name "B" give "A B", which the content row shows as "A B"
                // uppercased.
                OcrObligatoryCardContent(
                    modifier = filledState,
                    title =
                        UiText.DynamicString(
                            "${uiModel.value} ${ocrObligatoryOcrObligatory.passengerName}",
                        ),
                    description = UiText.StringResource(R.string.label_apis_mandatory_ocr_document_review_details),
                    icon = R.drawable.ic_arrow_right_no_padding,
                    onClickIcon = { onAction(GroupingInputModelAction.NavigateToGroupingInfo) },
                )

                LineSeparator()
            }
        }

        is FormInputModel.InputCustomPickerModel.Document.OcrObligatoryStatus.PendingToFill -> {
            // The card takes the caller's shape and elevation, so the pending state stands out
            // from the flat filled row.
            Card(modifier = modifier, shape = shape, elevation = CardDefaults.cardElevation(elevation)) {
                // The description fills the "{{document}}" placeholder of the string resource with
                // uiModel.value.
                OcrObligatoryCardContent(
                    modifier = Modifier,
                    title = UiText.StringResource(R.string.label_apis_mandatory_ocr_document),
                    description =
                        UiText.StringReplaceResource(
                            R.string.label_apis_mandatory_ocr_document_detail,
                            listOf(UiText.StringReplaceResource.ItemToReplace("{{document}}", uiModel.value)),
                        ),
                    // Description turns red while the document is not valid
                    descriptionStyle =
                        bodySmall.copy(
                            color = if (uiModel.validation.isValid()) ibColorGrey600 else ibColorPrimaryRed700,
                        ),
                    icon = R.drawable.ic_help_red,
                    onClickIcon = {
                        onAction(GroupingInputModelAction.OnInfoClicked)
                    },
                )

                // This separator divides the explanation from the button row inside the same card.
                LineSeparator()

                // Buttons are drawn as given, and their clicks go to each model's own onClick
                // rather than to onAction. The outer card supplies the elevation, and the row is
                // passed zero.
                ActionRowCard(
                    actions = buttons,
                    elevation = dimenNone,
                )
            }
        }

        else -> {}
    }
}

/**
 * Lays out one row: a text column with a document icon and title above a description, then a
 * trailing icon button.
 */
@Composable
private fun OcrObligatoryCardContent(
    modifier: Modifier = Modifier,
    title: UiText,
    description: UiText,
    descriptionStyle: TextStyle = bodySmall,
    @DrawableRes icon: Int,
    onClickIcon: (() -> Unit)? = null,
) {
    // The caller's modifier is applied before the width and padding, so in the filled case the
    // clickable area covers the full padded row.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular, vertical = spacingLarge),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all width left after the icon button, so long text is
        // cut with an ellipsis instead of pushing the button out.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon is decorative and has no content description, so it is the same for
                // both states.
                Image(
                    painter = painterResource(id = R.drawable.ic_person_document),
                    contentDescription = null,
                    modifier = Modifier.size(dimenRegular),
                )

                // The title is uppercased after the UiText is resolved, and it is limited to one
                // line with an ellipsis.
                Text(
                    text = title.asComposableString().uppercase(),
                    modifier = Modifier.padding(start = spacingMedium),
                    style = labelSmallBoldMid.copy(color = ibColorGrey700),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            // The description starts indented by spacingLarge and keeps to one line, and its
            // colour comes from descriptionStyle so the caller can flag an invalid state.
            Text(
                text = description.asComposableString(),
                modifier = Modifier.padding(start = spacingLarge),
                style = descriptionStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // The button always takes the tap. When onClickIcon is null, tapping the icon does
        // nothing.
        IconButton(onClick = { onClickIcon?.invoke() }, modifier = Modifier.size(dimenLarge)) {
            // The caller picks the drawable: an arrow when filled and a help icon when pending.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(dimenRegular),
            )
        }
    }
}

/**
 * The preview draws two pending cards inside the theme. They differ only in their first button,
 * and neither shows the filled layout.
 */
@FontScalePreviews
@Composable
private fun PrevOcrObligatoryStatusCard() {
    IberiaTheme {
        Column {
            // The first card offers manual data entry next to scanning.
            OcrObligatoryStatusCard(
                uiModel =
                    FormInputModel.InputCustomPickerModel.Document.OcrScanDocument(
                        options = listOf(),
                        travelDocuments = null,
                        ocrVerified = false,
                        mrz = "",
                        ocrObligatory = FormInputModel.InputCustomPickerModel.Document.OcrObligatoryStatus.PendingToFill,
                    ),
                buttons =
                    listOf(
                        ActionButtonModel(
                            text = UiText.StringResource(R.string.label_apis_passengerdetails_ocr_manual_data),
                            icon = R.drawable.ic_write,
                            onClick = { },
                        ),
                        ActionButtonModel(
                            text = UiText.StringResource(R.string.generic_document_button_ocr_scan_document),
                            icon = R.drawable.ic_scan,
                            onClick = { },
                        ),
                    ),
                onAction = { },
            )

            // The second card offers viewing the data next to scanning, with the same pending
            // model.
            OcrObligatoryStatusCard(
                uiModel =
                    FormInputModel.InputCustomPickerModel.Document.OcrScanDocument(
                        options = listOf(),
                        travelDocuments = null,
                        ocrVerified = false,
                        mrz = "",
                        ocrObligatory = FormInputModel.InputCustomPickerModel.Document.OcrObligatoryStatus.PendingToFill,
                    ),
                buttons =
                    listOf(
                        ActionButtonModel(
                            text = UiText.StringResource(R.string.label_apis_passengerdetails_ocr_see_data),
                            icon = R.drawable.ic_eye,
                            onClick = { },
                        ),
                        ActionButtonModel(
                            text = UiText.StringResource(R.string.generic_document_button_ocr_scan_document),
                            icon = R.drawable.ic_scan,
                            onClick = { },
                        ),
                    ),
                onAction = { },
            )
        }
    }
}
