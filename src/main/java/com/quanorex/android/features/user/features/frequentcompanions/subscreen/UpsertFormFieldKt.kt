/*
 * Renders the companion form as titled sections. It groups the input models by their grouping
 * value and draws one GroupingInputFields block for each of the three known groups. Each field
 * edit is wrapped as an OnUpdateInfo action and passed to onAction, and the optional documentation
 * section also gets a note below its inputs.
 */
@file:JvmName("UpsertFormFieldKt")

package com.quanorex.android.features.user.features.frequentcompanions.subscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.form.GroupingInputFields
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping

@Composable
internal fun UpsertFormFields(
    modifier: Modifier = Modifier,
    passengerUiModel: List<FormInputModel>,
    onAction: (action: UpsertFrequentCompanionAction) -> Unit
) {
    Column(modifier = modifier) {
        // Sorting before groupBy sets the section order: groupBy keeps the order in which keys
        // first appear, so sections follow the natural order of grouping. The sort is stable, so
        // fields keep their input order inside a section. For example, groupings [b, a, b] give
        // section a and then section b, with b's two fields in their original order.
        val backStateMapByGrouping = passengerUiModel.sortedWith(
            compareBy {
                it.grouping
            },
        ).groupBy { it.grouping }
        // The when has no else branch, so fields whose grouping matches none of the three
        // SecurityFieldsGrouping groups are not drawn. An empty list draws only the empty Column.
        backStateMapByGrouping.forEach { (value, list) ->
            when (value) {
                SecurityFieldsGrouping.PERSONAL_INFO.group -> {
                    GroupingInputFields(
                        modifier = Modifier,
                        title = UiText.StringResource(R.string.label_personal_data),
                        uiModel = list,
                        updateInfo = { onAction(UpsertFrequentCompanionAction.OnUpdateInfo(it)) },
                    )
                }
                SecurityFieldsGrouping.OPTIONAL_DOCUMENTATION.group -> {
                    GroupingInputFields(
                        modifier = Modifier,
                        title = UiText.StringResource(R.string.title_apis),
                        uiModel = list,
                        updateInfo = { onAction(UpsertFrequentCompanionAction.OnUpdateInfo(it)) },
                    )

                    // This note appears only when the optional documentation group has at least
                    // one field, and it is placed under that group's inputs.
                    Text(
                        text = stringResource(R.string.label_mandatory_data_for_14_years_old),
                        style = bodySmall,
                        modifier = Modifier
                            .padding(horizontal = spacingRegular)
                            .padding(top = spacingMedium),
                    )

                }
                SecurityFieldsGrouping.FREQUENT_FLYER.group -> {
                    GroupingInputFields(
                        modifier = Modifier,
                        title = UiText.StringResource(R.string.label_ff_data_header),
                        uiModel = list,
                        updateInfo = { onAction(UpsertFrequentCompanionAction.OnUpdateInfo(it)) },
                    )
                }
            }
        }
    }
}
