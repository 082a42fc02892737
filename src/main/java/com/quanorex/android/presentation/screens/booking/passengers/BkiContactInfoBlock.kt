/*
 * Renders the contact part of the passenger booking form: the contact fields, a collapsible
 * privacy-policy panel with clickable links, and an optional newsletter switch. Field edits and
 * the switch are reported upward through onAction as BkiPassengerAction values. Only the panel's
 * open or closed state is kept here; everything else comes from the ContactInfoUiModel.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.expandable.DropDownItem
import com.quanorex.android.common.core_ui.components.forms.formswitch.FormSwitchText
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl
import com.quanorex.android.presentation.components.text.ClickableAnnotatedStrings
import com.quanorex.android.presentation.screens.booking.passengers.component.forms.BkiSelectedPassengerForm

/**
 * Field updates are wrapped in OnUpdateData; the switch sends NewsletterSwitched without a value,
 * so the shown state changes only when the caller sends a new uiModel.
 */
@Composable
fun BkiContactInfoBlock(
    modifier: Modifier = Modifier,
    uiModel: BkiPassengerFormModel.ContactInfoUiModel,
    onAction: (BkiPassengerAction) -> Unit
) {
    // Can be null, and then a link tap opens nothing because openUrl is called with a safe call.
    val activity = LocalActivity.current
    // Starts collapsed and is remembered only while this block stays in composition, so it starts
    // collapsed again after leaving and returning.
    val panelExpanded = remember { mutableStateOf(false) }
    Column(modifier) {
        BkiSelectedPassengerForm(
            modifier = Modifier,
            uiModel = uiModel.contactFormModel,
            onUpdateData = { onAction(BkiPassengerAction.OnUpdateData(it)) },
        )
        DropDownItem(
            modifier = Modifier.background(ibColorWhite),
            title = stringResource(R.string.label_private_expand).uppercase()
                .asUiText(),
            expanded = panelExpanded.value,
            onSelected = { panelExpanded.value = !panelExpanded.value },
            content = {
                val policyText = stringResource(R.string.label_private_policy_user)
                // Link texts and their targets, taken from the <a href=...> tags in the resource
                val words = policyText.split("<a").filter { it.contains("href") }.map { it.substringAfter(">").substringBefore("<") }.toTypedArray()
                val urls = policyText.split("<a").filter { it.contains("href") }.map {
                    // For a piece like ` href="x">Privacy</a>`, words gets Privacy and urls gets
                    // x. Both lists use the same split and filter, so a link's text and its URL
                    // share an index. If two links have the same text, indexOf finds the first, so
                    // both open the first link's URL.
                    it
                        .substringAfter("href=")
                        .substringBefore(">")
                        .replace("\"", "")
                }
                ClickableAnnotatedStrings(
                    modifier = Modifier.padding(horizontal = spacingLarge),
                    text = policyText,
                    style = bodySmall,
                    onClicked = { tag ->
                        activity?.openUrl(
                            urls[words.indexOf(tag)],
                        )
                    },
                    tags = *words,
                )
            }
        )
        // When avoidNewsletter is true, no switch is shown and NewsletterSwitched can't be sent
        // from here.
        if (!uiModel.avoidNewsletter) {
            FormSwitchText(
                modifier = Modifier
                    .padding(top = spacingRegular)
                    .background(ibColorWhite),
                text = UiText.StringResource(
                    R.string.label_register_promotions
                ),
                isChecked = uiModel.newsletterEnable,
                innerPadding = spacingMedium,
                onValueChange = { onAction(BkiPassengerAction.NewsletterSwitched)}
            )
        }
    }
}

/**
 * Preview with an empty contact form, so only the collapsed panel and the switch, shown off,
 * appear at each font scale.
 */
@FontScalePreviews
@Composable
private fun BkiContactInfoBlockPrev() {
    IberiaTheme {
        BkiContactInfoBlock(
            uiModel = BkiPassengerFormModel.ContactInfoUiModel(
                isSelected = true,
                isDataCompleted = false,
                contactFormModel = emptyList(),
                avoidNewsletter = false,
                newsletterEnable = false
            ),
            onAction = {}
        )
    }
}
