/*
 * Turns the presenter's form state, the per-field validation results and the loaded communities
 * into the view model the form screen draws. build creates the type picker, the document field and
 * the community picker. Each field's valid flag comes from the validation entry for its Id, and
 * its dirty flag from the state's formDirty. Update and remove controls are added only when the
 * form is not new. Both picker helpers look up the stored id among their options, so an id that
 * matches no option leaves that picker with no selected value.
 */
package com.quanorex.user.largeFamilyForm.logic.viewModels

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.services.loc.responses.entities.Community
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.largeFamilyForm.logic.LargeFamilyInfoFormPresenterState
import com.quanorex.user.largeFamilyForm.ui.LargeFamilyInfoFormViewController

import javax.inject.Inject

class LargeFamilyInfoFormViewModelBuilder @Inject constructor (
    private val localizationUtils: LocalizationUtils
) {

    /**
     * Called with the full current state, so the whole screen is rebuilt from it rather than
     * patched one field at a time.
     */
    fun build (presenterState: LargeFamilyInfoFormPresenterState, validations: ValidationResult<LargeFamilyInfoFormViewController.Id>,
               communities: List<Community>): LargeFamilyInfoFormViewModel {
        return LargeFamilyInfoFormViewModel(
            getLargeFamilyTypes(presenterState.type, "TYPE", validations.isValid(LargeFamilyInfoFormViewController.Id.TYPE), presenterState.formDirty),
            TextFieldViewModel(
                "TYPE",
                null,
                presenterState.docNumber,
                true,
                true,
                validations.isValid(LargeFamilyInfoFormViewController.Id.DOCNUMBER),
                presenterState.formDirty
            ),
            getCommunities(presenterState.community, communities, validations, presenterState.formDirty),
            if (presenterState.newForm){
                // A null here makes the activity hide the update/remove pair and show its single
                // save button.
                null
            } else {
                // The order matters: the activity sends button 1 to updateLargeFamilyInfoForm and
                // button 2 to deleteLargeFamilyInfo, so the update FieldViewModel must come first
                // and the remove one second.
                BottomControlsViewModel(
                    FieldViewModel(
                        "",
                        localizationUtils.get(R.string.button_update),
                        R.drawable.ic_reload,
                        true,
                        true,
                        true,
                        true
                    ),
                    FieldViewModel(
                        "",
                        localizationUtils.get(R.string.button_remove),
                        R.drawable.ic_remove,
                        true,
                        true,
                        true,
                        true
                    ),
                    null
                )
            }
        )
    }

    private fun getCommunities(
        community: String?,
        communities: List<Community>,
        validations: ValidationResult<LargeFamilyInfoFormViewController.Id>,
        formDirty: Boolean
    ): PickerFieldViewModel {
        // Every community becomes a picker option, so an empty list gives a picker with nothing to
        // choose.
        val communityList =
            communities.map { it.toPickerSelectable() }
        // A null community id, or an id that matches no entry in communities, leaves the value
        // null and the picker shows no selection.
        val user =
            communities.firstOrNull { it.id == community }
                ?.toPickerSelectable()
        return PickerFieldViewModelBuilder("COMMUNITY")
            .setValueList(communityList)
            .setValue(user)
            .setValid(validations.isValid(LargeFamilyInfoFormViewController.Id.COMMUNITY))
            .setDirty(formDirty)
            .build()
    }

    private fun getLargeFamilyTypes (
        type: String?,
        id: String,
        valid: Boolean,
        formDirty: Boolean
    ): PickerFieldViewModel{
        // The two options are fixed, and each uses the same code for its id and its second field.
        // Only the label is localized, so the stored type must be exactly "F1" or "F2" to appear
        // as selected.
        val largeFamilyTypeList = listOf(
            PickerSelectable("F1", "F1", localizationUtils.get(R.string.label_large_family_general)),
            PickerSelectable("F2", "F2", localizationUtils.get(R.string.label_large_family_special))
        )
        val selectedType = largeFamilyTypeList.firstOrNull { it.id == type }
        return PickerFieldViewModelBuilder(id)
            .setValueList(largeFamilyTypeList)
            .setValue(selectedType)
            .setValid(valid)
            .setDirty(formDirty)
            .build()
    }
}
