/*
 * Describes one walkthrough page: a header drawable resource id plus a title and a description
 * held as UiText.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.walkthrough

import androidx.annotation.DrawableRes

import com.quanorex.android.common.core_ui.utils.UiText

data class WalkThroughStep(
    @param:DrawableRes val headerImg: Int,
    val title: UiText,
    val description: UiText
)
