/*
 * Holds one partner entry with a drawable icon, a discount and a selection flag, and is
 * java.io.Serializable.
 */
package com.quanorex.android.presentation.screens.member.model

import androidx.annotation.DrawableRes

data class PartnerUiModel(
    @DrawableRes val icon: Int,
    val identifier: String,
    val name: String,
    val discount: Double,
    val selected: Boolean
) : java.io.Serializable
