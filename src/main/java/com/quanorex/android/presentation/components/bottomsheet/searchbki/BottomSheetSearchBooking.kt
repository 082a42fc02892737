/*
 * Shows a bottom sheet where the user enters a surname and a booking locator or ticket, then
 * passes both to the caller as a UserBookingModel. The two text values live in local Compose
 * state, are uppercased on every keystroke, and are read only when the search button is pressed.
 * The error state under each field comes from the Validation objects the caller passes in. Whether
 * the button is enabled is checked here against the current text, so these are two separate
 * checks. A preview renders the sheet with one passing and one empty-value validation.
 */
package com.quanorex.android.presentation.components.bottomsheet.searchbki

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormFieldEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.text.FormField
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.misc.SemiCircleWithDots
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.validation.getErrorComposableString
import com.quanorex.android.domain.common.entities.checkin.UserBookingModel

@Composable
fun BottomSheetSearchBooking(
    modifier: Modifier = Modifier,
    surnameValidation: Validation,
    locatorValidation: Validation,
    onChangeBottomSheetSearchState: () -> Unit,
    onLocatorTutorialClick: () -> Unit,
    onSearchBooking: (UserBookingModel) -> Unit
) {

    // The typed text is held in remember, so it survives recomposition but starts empty again
    // whenever the sheet re-enters composition. The caller never sees the text while it is being
    // typed, only the final model on search.
    var surnameState by remember { mutableStateOf("") }
    var locatorState by remember { mutableStateOf("") }

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Tapping the handle at the top only calls the caller's callback. This composable keeps no
        // expanded or collapsed state of its own.
        SemiCircleWithDots {
            onChangeBottomSheetSearchState()
        }

        Column(
            modifier = Modifier.fillMaxWidth().background(ibColorWhite),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LineSeparator()
            // The valid flag and error text follow surnameValidation only, not surnameState, so
            // the error shown changes only when the caller supplies a new Validation. Input is
            // uppercased before it is stored, so typing "smith" stores and shows "SMITH".
            FormField(
                entry = FormFieldEntry(
                    value = surnameState,
                    hint = stringResource(R.string.hint_surname),
                    isValid = surnameValidation.isValid(),
                    maxLength = 39,
                    invalidReason = surnameValidation.getErrorComposableString()
                ),
                modifier = Modifier.setId(UiTag.FixedUiTag(EnumTag.SurnameField)),
                onValueChange = { surnameState = it.uppercase() }
            )

            // The locator field works the same way as the surname field and uses locatorValidation
            // for its error display. Its trailing info icon sends taps to onLocatorTutorialClick.
            FormField(
                entry = FormFieldEntry(
                    value = locatorState,
                    hint = stringResource(R.string.hint_locator_or_ticket),
                    isValid = locatorValidation.isValid(),
                    maxLength = 39,
                    invalidReason = locatorValidation.getErrorComposableString(),
                ),
                trailingIcon = {
                    IconButton(onClick = onLocatorTutorialClick) {
                        Icon(
                            Icons.Default.Info,
                            contentDescription = stringResource(id = R.string.locator_info_icon),
                            tint = ibColorGrey500
                        )
                    }
                },
                onValueChange = { locatorState = it.uppercase() }
            )

            // Enabled is recomputed on each recomposition from the current text. The surname must
            // be non-blank and the locator must pass ValidationUtils.validateLocator. The
            // Validation parameters play no part here.
            ColoredButton(
                text = stringResource(id = R.string.button_search_booking),
                modifier = Modifier.padding(spacingRegular),
                enabled = ValidationUtils.validateNonBlank(surnameState) &&
                        ValidationUtils.validateLocator(locatorState),
                onClick = {
                    onSearchBooking(
                        UserBookingModel(
                            locator = locatorState,
                            surname = surnameState,
                        )
                    )
                }
            )
        }
    }
}

/**
 * Preview with a successful surname validation and an empty-value locator validation, so the
 * locator field renders its error state.
 */
@Preview
@Composable
fun PrevBottomSheetSearch() {
    IberiaTheme {
        Scaffold(
            bottomBar = {}
        ) {
            // All callbacks are no-ops, so tapping the handle, the info icon or the button does
            // nothing in the preview.
            BottomSheetSearchBooking(
                surnameValidation = Validation.SuccessFullValidation,
                locatorValidation = Validation.EmptyValueWithMessage,
                onChangeBottomSheetSearchState = {},
                onLocatorTutorialClick = {},
                onSearchBooking = {}
            )
        }
    }
}
