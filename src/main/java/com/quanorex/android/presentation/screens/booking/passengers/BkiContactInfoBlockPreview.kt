/*
 * Shows a design-time preview of BkiContactInfoBlock inside a full-size column. It passes a
 * hand-built ContactInfoUiModel and a no-op action handler, so the block renders without any view
 * model or live form state. The model marks the block as selected but not yet completed, with the
 * newsletter opt-out off. Its three inputs all belong to the contact-data group: an email text
 * field, a phone-prefix picker and a phone number text field.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping

/**
 * showBackground makes the preview tool paint the given backgroundColor behind the block, so the
 * layout is seen against a solid fill.
 */
@Preview(showBackground = true, backgroundColor = 0x0FF0C0F44)
@Composable
fun BkiContactInfoBlockPreview() {
    // With a single child, SpaceAround puts equal space above and below it, so the block sits
    // vertically centred and aligned to the start edge.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start,
    ) {
        BkiContactInfoBlock(
            uiModel =
                BkiPassengerFormModel.ContactInfoUiModel(
                    isSelected = true,
                    isDataCompleted = false,
                    avoidNewsletter = false,
                    contactFormModel =
                        listOf(
                            FormInputModel.InputTextModel(
                                SecurityFields.CONTACT_DATA.fieldName,
                                grouping = SecurityFieldsGrouping.CONTACT_DATA.group,
                                hint = "Email".asUiText(),
                            ),
                            FormInputModel.InputCustomPickerModel.Generic(
                                SecurityFields.CONTACT_PHONE_CODE.fieldName,
                                grouping = SecurityFieldsGrouping.CONTACT_DATA.group,
                                hint = "Prefix".asUiText(),
                                options = listOf(),
                            ),
                            FormInputModel.InputTextModel(
                                SecurityFields.CONTACT_PHONE.fieldName,
                                grouping = SecurityFieldsGrouping.CONTACT_DATA.group,
                                hint = "Telefono".asUiText(),
                            ),
                        ),
                ),
            onAction = {},
        )
    }
}
