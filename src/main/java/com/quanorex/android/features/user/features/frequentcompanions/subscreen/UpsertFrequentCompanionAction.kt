/*
 * Lists every event the companion upsert screen can send to its handler: form field edits, delete,
 * update and save clicks, a delete request, and analytics events.
 */
package com.quanorex.android.features.user.features.frequentcompanions.subscreen

import com.quanorex.android.common.core_ui.components.forms.FormInputModel

sealed interface UpsertFrequentCompanionAction {
    /**
     * Wraps an analytics event so it goes through the same action handler as user input.
     */
    data class SendAnalytics(val event: UpsertFrequentCompanionAnalytics.AnalyticsEvent): UpsertFrequentCompanionAction
    data class OnUpdateInfo(val inputModel: FormInputModel): UpsertFrequentCompanionAction
    data object OnDeleteClicked : UpsertFrequentCompanionAction
    data object OnUpdateClicked : UpsertFrequentCompanionAction
    data object OnSaveClicked : UpsertFrequentCompanionAction
    data object DeleteFrequentCompanion : UpsertFrequentCompanionAction
}
