/*
 * Holds the texts AccountInfoBody displays. Leaving urlTitle at its null default hides the
 * link-title line.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.accountinfo.component

import com.quanorex.android.common.core_ui.utils.UiText

data class AccountInfoBodyModel(
    val description: UiText,
    val urlTitle: UiText? = null,
    val urlLabel: UiText,
    val url: UiText,
)
