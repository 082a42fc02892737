/*
 * Holds one bullet's concept text and optional detail, which defaults to empty and then stays
 * hidden.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.dashboard

import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText

data class BulletItem(
    val concept: UiText,
    val detail: UiText = "".asUiText(),
)
