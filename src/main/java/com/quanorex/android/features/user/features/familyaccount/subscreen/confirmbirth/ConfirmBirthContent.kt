package com.quanorex.android.features.user.features.familyaccount.subscreen.confirmbirth

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.accessibilityHide
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

import kotlinx.datetime.LocalDate
import kotlinx.datetime.Month

/**
 * Draws the birth-date confirmation card from uiState and sends every tap on the card, whether by
 * touch or by an accessibility service, to onAction as OnUpdateBirthClicked.
 */
@Composable
internal fun ConfirmBirthContent(
    modifier: Modifier = Modifier,
    uiState: ConfirmBirthViewModel.State,
    onAction: (ConfirmBirthAction) -> Unit,
) {
    // The semantics lambda below is not composable, so it cannot call stringResource; it reads its
    // strings through this context instead.
    val context = LocalContext.current

    // The outer column stacks the centered subtitle above the bordered card, with spacingLarge
    // between them.
    Column(
        modifier = modifier.padding(spacingRegular),
        verticalArrangement = Arrangement.spacedBy(spacingLarge)
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = uiState.subtitle.asComposableString(),
            textAlign = TextAlign.Center,
            style = bodySmall.copy(color = ibColorGrey700),
        )

        // Exposes the whole card to accessibility services as a single button
        val semantics: SemanticsPropertyReceiver.() -> Unit = remember(uiState, context, onAction) {
            {
                // With a date the description becomes the label, a space and the date, for example
                // "<label> 2011-12-05" for the preview's date; with no date it is the empty
                // string.
                contentDescription = uiState.birthDate?.let {
                    "${context.getString(R.string.label_date_of_birth)} ${it.asString(context)}"
                } ?: ""
                role = Role.Button
                // The action is announced with the update-date label, and it dispatches the same
                // event as the touch row further down.
                onClick(context.getString(R.string.button_update_date_of_birth)) {
                    onAction(ConfirmBirthAction.OnUpdateBirthClicked)
                    // Returning true reports the accessibility click as handled.
                    true
                }
            }
        }

        // mergeDescendants makes the whole bordered card one accessibility node that carries the
        // description and click built above; the remember keys rebuild that lambda whenever
        // uiState, context or onAction change.
        Column(
            modifier = Modifier
                .semantics(properties = semantics, mergeDescendants = true)
                .border(BorderStroke(dimenMinimum, ibColorGrey200)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // When birthDate is null, the date line and its separator are skipped and the card
            // shows only the edit row.
            uiState.birthDate?.let {
                // The text is built from two spans: the grey small label with a trailing space,
                // then the date in bold.
                val text = buildAnnotatedString {
                    withStyle(bodySmall.copy(color = ibColorGrey800).toSpanStyle()) {
                        append(stringResource(R.string.label_date_of_birth))
                        append(" ")
                    }
                    withStyle(bodySemibold.copy(fontWeight = FontWeight.Bold).toSpanStyle()) {
                        append(it.asComposableString())
                    }
                }

                // This visible copy is marked with accessibilityHide because the card's own
                // semantics already describe the date.
                Text(
                    modifier = Modifier
                        .accessibilityHide()
                        .fillMaxWidth()
                        .padding(horizontal = spacingMedium, vertical = spacingLarge),
                    text = text,
                    textAlign = TextAlign.Center,
                )

                // The separator divides the date from the edit row and exists only when a date is
                // shown.
                LineSeparator(modifier = Modifier.padding(horizontal = spacingRegular))
            }

            // Keying on onAction keeps the same lambda instance for noRippleClickable across
            // recompositions while the callback is unchanged.
            val onClick = remember(onAction) {
                { onAction(ConfirmBirthAction.OnUpdateBirthClicked) }
            }

            // Only this row reacts to touch; the date text above it does not.
            Row(
                modifier = Modifier
                    .accessibilityHide()
                    .fillMaxWidth()
                    .padding(spacingRegular)
                    .noRippleClickable(onClick),
                horizontalArrangement = Arrangement.spacedBy(
                    space = spacingSmall,
                    alignment = Alignment.CenterHorizontally,
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has no description because the text label next to it names the action.
                Image(
                    modifier = Modifier.size(dimenRegular),
                    painter = painterResource(id = R.drawable.ic_modify),
                    contentDescription = null
                )

                // The label comes from state, so the same row can show different wording; the
                // preview uses the confirm-and-modify label.
                Text(
                    modifier = Modifier.padding(vertical = spacingMedium),
                    text = uiState.birthDateButtonLabel.asComposableString(),
                    style = bodySemibold.copy(fontWeight = FontWeight.Bold)
                )
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun Preview() {
    IberiaTheme {
        // The sample state fills all three fields so that both the date line and the edit row
        // render.
        val uiState = ConfirmBirthViewModel.State(
            subtitle = UiText.StringResource(R.string.description_confirm_the_date_of_birth_desc),
            birthDate = UiText.DynamicString(LocalDate(2011, Month.DECEMBER, 5).toString()),
            birthDateButtonLabel = UiText.StringResource(R.string.button_confirm_and_modify_date_of_birth)
        )

        // The action callback is a no-op, so taps in the preview do nothing.
        ConfirmBirthContent(uiState = uiState) { }
    }
}
