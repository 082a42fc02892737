/*
 * Turns the presenter state and per-field validation results into the view model the activity
 * renders. build maps each picker through a helper. The helper lists every entry as a selectable
 * item, selects the one whose id matches the stored id, and applies validity and the shared
 * formDirty flag. The municipality picker stays disabled until COMMUNITY validates. Whether bottom
 * controls are built depends only on newForm.
 */
package com.quanorex.user.residentInfoForm.logic.viewModels

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.services.loc.responses.entities.Community
import com.quanorex.core.services.loc.responses.entities.Municipality
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.residentInfoForm.logic.ResidentInfoFormPresenterState
import com.quanorex.user.residentInfoForm.ui.ResidentInfoFormViewController.Id
import javax.inject.Inject

class ResidentInfoFormViewModelBuilder @Inject constructor(
        private val localizationUtils: LocalizationUtils
) {
    /**
     * Holds no state besides localizationUtils and returns a new view model on each call, so
     * calling it again with the same inputs gives an equal result.
     */
    fun build(
            presenterState: ResidentInfoFormPresenterState,
            validations: ValidationResult<Id>
    ): ResidentInfoFormViewModel {
        return ResidentInfoFormViewModel(
                municipality = getMunicipalities(
                        presenterState.municipality,
                        presenterState.municipalities,
                        validations,
                        presenterState.formDirty
                ),
                community = getCommunities(
                        presenterState.community,
                        presenterState.communities,
                        validations,
                        presenterState.formDirty
                ),
                // Existing entries get update/remove controls; new forms use the save button
                bottomControl = if (!presenterState.newForm) {
                    // The activity wires the first FieldViewModel to update (onButton1Click) and
                    // the second to delete (onButton2Click); the third argument is left null.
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
                } else {
                    // A null here is what makes the activity hide updateButton and show
                    // saveButton.
                    null
                }
        )
    }

    private fun getCommunities(
            community: String?,
            communities: List<Community>,
            validations: ValidationResult<Id>,
            formDirty: Boolean
    ): PickerFieldViewModel {
        val communitySelectable = communities
                .map { it.toPickerSelectable() }

        // If community is null or matches no id, the value is null and the picker shows no
        // selection; with duplicate ids the first match wins.
        val communityValue = communities
                .firstOrNull { it.id == community }
                ?.toPickerSelectable()

        // The key string passed here is the only thing that distinguishes this builder chain from
        // the municipality one.
        return PickerFieldViewModelBuilder("COMMUNITY")
                .setValueList(communitySelectable)
                .setValue(communityValue)
                .setValid(validations.isValid(Id.COMMUNITY))
                .setDirty(formDirty)
                .build()
    }

    /**
     * Same selection logic as getCommunities; here the community parameter holds
     * presenterState.municipality and the list holds Municipality entries.
     */
    private fun getMunicipalities(
            community: String?,
            communities: List<Municipality>,
            validations: ValidationResult<Id>,
            formDirty: Boolean
    ): PickerFieldViewModel {
        val municipalitySelectable = communities
                .map { it.toPickerSelectable() }

        val municipalityValue = communities
                .firstOrNull { it.id == community }
                ?.toPickerSelectable()

        return PickerFieldViewModelBuilder("MUNICIPALITY")
                .setValueList(municipalitySelectable)
                .setValue(municipalityValue)
                .setValid(validations.isValid(Id.MUNICIPALITY))
                .setDirty(formDirty)
                .setEnabled(validations.isValid(Id.COMMUNITY))
                .build()
    }
}
