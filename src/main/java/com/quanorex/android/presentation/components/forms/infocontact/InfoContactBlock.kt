/*
 * Builds the contact part of a form: an email field, a phone prefix picker beside a phone number
 * field, an expandable privacy policy with tappable links, and a newsletter consent switch. Field
 * values come from a map keyed by the InfoContactBlock enum. Each edit is reported through
 * onUpdateContactInfo with the matching key, so the caller owns the values and passes them back in
 * on the next recomposition. Only the dropdown expansion and the switch position are kept locally
 * in remembered state. Link taps go to navigateToUrl with a URL parsed out of the policy string.
 */
package com.quanorex.android.presentation.components.forms.infocontact

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.domain.entities.common.PhoneCode
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.forms.BasicRequiredFields
import com.quanorex.android.presentation.components.forms.FieldEntryItem
import com.quanorex.android.presentation.components.forms.FieldPickerEntry
import com.quanorex.android.presentation.components.forms.formswitch.FormSwitch
import com.quanorex.android.presentation.components.forms.picker.FormPicker
import com.quanorex.android.presentation.components.forms.text.FormField
import com.quanorex.android.presentation.components.misc.VerticalLineSeparator
import com.quanorex.android.presentation.components.selectable.DropDownItem
import com.quanorex.android.presentation.components.text.ClickableAnnotatedStrings
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingTiny

/**
 * Keys for the entry map and the tag sent back with every onUpdateContactInfo call; the composable
 * function below has the same name.
 */
enum class InfoContactBlock {
    EMAIL, CONTACT_PHONE_PREFIX, CONTACT_PHONE
}

/**
 * The map must hold FieldEntryItem under EMAIL and CONTACT_PHONE and FieldPickerEntry under
 * CONTACT_PHONE_PREFIX; a missing key or a different type makes a cast below throw during
 * composition.
 */
@Composable
fun InfoContactBlock(
    modifier: Modifier = Modifier,
    contactInfoFieldEntries: Map<InfoContactBlock, Any>,
    onUpdateContactInfo: (byWhat: InfoContactBlock, value: String) -> Unit,
    onNewsletterSwitched: (Boolean) -> Unit,
    navigateToUrl: (String) -> Unit,
) {

    // Expansion state of the privacy dropdown; it starts collapsed and survives recomposition, but
    // not removal of the block from composition.
    var switchedValue by remember {
        mutableStateOf(false)
    }

    // Switch position starts on and lives here rather than in the caller, which only hears about a
    // toggle through onNewsletterSwitched.
    var newsletterOn by remember {
        mutableStateOf(true)
    }

    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Uses the email keyboard with no auto-capitalisation, and reports each change under the
        // EMAIL key.
        FormField(
            Modifier.background(ibColorWhite),
            contactInfoFieldEntries[InfoContactBlock.EMAIL] as FieldEntryItem,
            onValueChange = { onUpdateContactInfo(InfoContactBlock.EMAIL, it) },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                keyboardType = KeyboardType.Email
            )
        )
        // The picker entry is rebuilt on every recomposition from the stored prefix value, options
        // and validity, with the short prefix hint used in place of any stored hint.
        PhoneFields(
            entry = FieldPickerEntry(
                id = BasicRequiredFields.EMERGENCY_CONTACT_PREFIX,
                value = (contactInfoFieldEntries[InfoContactBlock.CONTACT_PHONE_PREFIX] as FieldPickerEntry<*>).value,
                hint = stringResource(R.string.hint_phone_prefix_short),
                options = (contactInfoFieldEntries[InfoContactBlock.CONTACT_PHONE_PREFIX] as FieldPickerEntry<Any>).options,
                isValid = (contactInfoFieldEntries[InfoContactBlock.CONTACT_PHONE_PREFIX] as FieldPickerEntry<*>).isValid,
            ),
            onUpdateContactInfo = onUpdateContactInfo,
            contactInfoFieldEntries = contactInfoFieldEntries
        )
        // Tapping the header flips switchedValue, which expands or collapses the policy text.
        DropDownItem(
            modifier = Modifier.background(ibColorWhite),
            title = stringResource(R.string.label_private_expand).uppercase(),
            expanded = switchedValue,
            onSelected = {
                switchedValue = !switchedValue
            }
        ) {
            // For a policy text like "See <a href='u1'>terms</a> and <a href='u2'>privacy</a>",
            // splitting on "<a" and keeping the pieces with href gives the link texts terms and
            // privacy, in the order they appear.
            val policyText = stringResource(R.string.label_private_policy_user)
            // Link texts and their urls are taken from the <a href='...'>...</a> tags of the policy text
            val linkedTexts =
                policyText.split("<a").filter { it.contains("href") }
                    .map { it.substringAfter(">").substringBefore("<") }
                    .toTypedArray()
            // The same split and filter give the URLs in the same order as linkedTexts, so index i
            // of one matches index i of the other; for the piece " href='u1'>terms</a> and " this
            // yields u1.
            val linkedUrls =
                policyText.split("<a").filter { it.contains("href") }
                    .map { it.substringAfter("href='").substringBefore("'>") }
            // A tap hands back the tapped link text, and its first index in linkedTexts picks the
            // URL, so two links with the same text both open the first link's URL.
            ClickableAnnotatedStrings(
                Modifier.padding(horizontal = spacingLarge),
                policyText,
                bodySmall,
                *linkedTexts
            ) { linkedText ->
                navigateToUrl(linkedUrls[linkedTexts.indexOf(linkedText)])
            }
        }


        // Newsletter Gdpr switch
        FormSwitch(
            modifier = Modifier
                .padding(top = spacingRegular)
                .background(ibColorWhite),
            text = stringResource(R.string.label_newsletter_agreement_gdpr),
            isChecked = newsletterOn,
            spacingMedium,
            onValueChange = {
                newsletterOn = !newsletterOn
                onNewsletterSwitched(it)
            }
        )
    }

}

