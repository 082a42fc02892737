/*
 * Renders a passenger's form fields as sections by splitting the flat list of field models on
 * their grouping value and drawing the known groups in a fixed order: personal info, BKI
 * documentation with an optional collapsible resident warning, frequent flyer, then contact data.
 * Every field edit is passed up through onUpdateData, while onAction reaches only the personal
 * info section. A group with no fields in the input draws nothing.
 */
package com.quanorex.android.presentation.screens.booking.passengers.component.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.expandable.DropDownItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.form.GroupingInfoContact
import com.quanorex.android.common.core_ui.components.forms.form.GroupingInputFields
import com.quanorex.android.common.core_ui.components.forms.form.GroupingInputModelAction
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelSmall
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping

@Composable
fun BkiSelectedPassengerForm(
    modifier: Modifier = Modifier,
    uiModel: List<FormInputModel>,
    residentWarning: UiText? = null,
    onUpdateData: (FormInputModel) -> Unit,
    onAction: ((GroupingInputModelAction) -> Unit)? = null
) {

    // sortedBy is stable, so fields keep their input order within a group; for groupings [B, A, B]
    // the map holds A first, then both B fields in their input order. Fields whose grouping
    // matches none of the four looked-up groups are never drawn.
    val groupedComponents = uiModel
        .sortedBy { it.grouping }
        .groupBy { it.grouping }

    Column(modifier = modifier) {
        // Personal info
        groupedComponents[SecurityFieldsGrouping.PERSONAL_INFO.group]
            ?.let { GroupingInputFields(uiModel = it, updateInfo = onUpdateData, onAction = onAction) }
        // BKI documentation and resident warning
        Column(modifier = Modifier.background(ibColorWhite)) {
            // No onAction is passed here, so actions raised by documentation fields are not
            // forwarded to the caller.
            groupedComponents[SecurityFieldsGrouping.BKI_DOCUMENTATION.group]
                ?.let { GroupingInputFields(uiModel = it, updateInfo = onUpdateData) }

            // The lambda's parameter is the warning text itself; the collapsible block is drawn
            // only when a warning is given.
            residentWarning?.let { UiText ->
                var expanded by remember { mutableStateOf(true) }
                // expanded starts as true, so the warning first shows open, and each tap on the
                // title flips it. The state is remembered only while this block stays in
                // composition, so it resets to open if the warning goes away and comes back.
                DropDownItem(
                    modifier = Modifier.background(ibColorWhite),
                    title = stringResource(id = R.string.label_deterrent_message).asUiText(),
                    titleStyle = labelSmall,
                    expanded = expanded,
                    onSelected = { expanded = !expanded },
                    content = {
                        Text(
                            text = UiText.asComposableString(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = spacingRegular,
                                    end = spacingLarge,
                                    bottom = spacingSemiRegular
                                ),
                            style = bodySmall
                        )
                    }
                )
            }
        }

        // Frequent flyer
        groupedComponents[SecurityFieldsGrouping.FREQUENT_FLYER.group]
            ?.let { FrequentFlyerForm(modifier = Modifier, uiModel = it, updateInfo = onUpdateData) }

        // Contact data
        groupedComponents[SecurityFieldsGrouping.CONTACT_DATA.group]?.let {
            // Contact fields get only onUpdateData; no action callback reaches them.
            GroupingInfoContact(
                modifier = Modifier.background(ibColorWhite),
                uiModel = it,
                onUpdateData = onUpdateData
            )
        }
    }

}

@FontScalePreviews
@Composable
private fun BkiSelectedPassengerFormPrev() {
    IberiaTheme {
    }
}
