/*
 * Renders a passenger's security form as a vertical column of sections, one for each recognised
 * grouping present in the input list. Each section's fields go to GroupingInputFields with a
 * section title. Edits coming back are wrapped into an UpdateForm variant chosen by the grouping,
 * tagged with isInfant except for emergency contacts, and passed to updateInfo. onAction reaches
 * only the travel-document, visa and optional-document sections.
 */
package com.quanorex.android.presentation.screens.shared.apis

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.UpdateForm
import com.quanorex.android.common.core_ui.components.forms.form.GroupingInputFields
import com.quanorex.android.common.core_ui.components.forms.form.GroupingInputModelAction
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping

/**
 * Fields whose grouping matches none of the branches below are dropped silently, because the when
 * has no else branch. An empty passengerUiModel renders an empty column.
 */
@Composable
fun ApisFormFields(
  modifier: Modifier = Modifier,
  passengerUiModel: List<FormInputModel>,
  isInfant: Boolean = false,
  countryDestination: String? = null,
  updateInfo: (updateForm: UpdateForm) -> Unit,
  onAction: ((GroupingInputModelAction) -> Unit)? = null
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {


    // One section per security grouping, in ascending grouping order
    val groupedFields =
      passengerUiModel.sortedBy { it.grouping }.groupBy {
        it.grouping
      }
    // sortedBy is stable, so fields inside one section keep the order they had in
    // passengerUiModel; only the sections themselves are reordered.
    groupedFields.forEach { (key, value) ->
      when (key) {
        // Personal info gets no title and no onAction, so actions raised in this section are not
        // forwarded.
        SecurityFieldsGrouping.PERSONAL_INFO.group -> {
          GroupingInputFields(
            modifier = Modifier,
            uiModel = value,
            updateInfo = {
              updateInfo(UpdateForm.PassengerInfo(inputModel = it, isInfant = isInfant))
            }
          )
        }

        SecurityFieldsGrouping.TRAVEL_DOCUMENTATION.group -> {
          // When countryDestination is set, the title is the country-specific mandatory-document
          // label with "{{country}}" replaced by that value, for example "France". When it is
          // null, the generic APIS title is used.
          GroupingInputFields(
            modifier = Modifier,
            title = if (countryDestination != null) (UiText.StringReplaceResource(
              R.string.label_apis_mandatory_document_for_country,
              patternReplace = listOf(
                UiText.StringReplaceResource.ItemToReplace(
                  pattern = "{{country}}",
                  value = countryDestination
                )
              )
            )) else {
              UiText.StringResource(R.string.title_apis)
            },
            uiModel = value,
            updateInfo = {
              updateInfo(UpdateForm.DocumentInfo(inputModel = it, isInfant = isInfant))
            },
            onAction = onAction
          )

        }

        SecurityFieldsGrouping.HOME_ADDRESS.group -> {
          GroupingInputFields(
            modifier = Modifier,
            title = UiText.StringResource(R.string.hint_home_address),
            uiModel = value,
            updateInfo = {
              updateInfo(UpdateForm.PassengerInfo(inputModel = it, isInfant = isInfant))
            }
          )
        }

        SecurityFieldsGrouping.DESTINATION_ADDRESS.group -> {
          GroupingInputFields(
            modifier = Modifier,
            title = UiText.StringResource(R.string.hint_destination_address),
            uiModel = value,
            updateInfo = {
              updateInfo(UpdateForm.PassengerInfo(inputModel = it, isInfant = isInfant))
            }
          )

        }

        SecurityFieldsGrouping.VISA_DOCUMENTATION.group -> {
          // Visa edits are reported as PassengerInfo rather than DocumentInfo, while its actions
          // still reach onAction.
          GroupingInputFields(
            modifier = Modifier,
            title = UiText.StringResource(R.string.label_visa),
            uiModel = value,
            updateInfo = {
              updateInfo(UpdateForm.PassengerInfo(inputModel = it, isInfant = isInfant))
            },
            onAction = onAction
          )
        }

        // Like travel documentation, edits in this section are reported as DocumentInfo.
        SecurityFieldsGrouping.OPTIONAL_DOCUMENTATION.group -> {
          GroupingInputFields(
            modifier = Modifier,
            title = UiText.StringResource(R.string.label_other_documents),
            uiModel = value,
            updateInfo = {
              updateInfo(UpdateForm.DocumentInfo(inputModel = it, isInfant = isInfant))
            },
            onAction = onAction
          )
        }

        // EmergencyContactInfo carries no isInfant flag, so infant and adult contact edits reach
        // updateInfo in the same form.
        SecurityFieldsGrouping.EMERGENCY_CONTACT.group -> {
          GroupingInputFields(
            modifier = Modifier,
            title = UiText.StringResource(R.string.hint_emergency_contact),
            uiModel = value,
            updateInfo = {
              updateInfo(UpdateForm.EmergencyContactInfo(inputModel = it))
            }
          )
        }
      }
    }
  }
}
