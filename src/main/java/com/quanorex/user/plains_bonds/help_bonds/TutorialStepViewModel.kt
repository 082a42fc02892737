/*
 * Holds one tutorial step's drawable resource id, title and body text.
 */
package com.quanorex.user.plains_bonds.help_bonds

import androidx.annotation.DrawableRes

class TutorialStepViewModel(
    @DrawableRes
    val image: Int,
    val helpTitle: String,
    val helpText: String)
