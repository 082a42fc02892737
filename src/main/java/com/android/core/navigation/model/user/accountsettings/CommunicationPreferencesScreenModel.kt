/*
 * Serializable input for the communication preferences screen, holding the preferred language
 * code, the selectable languages and the marketing permissions.
 */
package com.android.core.navigation.model.user.accountsettings

import com.quanorex.android.domain.user.profile.entities.LanguageModel
import com.quanorex.android.domain.user.profile.entities.MarketingPermissionModel
import kotlinx.serialization.Serializable

@Serializable
data class CommunicationPreferencesScreenModel (
    val preferredLanguageCode: String,
    val languages: List<LanguageModel>,
    val marketingPermission: List<MarketingPermissionModel>
)
