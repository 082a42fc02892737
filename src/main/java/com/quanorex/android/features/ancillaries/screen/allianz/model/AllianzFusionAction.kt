/*
 * Lists the user events one screen can send as a sealed class, so a when over them can cover every
 * case without an else branch.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.model

sealed class AllianzFusionAction {

    data class OnPolicyHolderSelected(val policyHolderId: String) : AllianzFusionAction()

    data class OnProductSelected(val productCode: String) : AllianzFusionAction()

    /**
     * Carries the checkbox's new state as a value, rather than asking the receiver to toggle it.
     */
    data class OnAcceptTerms(val isChecked: Boolean) : AllianzFusionAction()

    data object OnNavigateToHolders : AllianzFusionAction()

    data object OnContinueClicked : AllianzFusionAction()

    data object OnBackClicked : AllianzFusionAction()
}
