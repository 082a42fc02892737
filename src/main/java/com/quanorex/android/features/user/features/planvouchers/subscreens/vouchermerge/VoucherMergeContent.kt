/*
 * Draws the voucher merge screen from a state snapshot and reports every user gesture back as a
 * VoucherMergeAction, keeping no state of its own. The branch is picked by uiState.uiStateType.
 * SELECTION lists the vouchers as selectable rows. EMPTY and INPUT share one form made of an
 * optional email field, one input per entry in mergeVouchers, and an add row. Each edit sends a
 * copy of the field model carrying the new text, so what is typed only shows once the caller
 * passes back a uiState holding that copy.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchermerge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.forms.text.FormInputText
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.features.user.features.planvouchers.subscreens.vouchermerge.component.ClassicSelectable

/**
 * Stateless entry point for the screen body; modifier is applied only to the outer Column of the
 * SELECTION and form branches, so it has no effect in the NONE case.
 */
@Composable
internal fun VoucherMergeContent(
    modifier: Modifier = Modifier,
    uiState: VoucherMergeViewModel.State,
    onAction: (VoucherMergeAction) -> Unit,
) {
    // The when covers all four UiStateType values, with EMPTY and INPUT grouped, so adding a value
    // to that enum makes this expression non-exhaustive until a branch is added here.
    when (uiState.uiStateType) {
        // NONE emits no UI at all, leaving the area blank rather than showing a placeholder.
        VoucherMergeViewModel.State.UiStateType.NONE -> {
        }

        // Selection mode shows two centred header texts followed by the list of vouchers that can
        // be picked.
        VoucherMergeViewModel.State.UiStateType.SELECTION -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(spacingRegular),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacingRegular),
                    text = stringResource(id = R.string.label_bonuses_merge_header_title),
                    textAlign = TextAlign.Center,
                    style = bodySmall,
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacingRegular),
                    text = stringResource(id = R.string.label_bonuses_merge_header_description),
                    textAlign = TextAlign.Center,
                    style = bodySmall,
                )
                // Nested scrolling list inside a Column; only the voucher rows scroll, while the
                // two header texts stay above them.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(spacingRegular),
                ) {
                    // The index from itemsIndexed is ignored; each row only needs the voucher
                    // model, and its id is what goes into OnVoucherSelected.
                    itemsIndexed(
                        items = uiState.voucherList,
                    ) { _, voucher ->
                        ClassicSelectable(
                            modifier = Modifier.fillMaxWidth(),
                            uiModel = voucher,
                            onSelect = { onAction(VoucherMergeAction.OnVoucherSelected(voucher.id)) },
                        )
                    }
                }

            }
        }

        // EMPTY and INPUT render the same form; nothing in this branch reads which of the two is
        // active.
        VoucherMergeViewModel.State.UiStateType.EMPTY,
        VoucherMergeViewModel.State.UiStateType.INPUT -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(spacingRegular),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {


                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacingRegular)
                        .padding(bottom = spacingRegular),
                    text = stringResource(R.string.label_check_voucher_desc),
                    textAlign = TextAlign.Center,
                    style = bodySmall,
                )

                // Single scrolling list holding the email field, the voucher numbers label, one
                // field per voucher and the add row, in that order.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // This item is always emitted but draws nothing while uiState.email is null,
                    // so the email field appears only once the state supplies a model.
                    item {
                        val email = uiState.email

                        if (email != null) {

                            // Padding is applied before background, so the white fill covers only
                            // the area inside the vertical spacing.
                            val noRippleModifier = Modifier
                                .padding(vertical = spacingRegular)
                                .fillMaxWidth()
                                .background(ibColorWhite)
                            // On each keystroke the field model is copied with the typed text, and
                            // its validation is reset to SuccessFullValidation. Any earlier error
                            // is therefore cleared as soon as the user edits, until the state
                            // holder validates again.
                            FormInputText(
                                modifier = noRippleModifier,
                                model = email,
                                onValueChange = {
                                    onAction(
                                        VoucherMergeAction.OnUpdateEmailForm(
                                            email.copy(
                                                value = it,
                                                validation = Validation.SuccessFullValidation,
                                            )
                                        )
                                    )
                                },
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                            )
                        }
                    }
                    // Section label placed between the email field and the voucher number inputs.
                    item {
                        Text(
                            modifier = Modifier
                                .padding(
                                    horizontal = spacingRegular,
                                    vertical = spacingMedium
                                ),
                            text = stringResource(R.string.label_voucher_merge_voucher_numbers),
                            style = labelMedium,
                        )
                    }

                    // One input per entry in mergeVouchers. No key is passed, so Compose tracks
                    // these items by their position in the list.
                    items(

                        items = uiState.mergeVouchers,
                    ) { voucher ->
                        FormInputText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(ibColorWhite),
                            model = voucher ,
                            onValueChange = {
                                onAction(
                                    VoucherMergeAction.OnUpdateVoucherForm(
                                        voucher.copy(
                                            value = it,
                                            validation = Validation.SuccessFullValidation,
                                        )
                                    )
                                )
                            },
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        )


                    }
                    // With 9 or more fields in mergeVouchers this item renders nothing, which
                    // removes the only way to emit OnAddAnotherVoucher from this screen.
                    item {
                        // Another voucher field can be added while fewer than 9 are shown
                        if (uiState.mergeVouchers.size < 9) {
                            // The whole padded column is the click target, so a tap on the icon,
                            // the label or the space around them all send OnAddAnotherVoucher,
                            // with no ripple shown.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(spacingMedium)
                                    .noRippleClickable(onClick = { onAction(VoucherMergeAction.OnAddAnotherVoucher) }),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {

                                // The plus icon has a null content description; the Text below it
                                // is the readable label for the row.
                                Image(
                                    painter = painterResource(id = R.drawable.ic_plus_sign),
                                    contentDescription = null,
                                    modifier = Modifier.size(dimenRegular)
                                )


                                Text(
                                    text = stringResource(R.string.label_voucher_merge_add),
                                    modifier = Modifier,
                                    style = labelMedium,
                                )
                            }
                        }
                    }
                }

            }
        }
    }
}

@FontScalePreviews
@Composable
private fun Preview() {
    IberiaTheme {
    }
}