/**
 * Places the prefix picker and the phone number field side by side, then adds
 * VerticalLineSeparator after the row.
 */
@Composable
private fun PhoneFields(
    entry: FieldPickerEntry<Any>,
    onUpdateContactInfo: (byWhat: InfoContactBlock, value: String) -> Unit,
    contactInfoFieldEntries: Map<InfoContactBlock, Any>
) {
    // Bottom alignment lines up the picker and the field along their lower edges when their
    // heights differ.
    Row(
        modifier = Modifier.background(ibColorWhite),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // The weights 0.3 and 0.7 add up to 1, so the picker takes 30% of the row width and the
        // phone field takes the other 70%.
        Column(
            modifier = Modifier.weight(0.3f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The picked option is cast to PhoneCode and only its code string is reported, under
            // CONTACT_PHONE_PREFIX; an option of any other type makes the cast throw.
            FormPicker(
                modifier = Modifier.padding(bottom = spacingTiny),
                entry = entry,
                onValueChange = {
                    onUpdateContactInfo(InfoContactBlock.CONTACT_PHONE_PREFIX, (it as PhoneCode).code)
                },
            )
        }
        Column(
            modifier = Modifier.weight(0.7f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Reads its entry straight from the map, shows the phone keyboard, and reports edits
            // under CONTACT_PHONE.
            FormField(
                entry = contactInfoFieldEntries[InfoContactBlock.CONTACT_PHONE] as FieldEntryItem,
                onValueChange = { onUpdateContactInfo(InfoContactBlock.CONTACT_PHONE, it) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
            )
        }
    }

    // Emitted after the Row rather than inside it, so it is placed by the caller's layout, not
    // within the row.
    VerticalLineSeparator()
}

/**
 * The preview wraps an empty body in the theme, so it renders no block content.
 */
@Preview
@Composable
fun PreviewInfoContactBlock() {
    IberiaTheme {
    }
}
