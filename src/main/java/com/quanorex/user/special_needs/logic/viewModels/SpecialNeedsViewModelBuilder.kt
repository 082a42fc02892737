/*
 * Turns a SpecialNeedsPresenterState into a SpecialNeedsViewModel. build makes one checkbox model
 * per need through getCheckboxViewModel, which takes its hint text from getCheckboxTextById, and
 * copies the three chair option flags across. Each call builds new models from the given state
 * alone and writes no fields.
 */
package com.quanorex.user.special_needs.logic.viewModels

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.ui.viewModels.builders.CheckboxFieldViewModelBuilder
import com.quanorex.user.special_needs.logic.SpecialNeedsPresenterState
import com.quanorex.user.special_needs.ui.SpecialNeedsViewController
import javax.inject.Inject

class SpecialNeedsViewModelBuilder @Inject constructor(
        val localizationUtils: LocalizationUtils,
        val userStorageService: UserStorageService
) {

    /**
     * Each checkbox gets its Id's enum name as its field name, for example NEED_BLIND, together
     * with the matching active flag from the state.
     */
    fun build(presenterState: SpecialNeedsPresenterState): SpecialNeedsViewModel {

        val blind = getCheckboxViewModel(SpecialNeedsViewController.Id.NEED_BLIND, presenterState.blindActive)
        val impair = getCheckboxViewModel(SpecialNeedsViewController.Id.NEED_IMPAIR, presenterState.impairActive)
        val dog = getCheckboxViewModel(SpecialNeedsViewController.Id.NEED_DOG, presenterState.dogActive)
        val chair = getCheckboxViewModel(SpecialNeedsViewController.Id.NEED_CHAIR, presenterState.chairActive)
        // The chair option flags are passed through as they are; nothing here makes them mutually
        // exclusive or ties them to chairActive.
        val chair1Active = presenterState.chairOption1Active
        val chair2Active = presenterState.chairOption2Active
        val chair3Active = presenterState.chairOption3Active

        return SpecialNeedsViewModel(
                blindCheckboxField = blind,
                impairCheckboxField = impair,
                dogCheckboxField = dog,
                chairCheckboxField = chair,
                chair1RadioButton = chair1Active,
                chair2RadioButton = chair2Active,
                chair3RadioButton = chair3Active
        )
    }

    /**
     * Only the hint and the enabled flag differ between needs: the state's active flag is passed
     * to setEnabled, valid and visible are always true, and dirty is always false.
     */
    private fun getCheckboxViewModel(id: SpecialNeedsViewController.Id, value: Boolean) =
            CheckboxFieldViewModelBuilder(id.name)
                    .setHint(getCheckboxTextById(id))
                    .setValid(true)
                    .setEnabled(value)
                    .setVisible(true)
                    .setDirty(false)
                    .build()

    /**
     * Looks up the localized label and upper-cases it with Kotlin's locale-independent uppercase.
     * Any Id other than these four gets a null hint, but build only passes these four.
     */
    private fun getCheckboxTextById(id: SpecialNeedsViewController.Id): String? = when (id) {
        SpecialNeedsViewController.Id.NEED_BLIND -> localizationUtils.get(R.string.label_special_need_blind).uppercase()
        SpecialNeedsViewController.Id.NEED_IMPAIR -> localizationUtils.get(R.string.label_special_need_deaf).uppercase()
        SpecialNeedsViewController.Id.NEED_DOG -> localizationUtils.get(R.string.label_special_need_dog_companion).uppercase()
        SpecialNeedsViewController.Id.NEED_CHAIR -> localizationUtils.get(R.string.label_special_need_wheelchair).uppercase()
        else -> null
    }
}
