/*
 * Display data for one family member: name, frequent flyer number, amounts and head-member flag.
 */
package com.quanorex.android.features.user.features.familyaccount.component

import com.quanorex.android.common.core_ui.utils.UiText

data class FamilyMemberUiModel(
    val completeName: UiText,
    val frequentFlyerNumber: UiText,
    val amount: Int,
    val familyAvios: Int,
    val headMember: Boolean,
)
