/*
 * Lists the navigation events the frequent companions screen can emit: go back, or open the upsert
 * screen with its model.
 */
package com.quanorex.android.features.user.features.frequentcompanions

import com.android.core.navigation.model.user.companions.UpsertFrequentCompanionScreenModel

sealed interface MyFrequentCompanionsNavigation {
    data object NavigateBack : MyFrequentCompanionsNavigation
    data class UpsertCompanion(val screenModel: UpsertFrequentCompanionScreenModel) : MyFrequentCompanionsNavigation
}
